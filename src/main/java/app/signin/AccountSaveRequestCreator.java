package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

/**
 * Only fields 1 and 2 are read, and they become a SignInData rather than an AccountSaveRequest.
 */
public final class AccountSaveRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        String accountId = null;
        String accountName = null;
        // Fields may arrive in any order, and unknown ids are skipped. An id that never appears
        // leaves its value null.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    ParcelReader.skipField(parcel, header);
                    continue;
                }
                accountName = ParcelReader.readString(parcel, header);
                continue;
            }
            accountId = ParcelReader.readString(parcel, header);
        }
        // This runs after the loop, so data left past the expected end fails here instead of being
        // silently ignored.
        ParcelReader.ensureAtEnd(parcel, end);
        return new SignInData(accountId, accountName);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInData[size];
    }
}
