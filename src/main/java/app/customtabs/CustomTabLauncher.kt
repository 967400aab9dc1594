package app.customtabs

import android.app.Activity
import android.content.ActivityNotFoundException
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Opens a url in a Custom Tab; where no activity can show it, hands it to the fallback (the
 * caller's: the browser, else the in-app web page).
 */
object CustomTabLauncher {
    @JvmStatic
    fun launch(activity: Activity, customTabsIntent: CustomTabsIntent, uri: Uri, fallback: (Activity, Uri) -> Unit) {
        try {
            customTabsIntent.launchUrl(activity, uri)
        } catch (e: ActivityNotFoundException) {
            fallback(activity, uri)
        }
    }
}
