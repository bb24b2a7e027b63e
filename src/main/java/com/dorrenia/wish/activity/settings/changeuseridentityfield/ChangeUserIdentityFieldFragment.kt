/*
 * Lets the user view and edit a single identity number. On layout it asks the service fragment for
 * the field spec, prefills the input from the profile, and sets listeners so submit stays enabled
 * only while there is text and no validation error. When the spec arrives, setUserFieldSpec fills
 * in the labels, header and title. handleSubmit sends the text through the service fragment, which
 * later calls onSubmitSuccess to show a dialog and store the value under a preference key picked
 * by settings type.
 */
package com.dorrenia.wish.activity.settings.changeuseridentityfield

import android.text.TextUtils
import android.view.View
import com.dorrenia.home.R
import com.dorrenia.wish.activity.settings.SettingsFragment
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.data.datacenter.ProfileDataCenter
import com.dorrenia.wish.databinding.ChangeSingleSettingsFieldFragmentBinding
import com.dorrenia.wish.dialog.multibutton.DialogFactory
import com.dorrenia.wish.ui.view.FormField
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util2.AssertUtil
import com.dorrenia.wish.util2.PreferenceStore

class ChangeUserIdentityFieldFragment
    : SettingsFragment<ChangeUserIdentityFieldActivity>() {

    // Number read from the profile. When it is null the input is left as it is.
    private var idNumber: String? = null

    // Submit is enabled only when hasText is true and hasFormError is false. For example, typing
    // "123" gives true and false, so submit is enabled; verifying "" sets hasFormError to true and
    // disables it.
    private var hasText = false
    private var hasFormError = false

    private lateinit var binding: ChangeSingleSettingsFieldFragmentBinding
    // Exposes the lateinit binding. It is set only when setupBinding returns a non-null binding,
    // and reading it before then throws UninitializedPropertyAccessException.
    val bindingRef: ChangeSingleSettingsFieldFragmentBinding
        get() = binding

    // Copied from the host activity in initializeLayout. handleSubmit and onSubmitSuccess read it.
    private lateinit var settingsType: UserIdentitySettingsType

    // Set only by setUserFieldSpec once the service fragment has loaded the spec.
    // showSuccessDialog reads it through userFieldSpecRef, so the spec must have arrived by then.
    private lateinit var userFieldSpec: ChangeUserIdentitySpec
    val userFieldSpecRef: ChangeUserIdentitySpec
        get() = userFieldSpec

    override fun getLayoutResourceId(): Int {
        return R.layout.change_single_settings_field_fragment
    }

    override fun restoreResources() {}

    override fun releaseResources() {}

    override fun initializeLayout(root: View) {
        // Reads settingsType before the spec load is requested, and both happen before the binding
        // is set up.
        runWhenReady { baseActivity -> settingsType = baseActivity!!.settingsType }
        // Asks the service fragment to call loadSpec. The result comes back asynchronously through
        // setUserFieldSpec.
        withMainFragment(SpecLoadAction.instance)
        val viewBinding = setupBinding(root)
        viewBinding?.let {
            binding = it as ChangeSingleSettingsFieldFragmentBinding
            // Prefill runs before setupFieldListeners, so the listeners are not yet registered
            // when the prefilled text is set.
            prefillFromProfile()
            setupFieldListeners()
        }
    }

    // Called from the service fragment's SpecLoadedAction. Label, hint and header pass through
    // even when null, but pageTitle must be non-null because of the !! below.
    fun setUserFieldSpec(userFieldSpec: ChangeUserIdentitySpec) {
        this.userFieldSpec = userFieldSpec
        binding.inputLayout.setLabel(userFieldSpec.fieldLabel)
        binding.inputLayout.setHint(userFieldSpec.hintText)

        binding.descriptionHeader
                .setHeader(
                        userFieldSpec.headerTitle,
                        userFieldSpec.headerSubtitle
                )

        // Assumes the hosting activity is ChangeUserIdentityFieldActivity and throws
        // ClassCastException otherwise.
        val baseActivity = wishActivity as ChangeUserIdentityFieldActivity
        val actionBarManager = baseActivity.actionBarManager
        actionBarManager.setTitle(userFieldSpec.pageTitle!!)
        // Hides the loading view only once the spec content is on screen.
        loadingView?.hide()
    }

    // Sets hasText to false, which disables submit until the user types again. It then shows the
    // success dialog and saves the submitted text under "UserCpf" or "UserPccc", depending on
    // settingsType.
    fun onSubmitSuccess() {
        view?.requestFocus()
        hasText = false
        updateSubmitEnabled()
        showSuccessDialog()
        if (settingsType == UserIdentitySettingsType.CPF) {
            PreferenceStore.putString("UserCpf", binding.inputLayout.getText().toString())
        } else if (settingsType == UserIdentitySettingsType.PCCC) {
            PreferenceStore.putString("UserPccc", binding.inputLayout.getText().toString())
        }
    }

    private fun prefillFromProfile() {
        val profileDataCenter = ProfileDataCenter.getInstance()
        idNumber = profileDataCenter.getIdNumber()
        idNumber?.let {
            binding.inputLayout.setText(it)
        }
    }

    private fun setupFieldListeners() {
        binding.inputLayout.setOnFieldChangedListener(object : FormField.OnFieldChangedListener<String> {
            override fun onFieldChanged(changedTo: String) {
                // TextUtils.isEmpty treats both null and "" as empty.
                setHasText(!TextUtils.isEmpty(changedTo))
            }
        })
        binding.inputLayout.setOnVerifyFormListener(object : FormField.OnVerifyFormListener<String> {
            // Returns the required-field message when the text is empty and null when it is valid.
            // Emptiness is the only check made here.
            override fun verify(formText: String): String? {
                setHasFormError(TextUtils.isEmpty(formText))
                return if (hasFormError) getString(R.string.required_field) else null
            }
        })
    }

    // Hides the keyboard and moves focus off the input, then passes the current text to
    // submitIdNumber. The tracking event is logged straight after the request is made, not after
    // its result.
    override fun handleSubmit() {
        AssertUtil.hideKeyboardForFragment(this)
        view?.requestFocus()
        this.withMainFragment(object : BaseWishFragment.MainFragmentCallback<BaseActivity, ChangeUserIdentityFieldServiceFragment> {
            override fun onMainFragmentReady(baseActivity: BaseActivity, serviceFragment: ChangeUserIdentityFieldServiceFragment) {
                serviceFragment.submitIdNumber(bindingRef.inputLayout.getText().toString())
            }
        })
        // The enum's toString is its name, so CPF produces the map "type" to "CPF".
        val map = mapOf("type" to settingsType.toString())
        EventTracker.EventName.CLICK_MOBILE_CHANGE_ID_NUMBER_SAVE.logWithMap(map)
    }

    private fun showSuccessDialog() {
        this.runWhenReady(object : BaseWishFragment.WishCallback<ChangeUserIdentityFieldActivity> {
            override fun onReady(baseActivity: ChangeUserIdentityFieldActivity) {
                val title = getString(R.string.success)
                val message: String
                val successMessage = userFieldSpecRef.successMessage
                // Falls back to the generic "profile updated" text when the spec gives no success
                // message.
                if (successMessage != null) {
                    message = successMessage
                } else {
                    message = getString(R.string.profile_updated_exclamation)
                }
                baseActivity.showDialog(
                        DialogFactory.createSuccessDialog<BaseActivity>(title, message, R.drawable.primary_checkmark))
            }
        })
    }

    private fun updateSubmitEnabled() {
        setSubmitButtonEnabled(hasText && !hasFormError)
    }

    // Recomputes the submit state only when the flag actually changes. setHasFormError follows the
    // same rule.
    private fun setHasText(value: Boolean) {
        if (hasText != value) {
            hasText = value
            updateSubmitEnabled()
        }
    }

    private fun setHasFormError(value: Boolean) {
        if (hasFormError != value) {
            hasFormError = value
            updateSubmitEnabled()
        }
    }

    // Has no state, so a single shared instance is reused for every spec load.
    private class SpecLoadAction : BaseWishFragment.MainFragmentCallback<BaseActivity, ChangeUserIdentityFieldServiceFragment> {
        override fun onMainFragmentReady(baseActivity: BaseActivity, serviceFragment: ChangeUserIdentityFieldServiceFragment) {
            serviceFragment.loadSpec()
        }

        companion object {
            val instance: SpecLoadAction = SpecLoadAction()
        }
    }
}
