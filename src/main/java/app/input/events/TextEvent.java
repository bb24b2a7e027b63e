/*
 * Captures one text change: an event type label, a wall-clock epoch timestamp, a second timestamp,
 * the current text length and the selection bounds. toJson maps each field to a JSON key,
 * shortening the timestamps to "epochTs" and "eventTs", so the object can sit inside an
 * interaction's events array.
 */
package app.input.events;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TextEvent implements Serializable {
    public String type;
    public long epochTimestamp;
    public long eventTimestamp;
    public int currentLength;
    public int selectionStart;
    public int selectionEnd;

    public TextEvent(String type, long epochTimestamp, long eventTimestamp, int currentLength, int selectionStart, int selectionEnd) {
        this.type = type;
        this.epochTimestamp = epochTimestamp;
        this.eventTimestamp = eventTimestamp;
        this.currentLength = currentLength;
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();

        result.put("type", this.type);
        result.put("epochTs", this.epochTimestamp);
        result.put("eventTs", this.eventTimestamp);
        result.put("currentLength", this.currentLength);
        result.put("selectionStart", this.selectionStart);
        result.put("selectionEnd", this.selectionEnd);

        return result;
    }
}
