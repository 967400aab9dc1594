/*
 * Holds an account id, account name, client id, scope list, sign-in account and PendingIntent in
 * final fields for passing through a Parcel. The constructor rejects a null scope list but accepts
 * null for the other arguments. writeToParcel emits the six values in the safe-parcel format under
 * field ids 1 to 6, and CREATOR is the creator Android uses to rebuild instances. equals and
 * hashCode both use all six fields, so two requests match only when every field does.
 */
package app.signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class AccountSaveRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator<AccountSaveRequest> CREATOR = new AccountSaveRequestParcelCreator();

    private final String accountId;

    private final String accountName;

    private final String clientId;

    private final List scopes;

    private final PendingIntent pendingIntent;

    private final GoogleSignInAccount account;

    public AccountSaveRequest(
            String accountId,
            String accountName,
            String clientId,
            List scopes,
            GoogleSignInAccount account,
            PendingIntent pendingIntent) {
        this.accountId = accountId;
        this.accountName = accountName;
        this.clientId = clientId;
        // Only scopes is null-checked; a null list fails here, at construction, rather than later
        // when the object is written.
        this.scopes = (List) Preconditions.checkNotNull(scopes);
        this.pendingIntent = pendingIntent;
        this.account = account;
    }

    public String getAccountName() {
        return this.accountName;
    }

    public List getScopes() {
        return this.scopes;
    }

    public GoogleSignInAccount getAccount() {
        return this.account;
    }

    public PendingIntent getPendingIntent() {
        return this.pendingIntent;
    }

    public String getAccountId() {
        return accountId;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof also rejects null, and since the class is final, no subclass can make
        // equality asymmetric.
        if (!(obj instanceof AccountSaveRequest)) {
            return false;
        }
        AccountSaveRequest other = (AccountSaveRequest) obj;
        return Objects.equal(this.accountId, other.accountId)
                && Objects.equal(this.accountName, other.accountName)
                && Objects.equal(this.clientId, other.clientId)
                && Objects.equal(this.scopes, other.scopes)
                && Objects.equal(this.pendingIntent, other.pendingIntent)
                && Objects.equal(this.account, other.account);
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal requests always get equal hash codes.
        return Objects.hashCode(accountId, accountName, clientId, scopes, pendingIntent, account);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The position returned here must reach finishObjectHeader, so every field write has to sit
        // between these two calls.
        int pos = SafeParcelWriter.beginObjectHeader(dest);
        // A reader matches fields by these ids, so renumbering one breaks any reader that expects
        // the old id.
        SafeParcelWriter.writeString(dest, 1, getAccountId(), false);
        SafeParcelWriter.writeString(dest, 2, getAccountName(), false);
        SafeParcelWriter.writeString(dest, 3, this.clientId, false);
        SafeParcelWriter.writeList(dest, 4, getScopes(), false);
        // flags is passed on so the nested Parcelables follow the caller's write flags.
        SafeParcelWriter.writeParcelable(dest, 5, getAccount(), flags, false);
        SafeParcelWriter.writeParcelable(dest, 6, getPendingIntent(), flags, false);
        SafeParcelWriter.finishObjectHeader(dest, pos);
    }
}
