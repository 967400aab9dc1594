/*
 * Overrides the platform addSuppressed hook to call Throwable.addSuppressed directly when the SDK
 * level is KITKAT or higher, or is unknown, and delegates to the superclass otherwise.
 */
package support.throwable

import android.os.Build

public abstract class ThrowableSuppression : kotlin.internal.PlatformImplementations() {

    private fun isSdkAtLeast(def: Int): Boolean {
        val sdkInt = SdkVersion.sdkInt

        // An unknown level counts as new enough; for example, level 18 against KITKAT's 19 gives
        // false.
        return (sdkInt == null).or((sdkInt ?: 0) >= def)
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else
            super.addSuppressed(cause, exception)
    }

    // SDK level read through reflection; null when it cannot be read or is not positive
    private object SdkVersion {

        private fun sdkInt(): Int? = try {
            val clazz: Class<*> = Class.forName("android.os.Build\$VERSION")
            clazz.getField("SDK_INT").get(null) as? Int
        } catch (ex: Throwable) {
            null
        }

        /**
         * Read once, when the object is initialized.
         */
        @JvmField
        val sdkInt: Int? = sdkInt().takeIf { it != null && it > 0 }
    }
}
