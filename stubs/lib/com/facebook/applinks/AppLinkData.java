/*
 * Stand-in for the Facebook SDK's AppLinkData (facebook-applinks): deferred app links come from
 * Facebook's servers, which can't be reached, so the answer is always that there is none.
 */
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

public class AppLinkData {
    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    private final Uri targetUri;

    private AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    public static void fetchDeferredAppLinkData(Context context, String applicationId, CompletionHandler completionHandler) {
        // Answers synchronously on the caller's thread; the Facebook SDK answers later on a
        // background thread.
        completionHandler.onDeferredAppLinkDataFetched(null);
    }

    public Uri getTargetUri() {
        return targetUri;
    }
}
