/*
 * Fetches and updates data-control settings through two services and sends each result to the
 * settings fragment. Both public methods first reset the cart session. They then pass the same
 * private success and failure handlers, so a fetch and an update end the same way. Each handler
 * hides progress and hands withMainContent a callback for the DataControlSettingsFragment. That
 * callback either shows a message or passes the returned spec to onSettingsLoaded.
 */
package com.dorrenia.wish.activity.settings.datacontrol

import com.dorrenia.wish.model.DataControlSettingsSpec
import com.dorrenia.wish.api.service.commerce.DataControlService
import com.dorrenia.wish.api.service.commerce.UpdateDataControl
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.auth.MainPresenter

class DataControlPresenter : MainPresenter<DataControlSettingsActivity>() {
    fun fetchSettings() {
        resetCartSession()
        serviceClient.getService(DataControlService::class.java).fetchDataControlSpec(
            ::dispatchSuccess,
            ::dispatchFailure
        )
    }

    /**
     * The update service answers with a whole DataControlSettingsSpec, so a successful update
     * reloads the screen just as a fetch does.
     */
    fun updateSetting(id: Int, isEnabled: Boolean) {
        resetCartSession()
        serviceClient.getService(UpdateDataControl::class.java).updateDataControl(
            id,
            isEnabled,
            ::dispatchSuccess,
            ::dispatchFailure
        )
    }

    /**
     * The message may be null; it reaches showMessage unchanged.
     */
    private fun dispatchFailure(message: String?) {
        hideProgress()
        withMainContent(FailureCallback(message))
    }

    private fun dispatchSuccess(settings: DataControlSettingsSpec) {
        hideProgress()
        withMainContent(SuccessCallback(settings))
    }

    private class FailureCallback(private val message: String?) :
        BaseWishFragment.MainContentCallback<BaseActivity, DataControlSettingsFragment> {
        override fun onMainContentReady(activity: BaseActivity, uiFragment: DataControlSettingsFragment) {
            uiFragment.showMessage(message)
        }
    }

    private class SuccessCallback(private val settings: DataControlSettingsSpec) :
        BaseWishFragment.MainContentCallback<BaseActivity, DataControlSettingsFragment> {
        override fun onMainContentReady(activity: BaseActivity, uiFragment: DataControlSettingsFragment) {
            uiFragment.onSettingsLoaded(settings)
        }
    }
}
