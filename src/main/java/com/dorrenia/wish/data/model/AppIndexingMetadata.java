/*
 * Pairs an app-indexing action with an indexable item, either given directly or read from JSON.
 * When read from JSON, the action is built with AssistActionBuilder and the item becomes an
 * AppIndexingItem.
 */
package com.dorrenia.wish.data.model;

import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.AssistActionBuilder;

import org.json.JSONObject;

/**
 * What a page tells the device index about itself: the user action to report (the assistant's
 * action token and status) and the page's item for the index.
 */
public class AppIndexingMetadata {

    private final Action action;
    private final Indexable indexable;

    public AppIndexingMetadata(Action action, Indexable indexable) {
        this.action = action;
        this.indexable = indexable;
    }

    public AppIndexingMetadata(JSONObject json) {
        JSONObject actionJson = json.optJSONObject("action");
        // A missing "action" object gives no action; within it, a missing or JSON-null token or
        // status is passed on as null.
        action = actionJson == null ? null : new AssistActionBuilder()
                .setActionToken(actionJson.isNull("action_token") ? null : actionJson.optString("action_token", null))
                .setActionStatus(actionJson.isNull("action_status") ? null : actionJson.optString("action_status", null))
                .build();
        JSONObject item = json.optJSONObject("indexable");
        // Likewise, a missing "indexable" object leaves the item null.
        indexable = item != null ? new AppIndexingItem(item) : null;
    }

    public Action getAction() {
        return action;
    }

    public Indexable getIndexable() {
        return indexable;
    }
}
