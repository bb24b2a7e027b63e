package com.dorrenia.wish.activity.developer;

import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.util2.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the experiment buckets a developer chose in place of the server's, under the preference
 * "ExperimentOverrides" (experiment name to bucket).
 */
public class DeveloperSettingsPresenter extends MainPresenter<BaseActivity> {
    public static final String PREF_EXPERIMENT_OVERRIDES = "ExperimentOverrides";

    public void setOverride(String name, String value) {
        JSONObject overrides;
        try {
            String stored = PreferenceStore.getString(PREF_EXPERIMENT_OVERRIDES);
            overrides = stored == null ? new JSONObject() : new JSONObject(stored);
            if (value == null) {
                overrides.remove(name);
            } else {
                overrides.put(name, value);
            }
        } catch (JSONException e) {
            overrides = new JSONObject();
        }
        PreferenceStore.setString(PREF_EXPERIMENT_OVERRIDES, overrides.toString());
    }
}
