/*
 * Reads device and build state: the active network, connectivity, the HTTP user agent and whether
 * the app is debuggable.
 */
package com.dorrenia.wish.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorrenia.wish.application.WishApplication;

public class DebugFlags {

    /**
     * Returns null when the connectivity service is unavailable or no network is active.
     */
    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) WishApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }

        return cm.getActiveNetworkInfo();
    }


    /**
     * The stored "UserAgent" preference wins, then the system "http.agent" property, then a fixed
     * default, so the result is never null.
     */
    public static String getUserAgent() {
        String ua = PreferenceStore.getString("UserAgent");
        if (ua == null) {
            ua = System.getProperty("http.agent");
        }

        return (ua != null) ? ua : "Wish Application for Android";
    }

    public static boolean isNetworkConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        // A missing network and an unconnected one both give false.
        return (info != null) && info.isConnected();
    }

    /**
     * A debuggable build shows developers the real cause of an error.
     */
    public static boolean isDebugMode() {
        return (WishApplication.getInstance().getApplicationInfo().flags
                & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
