/*
 * Keeps a persisted copy of one server JSON object for its subclasses. Each construction reloads
 * the saved copy through apply, and update and clear rewrite both the saved copy and the parsed
 * fields. Every update broadcasts an app event. The loaded and dirty flags track whether a real
 * copy is held and whether it is out of date.
 */
package com.dorrenia.wish.data.datacenter;

import com.dorrenia.wish.application.AppServices;
import com.dorrenia.wish.util2.PreferenceStore;

import org.json.JSONObject;

/**
 * A store of one part of the server's state. Services hand it the JSON they receive; it keeps the
 * last copy in the preferences (so a cold launch starts with it), and tells the app through
 * AppServices (DATA_CENTER_UPDATED, tagged with the class name) that it changed. A dirty data
 * center is stale until the next update.
 */
public abstract class DataCenter {

    private boolean dirty;
    private boolean loaded;

    protected DataCenter() {
        // apply runs here, before any subclass field initializer; a subclass field that apply sets
        // and that also has an initializer would be overwritten right after.
        JSONObject saved = PreferenceStore.getJson(prefKey());
        apply(saved != null ? saved : new JSONObject());
        // With a saved copy the center starts loaded and fresh; without one it starts empty,
        // unloaded and stale.
        loaded = saved != null;
        dirty = saved == null;
    }

    /**
     * Reads the fields of this data center from the server's JSON.
     */
    protected abstract void apply(JSONObject json);

    private String prefKey() {
        // Keyed by simple class name, e.g. "DataCenter.StatusDataCenter", so renaming a subclass
        // loses its saved copy.
        return "DataCenter." + getClass().getSimpleName();
    }

    public synchronized void update(JSONObject json) {
        // A null json applies an empty object and leaves the center unloaded, yet still clears
        // dirty and posts the event.
        apply(json == null ? new JSONObject() : json);
        PreferenceStore.putJson(prefKey(), json);
        loaded = json != null;
        dirty = false;
        // The tag is Class.toString(), e.g. "class
        // com.dorrenia.wish.data.datacenter.StatusDataCenter", not the simple name.
        AppServices.getInstance().postEvent(AppServices.EventType.DATA_CENTER_UPDATED, getClass().toString(), null);
    }

    /**
     * Forgets the saved copy.
     */
    public synchronized void clear() {
        PreferenceStore.putJson(prefKey(), null);
        apply(new JSONObject());
        loaded = false;
        dirty = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isStale() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
