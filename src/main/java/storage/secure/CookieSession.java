/*
 * Keeps the session's cookies in memory and turns them into a JSON array for saving; the
 * StorageManager is handed in and exposed but not used here.
 */
package storage.secure;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The cookies of the web session, kept in a CookieManager and saved by the StorageManager.
 */
public class CookieSession {
    /**
     * A null store makes CookieManager use its default in-memory store, and ACCEPT_ALL accepts
     * cookies from any domain.
     */
    public final CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
    public final StorageManager storageManager;

    public CookieSession(StorageManager storageManager) {
        this.storageManager = storageManager;
    }

    /**
     * Every stored cookie as a JSON object, for saving.
     */
    public JSONArray cookies() throws JSONException {
        JSONArray result = new JSONArray();
        for (HttpCookie cookie : cookieManager.getCookieStore().getCookies()) {
            // org.json drops a key whose value is null, so a cookie without a domain, path or
            // comment gives an object without those keys; a maxAge of -1 marks a cookie kept only
            // for the session.
            result.put(new JSONObject()
                    .put("name", cookie.getName())
                    .put("value", cookie.getValue())
                    .put("domain", cookie.getDomain())
                    .put("path", cookie.getPath())
                    .put("maxAge", cookie.getMaxAge())
                    .put("comment", cookie.getComment()));
        }
        return result;
    }
}
