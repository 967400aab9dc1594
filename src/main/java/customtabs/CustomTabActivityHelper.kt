package customtabs

import android.app.Activity
import android.content.ActivityNotFoundException
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Opens a Uri in a Custom Tab, or hands it to the fallback when no browser can show it.
 */
object CustomTabActivityHelper {

    @JvmStatic
    fun openCustomTab(
        activity: Activity,
        customTabsIntent: CustomTabsIntent,
        uri: Uri,
        fallback: (Activity, Uri) -> Unit
    ) {
        try {
            customTabsIntent.launchUrl(activity, uri)
        } catch (e: ActivityNotFoundException) {
            fallback(activity, uri)
        }
    }
}
