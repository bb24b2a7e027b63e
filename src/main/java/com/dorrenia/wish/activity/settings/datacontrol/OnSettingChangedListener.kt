/*
 * Lets a settings row report which setting was toggled and its new state.
 */
package com.dorrenia.wish.activity.settings.datacontrol

import com.dorrenia.wish.model.DataControlSetting

interface OnSettingChangedListener {
    fun onSettingChanged(setting: DataControlSetting, isEnabled: Boolean)
}
