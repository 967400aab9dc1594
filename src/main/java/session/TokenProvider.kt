package session

import android.os.Bundle

/**
 * The update-password screen's navigation arguments: the reset token that
 * UpdatePasswordDirections.actionUpdatePassword puts under "token".
 */
class TokenProvider(val token: String) {
    companion object {
        @JvmStatic
        fun from(bundle: Bundle): TokenProvider {
            bundle.classLoader = TokenProvider::class.java.classLoader
            val token = bundle.getString("token")
                ?: throw IllegalArgumentException("Argument \"token\" is missing or null.")
            return TokenProvider(token)
        }
    }
}
