/*
 * Wraps one message extension read from a JSONObject: its name, id, data and a criticality flag.
 * Each is read with an opt getter, so a missing key gives an empty string, and
 * criticalityIndicator defaults to true.
 */
package threeds.challenge;

import java.io.Serializable;

import org.json.JSONObject;

public class MessageExtension implements Serializable {

    private final String name;
    private final String data;
    final boolean criticalityIndicator;
    final String id;

    public MessageExtension(JSONObject ext) {
        this.name = ext.optString("name");
        this.id = ext.optString("id");
        this.criticalityIndicator = ext.optBoolean("criticalityIndicator", true);
        this.data = ext.optString("data");
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getData() {
        return data;
    }
}
