/*
 * Declares no members; it only makes subtypes usable as Api.ApiOptions.
 */
package app.signin;

public abstract class AbstractSignInResult implements com.google.android.gms.common.api.Api.ApiOptions {
}
