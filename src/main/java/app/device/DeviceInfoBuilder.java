/*
 * Accumulates named values into one JSONObject through providers that are invoked only for enabled
 * names. AdvancedInfo and IoMetadata feed their values through it, and the result is read with
 * getJson.
 */
package app.device;

import java.util.Collections;
import java.util.Set;

import org.json.JSONObject;

import app.logging.Logger;

/**
 * Collects named device values into one JSON object. Features and keys on the never-run list are
 * skipped without calling their provider.
 */
public class DeviceInfoBuilder {
    public interface ValueProvider<T> {
        T get();
    }

    private final Set<String> neverRunFeatures;
    private final JSONObject json = new JSONObject();

    public DeviceInfoBuilder(Set<String> neverRunFeatures) {
        // A null set is treated as empty, so every name is enabled.
        this.neverRunFeatures = neverRunFeatures != null ? neverRunFeatures : Collections.<String>emptySet();
    }

    public boolean isEnabled(String name) {
        return !neverRunFeatures.contains(name);
    }

    /**
     * A null value is kept as JSON null; a provider that throws leaves its key out.
     */
    public <T> void put(String key, ValueProvider<T> provider) {
        // Returning before provider.get() means a disabled key costs nothing and has no side
        // effects.
        if (!isEnabled(key)) {
            return;
        }
        try {
            T value = provider.get();
            json.put(key, value == null ? JSONObject.NULL : value);
        } catch (Exception e) {
            // Only Exceptions are caught, including a JSONException from put such as a NaN double;
            // Errors still propagate.
            Logger.logException(e, "Failed to collect " + key);
        }
    }

    public JSONObject getJson() {
        // Returns the live object, so keys put afterwards also appear in a JSON already handed
        // out.
        return json;
    }
}
