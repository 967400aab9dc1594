/*
 * Walks a safe-parcel object field by field up to the end offset from validateObjectHeader,
 * keeping two strings and skipping every other field. The strings are then passed to the result's
 * constructor. newArray creates arrays of that same result type, so single objects and arrays
 * agree.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Only fields 1 and 2 are read, and they become a SignInPassword rather than an AccountSaveRequest.
 */
public final class AccountSaveRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel leaves its variable null, and that null goes on to the
        // constructor.
        String accountId = null;
        String accountName = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // If a field id appears twice, the later value overwrites the earlier one.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                accountName = SafeParcelReader.createString(parcel, header);
                continue;
            }
            accountId = SafeParcelReader.createString(parcel, header);
        }
        // Confirms the loop stopped exactly at end and throws otherwise.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInPassword(accountId, accountName);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInPassword[size];
    }
}
