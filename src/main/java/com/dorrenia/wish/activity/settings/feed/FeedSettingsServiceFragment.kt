/*
 * Presenter that sends one feed-setting change to FeedSettingService. On success,
 * SaveFeedSettingAction writes the same value into ConfigDataCenter. On failure, LogErrorAction
 * reports an exception that carries the error message.
 */
package com.dorrenia.wish.activity.settings.feed

import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.data.datacenter.ConfigDataCenter
import com.dorrenia.wish.api.service.commerce.FeedSettingService
import com.dorrenia.wish.auth.MainPresenter

class FeedSettingsServiceFragment : MainPresenter<FeedSettingsActivity>() {
    /**
     * The adapter passes the setting's type here, so position holds that type, not a list index.
     */
    fun updateSetting(position: Int, checked: Boolean) {
        serviceClient.getService(FeedSettingService::class.java).setFeedSetting(
            position,
            checked,
            SaveFeedSettingAction(position, checked),
            LogErrorAction::logError
        )
    }

    class SaveFeedSettingAction(
        private val position: Int,
        private val checked: Boolean
    ) : Function0<Unit> {
        override fun invoke() {
            ConfigDataCenter.getInstance().updateFeedSetting(position, checked)
        }
    }

    object LogErrorAction {
        fun logError(errorMessage: String?) {
            CrashReporter.reportException(Exception(errorMessage))
        }
    }
}
