/*
 * Presenter that calls the identity number APIs for this screen. loadSpec fetches the spec for the
 * current settingsType and hands it to the UI fragment through SpecLoadedAction. submitIdNumber
 * sends the edited number, and its completion or error is routed back to the UI fragment found
 * under the "FragmentTagMainContent" tag. settingsType is copied from the host activity in
 * initServices and must be set before either request runs.
 */
package com.dorrenia.wish.activity.settings.changeuseridentityfield

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.commerce.IdentityNumberService
import com.dorrenia.wish.api.service.commerce.IdentityNumberSpecRequest
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.auth.MainPresenter
import com.dorrenia.wish.dialog.multibutton.DialogFactory

class ChangeUserIdentityFieldServiceFragment : MainPresenter<ChangeUserIdentityFieldActivity>() {

    /**
     * Lateinit. Both API calls read it, so it has to be assigned in initServices before they run.
     */
    private lateinit var settingsType: UserIdentitySettingsType

    /**
     * Built once and reused by every submit. Each error wraps its message, which may be null, in a
     * new SubmitErrorAction.
     */
    private val errorCallbackLazy: BaseApiService.ValueListener by lazy {
        object : BaseApiService.ValueListener {
            override fun onValue(errorMessage: String?) {
                withMainContentTag(SubmitErrorAction(errorMessage), "FragmentTagMainContent")
            }
        }
    }

    /**
     * Built once and reused. Every successful submit dispatches the shared SubmitSuccessAction.
     */
    private val refreshCallbackLazy: BaseApiService.CompletionListener by lazy {
        object : BaseApiService.CompletionListener {
            override fun onComplete() {
                withMainContentTag(SubmitSuccessAction.instance, "FragmentTagMainContent")
            }
        }
    }


    /**
     * Calls super.initServices first, then copies settingsType from the activity once it is ready.
     */
    override fun initServices() {
        super.initServices()
        runWhenReady(object : BaseWishFragment.WishCallback<ChangeUserIdentityFieldActivity> {
            override fun onReady(baseActivity: ChangeUserIdentityFieldActivity) {
                settingsType = baseActivity.settingsType
            }
        })
    }

    /**
     * Resets the cart session before each update, then sends the number and settingsType along
     * with the shared success and error listeners.
     */
    fun submitIdNumber(idNumber: String) {
        resetCartSession()
        serviceClient
                .getService(IdentityNumberService::class.java)
                .updateIdentityNumber(idNumber, settingsType, getRefreshCallback(), getErrorCallback())
    }

    /**
     * Waits for the activity so that SpecLoadErrorAction can hold it and show its error dialog.
     */
    fun loadSpec() {
        runWhenReady(object : BaseWishFragment.WishCallback<ChangeUserIdentityFieldActivity> {
            override fun onReady(baseActivity: ChangeUserIdentityFieldActivity) {
                serviceClient
                        .getService(IdentityNumberSpecRequest::class.java)
                        .fetchIdentityNumberSpec(settingsType, object : BaseApiService.SuccessListener<ChangeUserIdentitySpec> {
                            override fun onSuccess(changeIdNumberSpec: ChangeUserIdentitySpec) {
                                withMainContent(SpecLoadedAction(changeIdNumberSpec))
                            }
                        }, SpecLoadErrorAction(baseActivity))
            }
        })
    }

    /**
     * Both getters return the same lazily built listener on every call.
     */
    protected fun getErrorCallback(): BaseApiService.ValueListener {
        return errorCallbackLazy
    }

    protected fun getRefreshCallback(): BaseApiService.CompletionListener {
        return refreshCallbackLazy
    }

    /**
     * Hides the spinner and shows an error dialog with the server message, which may be null.
     */
    private class SubmitErrorAction(private val message: String?) : BaseWishFragment.MainContentCallback<BaseActivity, ChangeUserIdentityFieldFragment> {
        override fun onMainContentReady(baseActivity: BaseActivity, fragment: ChangeUserIdentityFieldFragment) {
            baseActivity.hideLoadingSpinner()
            baseActivity.showDialog(DialogFactory.createErrorDialog<BaseActivity>(message))
        }
    }

    /**
     * Has no state, so one instance is shared. It hides the spinner and then lets the UI fragment
     * reset and show the success dialog.
     */
    private class SubmitSuccessAction : BaseWishFragment.MainContentCallback<BaseActivity, ChangeUserIdentityFieldFragment> {
        override fun onMainContentReady(baseActivity: BaseActivity, uiFragment: ChangeUserIdentityFieldFragment) {
            baseActivity.hideLoadingSpinner()
            uiFragment.onSubmitSuccess()
        }

        companion object {
            val instance: SubmitSuccessAction = SubmitSuccessAction()
        }
    }

    /**
     * Carries the loaded spec to the UI fragment's setUserFieldSpec.
     */
    private class SpecLoadedAction(private val spec: ChangeUserIdentitySpec)
        : BaseWishFragment.MainContentCallback<BaseActivity, ChangeUserIdentityFieldFragment> {
        override fun onMainContentReady(baseActivity: BaseActivity, uiFragment: ChangeUserIdentityFieldFragment) {
            uiFragment.setUserFieldSpec(spec)
        }
    }

    /**
     * Keeps a direct reference to the activity and shows the load error as a dialog on it.
     */
    private class SpecLoadErrorAction(private val activity: ChangeUserIdentityFieldActivity) : BaseApiService.ValueListener {
        override fun onValue(errorMessage: String?) {
            activity.showDialog(DialogFactory.createErrorDialog<BaseActivity>(errorMessage))
        }
    }
}
