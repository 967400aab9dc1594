/*
 * Builds a string from this app's own signing certificates. Each signature is hashed with SHA-1,
 * encoded in Base64, and the results are joined with colons. An empty string is returned when the
 * package or the hash algorithm cannot be found.
 */
package signature

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureHelper {

    @JvmStatic
    fun getAppSignature(ctx: Context): String {
        try {
            val packageManager: PackageManager = ctx.packageManager
            val signatures = packageManager.getPackageInfo(
                ctx.packageName,
                PackageManager.GET_SIGNATURES
            ).signatures

            val appCodes = StringBuilder()
            val messageDigest = MessageDigest.getInstance("SHA1")

            for (signature in signatures) {
                messageDigest.update(signature.toByteArray())

                // digest() also resets the MessageDigest, so each hash covers only its own
                // signature's bytes.
                val hashSignature = messageDigest.digest()
                // Base64.DEFAULT ends its output with a newline, so each entry keeps that newline
                // just before its colon.
                val base64Hash = Base64.encodeToString(hashSignature, Base64.DEFAULT)
                appCodes.append(base64Hash).append(":")
            }
            // drop the trailing separator
            if (appCodes.isNotEmpty()) {
                appCodes.setLength(appCodes.length - 1)
            }
            return appCodes.toString()
        } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
        } catch (e: NoSuchAlgorithmException) {
        }
        return ""
    }
}
