/*
 * Holds a named action parsed from a JSON object with required "name" and "action" strings, and
 * converts it to a parcel or back to JSON. parseFields fills both fields, and toJson rebuilds an
 * object with the same two keys. writeToParcel and the Parcel constructor must keep the same
 * action-then-name order.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ActionLink extends ApiModel
        implements Parcelable {
    private String name;
    private String action;

    public ActionLink(JSONObject data) {
        super(data);
    }

    protected void parseFields(JSONObject data) {
        try {
            // getString throws when either key is missing, and the catch passes that exception on
            // unchanged through rethrowUnchecked.
            action = data.getString("action");
            name = data.getString("name");
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public String getAction() {
        return action;
    }

    public String getName() {
        return name;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("action", action);
        } catch (Throwable localThrowable) {
        }
        return json;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(action);
        dest.writeString(name);
    }

    protected ActionLink(Parcel in) {
        // Reads in the same order writeToParcel writes; swapping the two reads would exchange name
        // and action.
        action = in.readString();
        name = in.readString();
    }

    public static final Parcelable.Creator<ActionLink> CREATOR = new Parcelable.Creator<ActionLink>() {
        public ActionLink createFromParcel(Parcel source) {
            return new ActionLink(source);
        }

        public ActionLink[] newArray(int size) {
            return new ActionLink[size];
        }
    };

    // Rethrows a checked exception (e.g. JSONException) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
