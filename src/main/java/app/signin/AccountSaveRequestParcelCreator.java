/*
 * Rebuilds an AccountSaveRequest from a SafeParcelable parcel: the object header gives where the
 * object ends, and field headers are read up to that point, with each known field stored by its
 * id. Fields missing from the parcel stay null in the result.
 */
package app.signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads what {@link AccountSaveRequest#writeToParcel} writes: three strings (fields 1 to 3), the
 * scopes list (field 4), the account (field 5) and the pending intent (field 6).
 */
public final class AccountSaveRequestParcelCreator implements Parcelable.Creator<AccountSaveRequest> {
    @Override
    public AccountSaveRequest createFromParcel(Parcel parcel) {
        // end is an absolute parcel position; the loop and ensureAtEnd below both measure against
        // it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String accountId = null;
        String accountName = null;
        String clientId = null;
        List scopes = null;
        GoogleSignInAccount account = null;
        PendingIntent pendingIntent = null;
        // Fields are matched by id, not by order; if an id repeats, the later value replaces the
        // earlier one.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    accountId = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    accountName = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    clientId = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    // A new list per field 4, so a repeated scopes field replaces the scopes
                    // instead of adding to them.
                    scopes = new ArrayList();
                    SafeParcelReader.readList(parcel, header, scopes, AccountSaveRequest.class.getClassLoader());
                    break;
                case 5:
                    account = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                case 6:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                default:
                    // Unknown ids are passed over by their stored length, so a parcel with extra
                    // fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks that reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AccountSaveRequest(accountId, accountName, clientId, scopes, account, pendingIntent);
    }

    @Override
    public AccountSaveRequest[] newArray(int size) {
        return new AccountSaveRequest[size];
    }
}
