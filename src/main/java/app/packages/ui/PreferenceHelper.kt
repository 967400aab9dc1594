package app.packages.ui

import android.os.Bundle

/**
 * Reads the package list screen's arguments: the promo code under "promo" (as MainActivity puts
 * it) and the package to open under "packageId" (-1, none, when missing).
 */
class PreferenceHelper private constructor(val promoCode: String?, val packageId: Int) {
    companion object {
        @JvmStatic
        fun getInstance(bundle: Bundle): PreferenceHelper =
            PreferenceHelper(bundle.getString("promo"), bundle.getInt("packageId", -1))
    }
}
