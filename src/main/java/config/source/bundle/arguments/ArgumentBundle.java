package config.source.bundle.arguments;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's configuration values by key (see BundleKeys), as the config builder sets them.
 */
public final class ArgumentBundle {

    private final Map<String, Object> values = new HashMap<>();

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }
}
