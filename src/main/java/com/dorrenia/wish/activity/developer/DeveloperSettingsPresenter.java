/*
 * Sets an experiment bucket on the server, then records it in a JSON map under the
 * ExperimentOverrides preference. Removing an override needs no server call and only edits the
 * map. The map is read, changed and written back in full on each change.
 */
package com.dorrenia.wish.activity.developer;

import com.dorrenia.wish.api.service.commerce.SetUserExperimentBucket;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.util2.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Puts the user into the experiment bucket a developer chose (admin/user-experiment-bucket/set)
 * and, once the server took it, keeps it in place of the server's last answer under the
 * preference "ExperimentOverrides" (experiment name to bucket).
 */
public class DeveloperSettingsPresenter extends MainPresenter<BaseActivity> {
    public static final String PREF_EXPERIMENT_OVERRIDES = "ExperimentOverrides";

    public void setOverride(final String name, final String value) {
        // A null value removes the local override only; no request is sent.
        if (value == null) {
            keepOverride(name, null);
            return;
        }
        serviceClient.getService(SetUserExperimentBucket.class).setUserExperimentBucket(name, value,
                () -> keepOverride(name, value), this::showErrorMessage);
    }

    private void keepOverride(String name, String value) {
        JSONObject overrides;
        try {
            String stored = PreferenceStore.getString(PREF_EXPERIMENT_OVERRIDES);
            // Read-modify-write: with {"a":"x"} stored, setting b to y stores {"a":"x","b":"y"},
            // and then clearing a stores {"b":"y"}.
            overrides = stored == null ? new JSONObject() : new JSONObject(stored);
            if (value == null) {
                overrides.remove(name);
            } else {
                overrides.put(name, value);
            }
        } catch (JSONException e) {
            // A stored value that does not parse as JSON is replaced with an empty object.
            overrides = new JSONObject();
        }
        PreferenceStore.setString(PREF_EXPERIMENT_OVERRIDES, overrides.toString());
    }
}
