/*
 * Holds the latest data-control settings in memory and saves the ids of the disabled ones as a
 * preference string set. setSettings replaces the list, saves it and then fires the
 * settings-updated event. isSettingEnabled reads only the stored set, never the in-memory list.
 */
package com.dorrenia.wish.activity.settings.datacontrol

import com.dorrenia.wish.model.DataControlSetting
import com.dorrenia.wish.application.AppServices
import com.dorrenia.wish.util2.PreferenceStore

object DataControlSettings {
    /**
     * Holds every setting passed to setSettings, whether on or off; only the save step filters.
     */
    private var disabledSettings: List<DataControlSetting> = emptyList()
    val settings: List<DataControlSetting>
        get() {
            return disabledSettings
        }

    fun setSettings(settings: List<DataControlSetting>) {
        disabledSettings = settings
        saveDisabledSettings()
        AppServices.getInstance().triggerEvent(AppServices.EventType.DATA_CONTROL_SETTINGS_UPDATED, null, null)
    }

    private fun saveDisabledSettings() {
        // Example: ids 3 (off), 5 (on) and 7 (off) store {"3","7"}; if none is off, null is
        // written instead of an empty set.
        val disabledIds = disabledSettings.filter { !it.isEnabled }
            .mapTo(LinkedHashSet()) {
                it.id.toString()
            }
        PreferenceStore.putStringSet(
            "disabledDataSettingIds",
            disabledIds.ifEmpty { null }
        )
    }

    fun isSettingEnabled(id: Int): Boolean {
        val disabledIds = PreferenceStore.getStringSet("disabledDataSettingIds")
            ?: return true
        return !disabledIds.contains(id.toString())
    }

    /**
     * Goes through setSettings, so null is written for the stored ids and the update event still
     * fires.
     */
    fun reset() {
        setSettings(emptyList())
    }
}
