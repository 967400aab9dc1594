/*
 * Stand-in for the Facebook SDK's app links module (com.facebook.android:facebook-applinks), which
 * no registry here serves (16.3.0 is not found): the members the app calls. There is no Facebook
 * service to ask for a deferred app link, so the handler always receives null (no link).
 */
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

public class AppLinkData {
    private final Uri targetUri;

    private AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        completionHandler.onDeferredAppLinkDataFetched(null);
    }

    public Uri getTargetUri() {
        return targetUri;
    }
}
