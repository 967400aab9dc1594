package webpage

import android.os.Bundle

/**
 * The arguments of the in-app page: the title and the url it opens (keys "title" and "url", as
 * PackageHomeDirections.ActionNavigationMemsub writes them).
 */
class WebviewUrlHelper private constructor(val title: String?, val url: String) {

    companion object {
        @JvmStatic
        fun getInstance(bundle: Bundle): WebviewUrlHelper {
            bundle.classLoader = WebviewUrlHelper::class.java.classLoader
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Argument \"url\" is missing and does not have an android:defaultValue")
            return WebviewUrlHelper(bundle.getString("title"), url)
        }
    }
}
