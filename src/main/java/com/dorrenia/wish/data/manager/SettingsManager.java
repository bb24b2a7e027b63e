/*
 * Hands out the settings rows by delegating to the config data center on every call, with no state
 * of its own.
 */
package com.dorrenia.wish.data.manager;

import com.dorrenia.wish.data.datacenter.ConfigDataCenter;
import com.dorrenia.wish.data.model.SettingItem;

import java.util.List;

/**
 * The rows of the account settings screen, as the user's config lists them.
 */
public class SettingsManager {
    private static final SettingsManager instance = new SettingsManager();

    public static SettingsManager getInstance() {
        return instance;
    }

    public List<SettingItem> getSettingItems() {
        return ConfigDataCenter.getInstance().getSettingItems();
    }
}
