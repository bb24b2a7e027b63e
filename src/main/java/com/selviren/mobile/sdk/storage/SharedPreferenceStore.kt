/*
 * Backs PreferenceStore with Android SharedPreferences, picking the preference file by StorageMode
 * and, when withPrefix is true, prepending a prefix read from string resources. Every operation
 * goes through ApplicationHolder.application; while it is null, reads return null and writes
 * change nothing.
 */
package com.selviren.mobile.sdk.storage

import android.content.Context
import com.selviren.mobile.ResourceKeys
import com.selviren.mobile.sdk.api.ApplicationHolder

class SharedPreferenceStore(mode: StorageMode) : PreferenceStore {

    /**
     * Resolved once at construction, so if no application is set then, the name stays null for
     * this store's lifetime.
     */
    private val prefsName: String? = nameForMode(mode)

    override fun getItem(key: String, withPrefix: Boolean): String? {
        val application = ApplicationHolder.application
        return application?.run {
            val prefix = if (withPrefix) {
                resources.getString(ResourceKeys.sharedPreferencesKeyPrefix)
            } else {
                ""
            }
            getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString("$prefix$key", null)
        }
    }

    /**
     * A null value removes the key. The value passed in is returned whether or not anything was
     * written. apply updates the in-memory map at once and writes to disk in the background.
     */
    override fun setItem(key: String, value: String?, withPrefix: Boolean): String? {
        ApplicationHolder.application?.run {
            val prefix = if (withPrefix) {
                resources.getString(ResourceKeys.sharedPreferencesKeyPrefix)
            } else {
                ""
            }
            val editor = getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
            if (value != null) {
                editor.putString("$prefix$key", value)
            } else {
                editor.remove("$prefix$key")
            }
            editor.apply()
        }
        return value
    }

    enum class StorageMode {
        SDK,
        KP
    }

    /**
     * Maps each StorageMode to its preference file name from string resources, returning null when
     * no application is set.
     */
    companion object ModeKeyResolver {

        private fun nameForMode(mode: StorageMode): String? = ApplicationHolder.application?.run {
            when (mode) {
                StorageMode.SDK -> resources.getString(ResourceKeys.sdkSharedPreferencesName)
                StorageMode.KP -> resources.getString(ResourceKeys.kpSharedPreferencesName)
            }
        }
    }
}
