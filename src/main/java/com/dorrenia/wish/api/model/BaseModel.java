/*
 * Base for server models that fill their fields from JSON and travel as Parcelables.
 */
package com.dorrenia.wish.api.model;

import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A server model that reads itself from its JSON when built from it, and travels as a Parcelable.
 */
public abstract class BaseModel implements Parcelable {

    protected BaseModel() {
    }

    protected BaseModel(JSONObject data) {
        // Runs before any subclass field initializers, so a field that parseJson sets must not
        // also have an initializer, or the initializer overwrites it.
        parseJson(data);
    }

    protected abstract void parseJson(JSONObject data);
}
