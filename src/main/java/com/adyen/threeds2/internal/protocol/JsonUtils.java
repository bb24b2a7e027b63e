package com.adyen.threeds2.internal.protocol;

import com.adyen.threeds2.internal.Charsets;
import com.adyen.threeds2.internal.http.PayloadVersionSet;

import app.device.StringDecoder;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers for JSON param building.
 */
public final class JsonUtils {
    /**
     * Build parameter map for first version.
     *
     * @return map of parameters.
     */
    public static Map<String, List<String>> buildFirstVersionParams() {
        // LinkedHashMap keeps insertion order, so the encoded version entry is always iterated
        // before the name entry.
        final Map<String, List<String>> queryParams = new LinkedHashMap<>();

        // Arrays.asList gives a fixed-size list; callers cannot add or remove values from it.
        final List<String> encodedVersions =
                Arrays.asList(PayloadVersionSet.Version.FIRST.encoded(Charsets.DEFAULT).asString());
        queryParams.put(StringDecoder.decode(255), encodedVersions);

        final List<String> versionNames = Arrays.asList(PayloadVersionSet.Version.FIRST.getName());
        queryParams.put(StringDecoder.decode(256), versionNames);

        return queryParams;
    }

    /**
     * Merge two JSON objects. Inputs will not be modified in-place, this is just a shallow copy.
     *
     * @param prototype the base JSON object to use. May be empty but not {@code null}.
     * @param instance  the instance JSON object to append. May be empty but not {@code null}.
     * @return combined json object
     * @throws JSONException on error building.
     */
    public static JSONObject mergeJson(final JSONObject prototype, final JSONObject instance)
            throws JSONException {
        // The result is a new object, so neither input is changed, but nested values are shared
        // rather than copied.
        final JSONObject merge = new JSONObject();

        final Iterator<String> prototypeKeys = prototype.keys();
        while (prototypeKeys.hasNext()) {
            final String key = prototypeKeys.next();
            merge.put(key, prototype.get(key));
        }

        // Instance keys are copied second, so on a duplicate key the instance value replaces the
        // prototype value.
        final Iterator<String> instanceKeys = instance.keys();
        while (instanceKeys.hasNext()) {
            final String key = instanceKeys.next();
            merge.put(key, instance.get(key));
        }

        return merge;
    }

    /**
     * Build parameter map for second version.
     *
     * @return map of parameters.
     */
    public static Map<String, List<String>> buildSecondVersionParams() {
        final Map<String, List<String>> queryParams = new LinkedHashMap<>();

        final List<String> encodedVersions =
                Arrays.asList(PayloadVersionSet.Version.SECOND.encoded(Charsets.DEFAULT).asString());
        queryParams.put(StringDecoder.decode(257), encodedVersions);

        // This map lists both names with the second version first, while the first-version map
        // lists only the first name.
        final List<String> versionNames = Arrays
                .asList(PayloadVersionSet.Version.SECOND.getName(), PayloadVersionSet.Version.FIRST.getName());
        queryParams.put(StringDecoder.decode(258), versionNames);

        return queryParams;
    }
}
