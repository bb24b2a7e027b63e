/*
 * Tracks the logged-in user from two sources: the user id kept in this center and the session
 * cookie held by HttpCookieJar. setLoggedIn stores the login ids in preferences and passes a
 * {"user": id} object, the shape apply reads, to update. isLoggedIn needs both the id and the
 * cookie, and hasStoredLogin compares a new login's ids with the stored ones.
 */
package com.dorrenia.wish.data.datacenter;

import android.os.Bundle;

import com.dorrenia.wish.http.HttpCookieJar;
import com.dorrenia.wish.util2.PreferenceStore;

import org.json.JSONObject;

/**
 * Who is logged in: the user id of the last login and the ids it was made with, beside the
 * session cookie that the cookie jar keeps.
 */
public class AuthenticationDataCenter extends DataCenter {

    private static AuthenticationDataCenter instance;

    public static synchronized AuthenticationDataCenter getInstance() {
        if (instance == null) {
            instance = new AuthenticationDataCenter();
        }
        return instance;
    }

    private String userId;

    @Override
    protected void apply(JSONObject json) {
        // The isNull check keeps a JSON null user as null rather than text.
        userId = json.isNull("user") ? null : json.optString("user", null);
    }

    /**
     * Records a login that the server accepted. The bundle holds the id it was made with: "Email",
     * "FbId" or "GoogleId".
     */
    public void setLoggedIn(String userId, Bundle loginBundle) {
        PreferenceStore.setString("LoggedInUser", userId);
        // Only ids present in the bundle are written; an absent key leaves the earlier stored
        // value in place.
        if (loginBundle != null) {
            if (loginBundle.containsKey("Email")) {
                PreferenceStore.setString("user_login_email", loginBundle.getString("Email"));
            }
            if (loginBundle.containsKey("FbId")) {
                PreferenceStore.setString("fb_user_id", loginBundle.getString("FbId"));
            }
            if (loginBundle.containsKey("GoogleId")) {
                PreferenceStore.setString("google_user_id", loginBundle.getString("GoogleId"));
            }
        }
        JSONObject json = new JSONObject();
        try {
            json.put("user", userId);
        } catch (Exception ignored) {
        }
        update(json);
    }

    public String getUserId() {
        return userId;
    }

    public String getCurrentUserId() {
        return userId;
    }

    public boolean hasSession() {
        return HttpCookieJar.getInstance().getSessionCookie() != null;
    }

    /**
     * A session is only worth something with the user it was opened for.
     */
    public boolean isSessionValid() {
        // True with a user id even when no cookie is present; isLoggedIn also needs the cookie.
        return userId != null;
    }

    public boolean isLoggedIn() {
        return userId != null && hasSession();
    }

    /**
     * Whether a login with the ids in the bundle needs a new session from the server: true unless
     * the same user is logged in with a live session.
     */
    public boolean hasStoredLogin(Bundle loginBundle) {
        // Without both a user id and a session cookie, any login needs a new session.
        if (!isLoggedIn()) {
            return true;
        }
        // Example: with stored email a@x and a live session, a bundle holding only Email a@x gives
        // false; a bundle with a different GoogleId gives true.
        return !(matches(loginBundle, "Email", "user_login_email")
                && matches(loginBundle, "FbId", "fb_user_id")
                && matches(loginBundle, "GoogleId", "google_user_id"));
    }

    public boolean isNewSession(Bundle loginBundle) {
        return hasStoredLogin(loginBundle);
    }

    public boolean processLoginBundle(Bundle loginBundle) {
        return hasStoredLogin(loginBundle);
    }

    private static boolean matches(Bundle bundle, String key, String preference) {
        // A key absent from the bundle counts as a match; a null value becomes the text "null" and
        // so matches no stored null.
        return !bundle.containsKey(key) || String.valueOf(bundle.getString(key)).equals(PreferenceStore.getString(preference));
    }

    public boolean useWhitePlaceholder() {
        return !isLoggedIn();
    }

    /**
     * Ends the login: the user id and the session cookie go.
     */
    public void logout() {
        PreferenceStore.setString("LoggedInUser", null);
        HttpCookieJar.getInstance().removeSessionCookie();
        clear();
    }
}
