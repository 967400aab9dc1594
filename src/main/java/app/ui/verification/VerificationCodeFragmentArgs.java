/*
 * Fills a fresh instance from a Bundle in fromBundle. The private constructor makes that the only
 * way in, and the fields stay null until set.
 */
package app.ui.verification;

import android.os.Bundle;

import com.melnovia.tanim.melnovia.auth.Auth;
import com.melnovia.tanim.melnovia.model.auth.AuthenticationRequest;

/**
 * The verification-code screen's arguments, as VerificationCodeDirections.verificationCodeAction
 * puts them: the Serializable "authentication" (null when absent), "token", "pin" and the
 * Serializable, non-null "type".
 */
public class VerificationCodeFragmentArgs {
    private AuthenticationRequest authentication;
    private String token;
    private String pin;
    private Auth type;

    private VerificationCodeFragmentArgs() {
    }

    public static VerificationCodeFragmentArgs fromBundle(Bundle bundle) {
        VerificationCodeFragmentArgs result = new VerificationCodeFragmentArgs();
        bundle.setClassLoader(VerificationCodeFragmentArgs.class.getClassLoader());
        // A missing key gives null; a value of another class under the key fails the cast with
        // ClassCastException.
        result.authentication = (AuthenticationRequest) bundle.getSerializable("authentication");
        result.token = bundle.getString("token");
        result.pin = bundle.getString("pin");
        result.type = (Auth) bundle.getSerializable("type");
        // Only type is checked; token and pin pass through as null when their keys are absent, and
        // the exception covers a key present with a null value too.
        if (result.type == null) {
            throw new IllegalArgumentException("Argument \"type\" is missing or null.");
        }
        return result;
    }

    public AuthenticationRequest getAuthentication() {
        return authentication;
    }

    public String getToken() {
        return token;
    }

    public String getPin() {
        return pin;
    }

    public Auth getType() {
        return type;
    }
}
