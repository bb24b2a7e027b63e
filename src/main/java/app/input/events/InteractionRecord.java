/*
 * Holds one text-field interaction: the field's state id, element id, input type, name, a sequence
 * counter and the text events recorded during it in order. toJson turns it into one JSON object
 * and nests each event's own toJson output in an "events" array, keeping list order.
 */
package app.input.events;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InteractionRecord implements Serializable {
    public String stateId;
    public int elementId;
    public int type;
    public String name;
    public int counter;
    public List<TextEvent> events;

    public InteractionRecord(String stateId, int elementId, int type, String name, int counterFrom, List<TextEvent> events) {
        this.stateId = stateId;
        this.elementId = elementId;
        this.type = type;
        this.name = name;
        this.counter = counterFrom;
        this.events = events;
    }

    /**
     * The flag is not stored on the record; it is only copied into the "identified" key of the
     * object built here. events must be non-null, since the loop iterates it directly.
     */
    public JSONObject toJson(boolean identifiedTextLengthOn) throws JSONException {
        JSONObject result = new JSONObject();

        result.put("stId", this.stateId);
        result.put("elementId", this.elementId);
        result.put("type", this.type);
        result.put("name", this.name);
        result.put("counter", this.counter);
        result.put("identified", identifiedTextLengthOn);
        JSONArray array = new JSONArray();
        for (TextEvent event: this.events) {
            JSONObject current = event.toJson();
            array.put(current);
        }
        result.put("events", array);
        return result;
    }
}
