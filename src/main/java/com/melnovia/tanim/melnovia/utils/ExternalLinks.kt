/*
 * Checks whether the device has a network and opens links, trying a Chrome Custom Tab first, then
 * any app that handles ACTION_VIEW, then an in-app WebView screen. isConnected reads connectivity
 * through the Context given to the constructor. The companion's isOnline makes the same check
 * through App.getInstance(), so it needs no instance. openCustomTab styles the tab from app colour
 * and drawable resources and sends its fallback to openExternalOrWebView, which moves on to
 * openInWebView when nothing resolves or the launch throws.
 */
package com.melnovia.tanim.melnovia.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.melnovia.tanim.melnovia.App
import customtabs.CustomTabActivityHelper
import app.nav.ColorIds
import app.nav.DrawableIds

class ExternalLinks(private val context: Context) {


    /**
     * Counts both CONNECTED and CONNECTING as online. A null active network leaves state null, so
     * the result is false, and any exception is swallowed with false returned.
     */
    fun isConnected(): Boolean {

        var connected = false
        try {
            val cm = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = cm.activeNetworkInfo

            val state = (networkInfo?.state)

            if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                connected = true
            }
        } catch (e: Exception) { /* IGNORE */
        }

        return connected
    }

    companion object {


        /**
         * Follows the same rule as isConnected but uses the application instance as the Context.
         */
        @JvmStatic
        fun isOnline(): Boolean {

            var connected = false
            try {
                val cm = App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = cm.activeNetworkInfo

                val state = (networkInfo?.state)

                if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                    connected = true
                }
            } catch (e: Exception) { /* IGNORE */
            }

            return connected
        }

        /**
         * Any failure lands in the empty catch and opens nothing. This includes a null context, or
         * a context that is not an Activity at the cast below.
         */
        @JvmStatic
        fun openCustomTab(context: Context?, url: String?) {
            try {
                val mainColor = context?.resources!!.getColor(ColorIds.customTabToolbar)
                val secondaryColor = context!!.resources.getColor(ColorIds.customTabSecondaryToolbar)

                val builder = CustomTabsIntent.Builder()

                val params = CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(mainColor)
                    .setSecondaryToolbarColor(secondaryColor)
                    .build()

                builder.setDefaultColorSchemeParams(params)

                val closeIcon =
                    ContextCompat.getDrawable(context, DrawableIds.customTabCloseIcon)

                // The close icon is set only when both the drawable and its bitmap are non-null;
                // otherwise the tab keeps its default close button.
                closeIcon?.let {
                    val closeIconBitmap = UiHelper.drawableToBitmap(it)

                    if (closeIconBitmap != null)
                        builder.setCloseButtonIcon(closeIconBitmap)
                }

                val customTabsIntent = builder.build()
                customTabsIntent.intent.putExtra(
                    Intent.EXTRA_REFERRER,
                    Uri.parse("android-app://${context.packageName}")
                )

                // The lambda runs when the helper takes its fallback path, and it sends the URI
                // through openExternalOrWebView.
                CustomTabActivityHelper.openCustomTab(
                    context as Activity,
                    customTabsIntent,
                    Uri.parse(url)
                ) { activity, uri ->
                    // On Fallback
                    onCustomTabFallback(context, activity, uri)
                }
            } catch (ignored: Exception) {
            }
        }

        private fun onCustomTabFallback(context: Context, activity: Activity, uri: Uri) {
            openExternalOrWebView(uri.toString(), context)
        }

        private fun openExternalOrWebView(url: String, context: Context) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                // resolveActivity returns null when no installed app handles the URI, and then the
                // in-app WebView is used; a throw from startActivity ends up there too.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    openInWebView(url, context)
                }
            } catch (e: Exception) {
                openInWebView(url, context)
            }
        }

        fun openInWebView(url: String, context: Context) {
            // WebviewActivity is named by its class name, so this helper builds without the screen.
            val i = Intent().setClassName(context, "com.melnovia.tanim.melnovia.customtab.WebviewActivity")
            // The receiving screen must read the URL under this same key.
            i.putExtra("extra.url", url)
            context.startActivity(i)
        }

    }
}
