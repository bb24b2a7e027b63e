/*
 * Builds a KeyBase for a system from its JSON configuration. parse chooses the source: with a
 * non-empty system name, the JSON text comes from NameAliasMap. Otherwise both the name and the
 * JSON text come from the bundle's SYSTEM_NAME and KEY_CONFIG entries. Both paths end in
 * buildConfig, which adds the name as an alias field when the JSON lacks it and then hands off to
 * KeyBase.fromJson.
 */
package com.adyen.threeds2.internal.certificate;

import com.adyen.threeds2.internal.crypto.keys.KeyBase;
import com.adyen.threeds2.internal.error.SdkErrors;
import com.adyen.threeds2.internal.errors.common.Exceptions;
import com.adyen.threeds2.internal.util.JsonUtils;
import com.adyen.threeds2.internal.util.Validation;

import text.codec.StringDecoder;

import config.source.bundle.arguments.ArgumentBundle;
import config.source.bundle.keys.BundleKeys;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class to parse information passed as JSON string or a set of resources.
 */
public final class SdkConfigParser {
    private static
    KeyBase parseFromBundle(ArgumentBundle bundle) {
        Validation.requireNonNull(bundle, SdkErrors.INVALID_BUNDLE);
        String keyAlias = BundleKeys.getString(bundle, BundleKeys.SYSTEM_NAME);
        String jsonConfig = BundleKeys.getString(bundle, BundleKeys.KEY_CONFIG);
        try {
            return buildConfig(JsonUtils.createDefault().decodeToJson(jsonConfig), keyAlias);
        } catch (JSONException e) {
            throw Exceptions.fromCause(e);
        } catch (IllegalArgumentException iae) {
            throw SdkErrors.INVALID_BUNDLE.toException();
        }
    }

    private static
    KeyBase parseFromJson(String name) {
        Validation.requireNotEmpty(name, SdkErrors.INVALID_SYSTEM_NAME);
        String value = NameAliasMap.lookup(name);
        try {
            return buildConfig(new JSONObject(value), name);
        } catch (JSONException e) {
            throw Exceptions.fromCause(e);
        }
    }

    public static
    KeyBase parse(String system, ArgumentBundle bundle) {
        return system == null || system.isEmpty() ? parseFromBundle(bundle) : parseFromJson(system);
    }

    /**
     * Changes json in place. When has finds the checked field, the object is passed on unchanged
     * and the alias is not used.
     */
    private static
    KeyBase buildConfig(JSONObject json, String alias) throws JSONException {
        if (!json.has(StringDecoder.decode(567))) {
            json.put(StringDecoder.decode(568), alias);
        }
        return KeyBase.fromJson(json);
    }
}
