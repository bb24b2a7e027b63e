package com.dorrenia.wish.util2;

import com.dorrenia.wish.application.WishApplication;

public class AppVersionTracker {
    /**
     * Sets the update flags only when an earlier version was recorded. A first install just stores
     * the version.
     */
    public static void recordInstalledVersion() {
        final String currentVersion = WishApplication.getInstance().getVersionNumber();

        String oldVersion = PreferenceStore.getString("InstalledAppVersion");
        if (oldVersion == null) {
            // Fall back to the prompt version key
            oldVersion = PreferenceStore.getString("PromptInstalledAppVersion");
        }

        // On first run or after a version change, store the current version
        if ((oldVersion == null) || !oldVersion.equals(currentVersion)) {
            if (oldVersion != null) {
                // Only on an update, not on first install
                PreferenceStore.setBoolean("UnhandledUpdate", true);
                PreferenceStore.setString("LastInstalledAppVersion", oldVersion);
                PreferenceStore.setBoolean("ServerAdvertisingPingSent", true);
            }
            PreferenceStore.setString("InstalledAppVersion", currentVersion);
        }
    }
}
