/*
 * Holds one eagerly created instance that owns a login session and a Play services availability
 * flag. It also offers a static helper that rewrites an image URL's query into a size parameter.
 */
package com.dorrenia.wish.support;

import com.dorrenia.wish.application.WishApplication;
import com.google.android.gms.common.GoogleApiAvailability;

public class GoogleManager {
    public enum ImageSize { SMALL, MEDIUM, LARGE };

    private static GoogleManager instance = new GoogleManager();

    private GoogleLoginSession loginSession;
    private boolean playServicesAvailable;

    private GoogleManager() {
        loginSession = new GoogleLoginSession();
        // Availability is read once here by comparing with ConnectionResult.SUCCESS (0), and the
        // flag is never refreshed afterwards.
        playServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(WishApplication.getInstance()) == 0;
    }

    public static GoogleManager getInstance() {
        return instance;
    }
    
    /**
     * Any existing query is dropped and replaced, so "a/b.jpg?x=1" with LARGE gives
     * "a/b.jpg?sz=200". A null url with SMALL yields just "?sz=50", and a null size throws in the
     * switch.
     */
    public static String getSizedUrl(String url, ImageSize size) {
        if (url == null) {
            url = "";
        }

        int index = url.indexOf('?');
        if (index != -1) {
            url = url.substring(0, index);
        }

        int fileSize = 0;
        switch (size) {
            case SMALL:
                fileSize = 50;
                break;
            case MEDIUM:
                fileSize = 100;
                break;
            case LARGE:
                fileSize = 200;
                break;
        }

        return url + "?sz=" + fileSize;
    }

    public GoogleLoginSession getLoginSession() {
        return loginSession;
    }

    public boolean getPlayServicesAvailable() {
        return playServicesAvailable;
    }
}
