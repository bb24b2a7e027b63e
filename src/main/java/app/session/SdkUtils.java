/*
 * Static helpers shared by the session classes. They include typed JSON readers that fall back to
 * a caller-supplied default on a missing key, wrong type or other exception, and conversions
 * between JSON and Java collections. There are also a salted SHA-256 hash and checks on the
 * Android context, manifest, debug flag and network. Most helpers log or swallow exceptions and
 * return a fallback, which lets RemoteConfig.applyPointerResponse read each setting on its own.
 */
package app.session;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.logging.Logger;
import app.config.AppConfig;

public class SdkUtils {
    /**
     * Checked from most to least specific. Returns null when neither the context nor its
     * application context is an Application.
     */
    public static Application getApplication(Context context) {
        if (context instanceof Activity)
            return ((Activity) context).getApplication();
        else if (context instanceof Application)
            return (Application) context;
        else if (context.getApplicationContext() instanceof Application)
            return (Application) context.getApplicationContext();
        else
            return null;
    }

    /**
     * Returns a boxed Double so callers can chain intValue or longValue. org.json coerces numeric
     * strings, so "5" yields 5.0, while a missing key or non-numeric value yields the default.
     */
    public static Double getDouble(String key, JSONObject object, double defaultValue) {
        try {
            return object.getDouble(key);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Returns null when the app has no meta-data bundle, the key is absent, or the package lookup
     * fails.
     */
    public static String getManifestMetaData(Context context, String property) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = null;
            ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            Bundle bundle = ai.metaData;

            if (bundle != null)
                return bundle.getString(property);
        } catch (Exception e) {
            Logger.logException(e, "Failed to read from manifest");
        }
        return null;
    }

    /**
     * Appends the salt to the secret, hashes the UTF-8 bytes and encodes the 32-byte digest as 44
     * Base64 characters. NO_WRAP keeps a trailing newline out of the result.
     */
    public static String sha256Base64(String secret, String salt) throws NoSuchAlgorithmException {
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        String saltedSecret = secret + salt;
        byte[] hashed = sha256.digest(saltedSecret.getBytes(Charset.forName("UTF-8")));
        return Base64.encodeToString(hashed, Base64.NO_WRAP);
    }

    public static String getString(String key, JSONObject jsonObject, String defaultValue) {
        try {
            return jsonObject.getString(key);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Duplicates collapse into one entry. If any element cannot be read, the whole result is an
     * empty set, not the elements read so far.
     */
    public static HashSet<String> toStringSet(JSONArray jsonArray)
    {
        try {
            List<String> stringList = new ArrayList<>();
            int i = 0;

            while (i < jsonArray.length()) {
                stringList.add(jsonArray.getString(i));
                i++;
            }
            return new HashSet<String>(stringList);
        } catch (Exception e) {
            Logger.logException(e, "failed to parse json array");
            return new HashSet<>();
        }
    }

    public static Map<String, String> getStringMap(String key, JSONObject jsonObject, Map<String, String> defaultValue) {
        try {
            JSONObject obj = jsonObject.getJSONObject(key);
            return jsonToMap(obj);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Unlike toStringSet, a failure keeps the entries read before it. Values are taken as strings
     * through getString coercion.
     */
    public static Map<String, String> jsonToMap(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        try {
            Iterator<String> iter = json.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                String value = json.getString(key);
                map.put(key, value);
            }
        } catch (Exception e) {
            Logger.logException(e, "failed to parse json array");
        }
        return map;
    }

    /**
     * Reads the value as text and parses it again. Both a real JSON array and a string holding
     * array text work, because getString renders an array as its JSON text.
     */
    public static Set<String> getStringSet(String key, JSONObject jsonObject, Set<String> defaultValue) {
        try {
            return toStringSet(new JSONArray(jsonObject.getString(key)));
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Never returns null. A null or malformed string yields an empty object, which callers such as
     * RemoteConfig treat as no data.
     */
    public static JSONObject parseJson(String responseString) {
        JSONObject jsonResponse = new JSONObject();
        if (responseString != null) {
            try {
                jsonResponse = new JSONObject(responseString);
            } catch (JSONException e) {
                Logger.logException(e, "failed to create Json from String");
            }
        }
        return jsonResponse;
    }

    public static JSONObject getJsonObject(String key, JSONObject jsonObject, JSONObject defaultValue) {
        try {
            return jsonObject.getJSONObject(key);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    static JSONObject toJson(Map<String, String> sensorsMetadata) {
        return sensorsMetadata != null ? new JSONObject(sensorsMetadata) : new JSONObject();
    }

    public static boolean shouldTrack() {
        return AppConfig.isEnabled();
    }

    /**
     * A plain prefix test of the activity's class name against the package name. For example,
     * com.example.app.ui.Main matches com.example.app. Any exception returns false.
     */
    public static boolean isActivityInAppPackage(Activity context) {
        boolean isProtected = false;
        try {
            String activityPackage = context.getClass().getName();
            String appPackage = context.getApplicationContext().getPackageName();
            isProtected = activityPackage.startsWith(appPackage);
        } catch (Exception e) {
            Logger.logException(e, "isActivityUnderAppPackage failed");
        }
        return isProtected;
    }

    public static boolean getBoolean(String key, JSONObject jsonObject, boolean defaultValue) {
        try {
            return jsonObject.getBoolean(key);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * find() searches anywhere in the name rather than requiring a full match, and it is
     * case-sensitive. The pattern Flush matches doFlushNow but not doflushnow. An empty name or
     * pattern returns false, and the pattern is compiled on every call.
     */
    public static boolean matchesRegex(String methodName, String tagsToFlush) {
        boolean matched = false;
        try{
            if (!TextUtils.isEmpty(methodName) && !TextUtils.isEmpty(tagsToFlush)) {
                Pattern pattern = Pattern.compile(tagsToFlush);
                Matcher matcher = pattern.matcher(methodName);
                while (matcher.find()) {
                    matched = true;
                }
            }
        }  catch (Exception ignore){} /* an invalid regex counts as no match */
        return matched;
    }

    /**
     * Reports no network only when checking is enabled and the active network is missing or
     * disconnected. A disabled check, a missing ConnectivityManager or any exception all return
     * true.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            if (!AppConfig.checkConnectivity) return true;

            ConnectivityManager conMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (conMgr != null) {
                NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();
                return networkInfo != null && networkInfo.isConnected();
            }
        }catch (Exception e){
            Logger.logException(e, "Failed to check connectivity state", e);
        }
        return true;
    }
}
