/*
 * Keeps the user-status configuration object from the last apply and reads settings, feed settings
 * and payment processor data from it on request. Feed settings are parsed once into mutable items
 * and cached until the next apply. updateFeedSetting changes only that cached copy, and a new
 * config replaces those changes with the server's values.
 */
package com.dorrenia.wish.data.datacenter;

import com.dorrenia.wish.model.WishFeedSettingItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The per-user configuration from user-status calls.
 */
public class ConfigDataCenter extends DataCenter {

    private static ConfigDataCenter instance;

    public static synchronized ConfigDataCenter getInstance() {
        if (instance == null) {
            instance = new ConfigDataCenter();
        }
        return instance;
    }

    private JSONObject config;
    private List<WishFeedSettingItem> feedSettings;

    @Override
    protected void apply(JSONObject json) {
        config = json;
        // Drops the cached feed settings so the next getFeedSettings parses the new config.
        feedSettings = null;
    }

    public boolean hasConfig() {
        return config.length() > 0;
    }

    public boolean isLoggedIn() {
        return AuthenticationDataCenter.getInstance().isLoggedIn();
    }

    /**
     * The rows of the account settings screen ("settings_items").
     */
    public List<com.dorrenia.wish.data.model.SettingItem> getSettingItems() {
        List<com.dorrenia.wish.data.model.SettingItem> items = new ArrayList<>();
        JSONArray array = config == null ? null : config.optJSONArray("settings_items");
        for (int i = 0; array != null && i < array.length(); i++) {
            // A non-object entry reaches SettingItem as null, since optJSONObject returns null for
            // it.
            items.add(new com.dorrenia.wish.data.model.SettingItem(array.optJSONObject(i)));
        }
        return items;
    }

    public boolean shouldUseAuthenticationV2() {
        // False when the key is missing.
        return config.optBoolean("use_authentication_v2");
    }

    /**
     * The feed display settings of the user ("feed_settings"), read once per config.
     */
    public List<WishFeedSettingItem> getFeedSettings() {
        if (feedSettings == null) {
            feedSettings = new ArrayList<>();
            JSONArray array = config == null ? null : config.optJSONArray("feed_settings");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                // Entries that are not objects are skipped; missing fields default to 0, "" and
                // false, except user_toggleable, which defaults to true.
                if (item != null) {
                    feedSettings.add(new WishFeedSettingItem(item.optInt("type"), item.optString("name"),
                            item.optBoolean("value"), item.optString("description"),
                            item.optBoolean("user_toggleable", true)));
                }
            }
        }
        return feedSettings;
    }

    /**
     * Keeps the value the server accepted for the setting of the type.
     */
    public void updateFeedSetting(int type, boolean value) {
        // Going through getFeedSettings makes sure the cache exists; every item with the type is
        // changed, duplicates included, and an unknown type changes nothing.
        for (WishFeedSettingItem item : getFeedSettings()) {
            if (item.getType() == type) {
                item.setValue(value);
            }
        }
    }

    /**
     * The bank-linking processor's settings ("payment_processor_data"): its page URL and public key.
     */
    public PaymentProcessorData getPaymentProcessorData() {
        JSONObject data = config == null ? null : config.optJSONObject("payment_processor_data");
        // Both values are null when the section is missing; a missing "url" or "key" alone gives
        // null for just that one.
        return new PaymentProcessorData(data == null ? null : data.optString("url", null),
                data == null ? null : data.optString("key", null));
    }

    /**
     * Immutable pair of the processor's URL and key.
     */
    public static class PaymentProcessorData {
        private final String url;
        private final String key;

        public PaymentProcessorData(String url, String key) {
            this.url = url;
            this.key = key;
        }

        public String getUrl() {
            return url;
        }

        public String getKey() {
            return key;
        }
    }
}
