/*
 * Builds a navigation action carrying an AuthenticationRequest, a token, a pin and an Auth type to
 * the verification-code destination. verificationCodeAction is the only way in, since the nested
 * constructor is private; it stores the four values in a map keyed by their names. When
 * navigating, getArguments() copies them into a Bundle and getActionId() supplies the action id,
 * while equals, hashCode and toString read the same map through the getters. Only type is
 * required; the other three may be null.
 */
package app.nav;

import android.os.Bundle;
import android.os.Parcelable;

import com.melnovia.tanim.melnovia.auth.Auth;
import com.melnovia.tanim.melnovia.model.auth.AuthenticationRequest;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public abstract class VerificationCodeDirections {

    /**
     * authentication, token and pin are accepted as null; only a null type makes this throw
     * IllegalArgumentException.
     */
    public static VerificationCodeDirections.ActionNavigateVerificationCode verificationCodeAction(
            AuthenticationRequest authentication, String token,
            String pin, Auth type) {
        return new VerificationCodeDirections.ActionNavigateVerificationCode(authentication, token, pin, type);
    }

    public static class ActionNavigateVerificationCode implements NavDirections {

        private final HashMap arguments = new HashMap();

        /**
         * The first three values are put even when null, so all four keys are present on every
         * instance that is returned. type is checked last, after the others are already stored,
         * but a throw means no instance escapes.
         */
        private ActionNavigateVerificationCode(AuthenticationRequest authentication,
                                               String token, String pin, Auth type) {
            arguments.put("authentication", authentication);
            arguments.put("token", token);
            arguments.put("pin", pin);
            if (type == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            }
            arguments.put("type", type);
        }

        @Override
        public Bundle getArguments() {
            // Each call builds a fresh Bundle from the map. Because every key is present, every
            // containsKey test below passes and each key ends up in the Bundle, null values
            // included.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("authentication")) {
                AuthenticationRequest authentication = (AuthenticationRequest) arguments.get("authentication");

                // A null authentication takes this first branch and is stored as a null
                // Parcelable. A non-null one is placed by AuthenticationRequest's declared type:
                // Parcelable first, then Serializable, and otherwise
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(AuthenticationRequest.class) || authentication == null) {
                    __outBundle.putParcelable("authentication", (Parcelable) Parcelable.class.cast(authentication));
                } else if (Serializable.class.isAssignableFrom(AuthenticationRequest.class)) {
                    __outBundle.putSerializable("authentication", (Serializable) Serializable.class.cast(authentication));
                } else {
                    throw new UnsupportedOperationException(AuthenticationRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("token")) {
                String token = (String) arguments.get("token");
                // putString accepts null, so a null token is written under its key rather than
                // skipped; the pin below works the same way.
                __outBundle.putString("token", token);
            }
            if (arguments.containsKey("pin")) {
                String pin = (String) arguments.get("pin");
                __outBundle.putString("pin", pin);
            }
            if (arguments.containsKey("type")) {
                Auth type = (Auth) arguments.get("type");

                // type is never null here. If Auth is a Java enum that does not implement
                // Parcelable, the language still makes it Serializable, so it lands in
                // putSerializable.
                if (Parcelable.class.isAssignableFrom(Auth.class) || type == null) {
                    __outBundle.putParcelable("type", (Parcelable) Parcelable.class.cast(type));
                } else if (Serializable.class.isAssignableFrom(Auth.class)) {
                    __outBundle.putSerializable("type", (Serializable) Serializable.class.cast(type));
                } else {
                    throw new UnsupportedOperationException(Auth.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Read from Ids.actionNavigateVerificationCode on each call; equals and hashCode both
            // fold this value in.
            return Ids.actionNavigateVerificationCode;
        }

        @SuppressWarnings("unchecked")
        public AuthenticationRequest getAuthentication() {
            // Each getter returns null both for a stored null and for an absent key; the key
            // checks in equals tell those two cases apart.
            return ( AuthenticationRequest ) arguments.get("authentication");
        }

        @SuppressWarnings("unchecked")
        public String getPin() {
            return ( String ) arguments.get("pin");
        }

        @SuppressWarnings("unchecked")
        public String getToken() {
            return ( String ) arguments.get("token");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            VerificationCodeDirections.ActionNavigateVerificationCode that = (VerificationCodeDirections.ActionNavigateVerificationCode) object;
            // Key presence and each value are compared null-safely, and the result of getActionId() last.
            // Two actions with equal arguments but different getActionId() results are not equal.
            if (arguments.containsKey("authentication") != that.arguments.containsKey("authentication")) {
                return false;
            }
            if (getAuthentication() != null ? !getAuthentication().equals(that.getAuthentication()) : that.getAuthentication() != null) {
                return false;
            }
            if (arguments.containsKey("token") != that.arguments.containsKey("token")) {
                return false;
            }
            if (getToken() != null ? !getToken().equals(that.getToken()) : that.getToken() != null) {
                return false;
            }
            if (arguments.containsKey("pin") != that.arguments.containsKey("pin")) {
                return false;
            }
            if (getPin() != null ? !getPin().equals(that.getPin()) : that.getPin() != null) {
                return false;
            }
            if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
                return false;
            }
            if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Non-null for every instance created through verificationCodeAction, since the
         * constructor rejects a null type.
         */
        @SuppressWarnings("unchecked")
        public Auth getType() {
            return ( Auth ) arguments.get("type");
        }

        @Override
        public int hashCode() {
            // Uses the same four values and getActionId() as equals, so equal actions hash alike. Example
            // with null authentication, token and pin, type hash t and getActionId() = n: 31 * (29791 * 31 +
            // t) + n = 28629151 + 31t + n.
            int result = 1;
            result = 31 * result + (getAuthentication() != null ? getAuthentication().hashCode() : 0);
            result = 31 * result + (getToken() != null ? getToken().hashCode() : 0);
            result = 31 * result + (getPin() != null ? getPin().hashCode() : 0);
            result = 31 * result + (getType() != null ? getType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints every argument through string concatenation, so a null authentication, token
            // or pin shows as the text null.
            return "ActionNavigateVerificationCode(actionId=" + getActionId() + "){"
                    + "authentication=" + getAuthentication()
                    + ", token=" + getToken()
                    + ", pin=" + getPin()
                    + ", type=" + getType()
                    + "}";
        }
    }
}
