package config.source.bundle.keys;

import config.source.bundle.arguments.ArgumentBundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keys of the SDK's configuration and typed reads of their values; an absent value or bundle
 * gives null.
 */
public final class BundleKeys {

    /** Directory server id. */
    public static final String SYSTEM_NAME = "directoryServerId";
    /** Directory server public key: a JWK, Base64URL-encoded. */
    public static final String KEY_CONFIG = "directoryServerPublicKey";
    public static final String SIGNATURE_KEY = "appSignature";
    public static final String REQUIRED_PACKAGES_KEY = "requiredPackages";
    public static final String FORBIDDEN_PACKAGES_KEY = "forbiddenPackages";
    public static final String EXCLUDED_KEYS = "excludedDeviceParameters";

    private BundleKeys() {}

    public static String getString(ArgumentBundle bundle, String key) {
        final Object value = bundle == null ? null : bundle.get(key);
        return value == null ? null : value.toString();
    }

    public static Collection<String> getStringCollection(ArgumentBundle bundle, String key) {
        return getStringList(bundle, key);
    }

    public static List<String> getStringList(ArgumentBundle bundle, String key) {
        final Object value = bundle == null ? null : bundle.get(key);
        if (!(value instanceof Collection)) {
            return null;
        }
        final List<String> list = new ArrayList<>();
        for (Object item : (Collection<?>) value) {
            list.add(String.valueOf(item));
        }
        return list;
    }
}
