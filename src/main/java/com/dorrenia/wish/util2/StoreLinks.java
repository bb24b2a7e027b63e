/*
 * Tries the store app through a market: URI for this package, and falls back to the store's web
 * page when no activity handles that URI.
 */
package com.dorrenia.wish.util2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's page in the app store (to rate it).
 */
public final class StoreLinks {
    /**
     * The class has only static methods, and the private constructor prevents instances.
     */
    private StoreLinks() {
    }

    public static void openStorePage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app: the page opens in the browser instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
