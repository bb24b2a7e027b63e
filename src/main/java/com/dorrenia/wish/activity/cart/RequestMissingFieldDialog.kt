/*
 * Shows a dialog asking the user for one missing value, with its texts, an optional alternate
 * button and an optional help link all taken from a RequestMissingFieldPopupSpec. newInstance
 * packs the spec and an optional error message into the fragment arguments, and createContentView
 * reads them back, so the dialog must be built through newInstance. Each way out of the dialog
 * logs an analytics event tagged with the spec's missingFieldKey. Both submit paths pass a bundle
 * holding the key under "missing_field_key" and a value under "missing_field_value" to
 * dismissWithData.
 */
package com.dorrenia.wish.activity.cart

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrenia.home.R
import com.dorrenia.wish.activity.webview.WebViewActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.databinding.RequestMissingFieldDialogBinding
import com.dorrenia.wish.dialog.BaseDialogFragment
import com.dorrenia.wish.util.show

class RequestMissingFieldDialog : BaseDialogFragment<BaseActivity>() {
    companion object {
        fun newInstance(
            dialogSpec: RequestMissingFieldPopupSpec,
            error: String?,
        ): RequestMissingFieldDialog {
            return RequestMissingFieldDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(SPEC_PARAMETER_KEY, dialogSpec)
                    putString(ERROR_KEY, error)
                }
            }
        }
    }

    /**
     * Answers the base dialog's keyboard-adjust query with true, since the dialog holds a text
     * input the keyboard would cover.
     */
    override fun shouldAdjustForKeyboard(): Boolean {
        return true
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The !! throws if the spec argument is absent, which is the case when the fragment was
        // not created through newInstance.
        val dialogSpec = arguments?.getParcelable<RequestMissingFieldPopupSpec>(SPEC_PARAMETER_KEY)!!
        val error = arguments?.getString(ERROR_KEY)
        val binding = RequestMissingFieldDialogBinding.inflate(inflater, container, true)

        binding.requestFieldTitle.text = dialogSpec.title
        binding.requestFieldDescription.text = dialogSpec.subtitle
        binding.requestFieldInput.setHint(dialogSpec.hintText)
        binding.submitButton.text = dialogSpec.buttonText
        binding.requestFieldInput.setLabel(dialogSpec.fieldLabel)
        // The alternate button stays hidden unless the spec gives it text. Tapping it disables
        // both buttons so a second tap cannot send a second result, then returns the spec's
        // hintText as the value without reading the input.
        if (dialogSpec.alternateButtonText != null) {
            binding.alternateButton.text = dialogSpec.alternateButtonText
            binding.alternateButton.show()
            binding.alternateButton.setOnClickListener {
                binding.submitButton.isEnabled = false
                binding.alternateButton.isEnabled = false
                dismissWithData(
                    Bundle().apply {
                        putString("missing_field_value", dialogSpec.hintText)
                        putString("missing_field_key", dialogSpec.missingFieldKey)
                    },
                )
            }
        }
        val helpTitle = dialogSpec.helpTitle
        val helpText = dialogSpec.helpText
        val helpLink = dialogSpec.helpLink
        // The help row needs all three of title, text and link; if any one is null the row stays
        // hidden and the submit button keeps its default background.
        if (helpTitle != null && helpText != null && helpLink != null) {
            binding.moreContextNavigationTitle.text = helpTitle
            binding.moreContextNavigationButton.text = helpText
            binding.moreContextNavigationTitle.show()
            binding.moreContextNavigationButton.show()
            binding.moreContextNavigationButton.setOnClickListener {
                // When wishActivity is null the tap does nothing; otherwise the help link opens in
                // WebViewActivity with its action bar items hidden.
                wishActivity?.run {
                    Intent().run {
                        setClass(WishApplication.getInstance(), WebViewActivity::class.java)
                        putExtra("ExtraUrl", helpLink)
                        putExtra("ExtraHideActionBarItems", true)
                        startActivity(this)
                    }
                }
            }
            binding.submitButton.setBackgroundResource(R.drawable.rounded_button_selector_blue_black)
        }
        val eventTrackingInfo = mapOf("type" to dialogSpec.missingFieldKey)
        // Only a non-null, non-empty error passed to newInstance is shown on the input as soon as
        // the dialog opens.
        if (error.isNullOrEmpty().not()) {
            binding.requestFieldInput.setErrored(error)
        }
        binding.iconImage.setOnClickListener {
            EventTracker.EventName.CLICK_MOBILE_REQUEST_MISSING_FIELD_CLOSE.logWithMap(eventTrackingInfo)
            dismiss()
        }
        binding.submitButton.setOnClickListener {
            EventTracker.EventName.CLICK_MOBILE_REQUEST_MISSING_FIELD_SUBMIT.logWithMap(eventTrackingInfo)
            val value = binding.requestFieldInput.text.toString()
            // An empty input keeps the dialog open and marks the field with the required-field
            // message. Whitespace such as " " is not empty here and is submitted as is. Submit is
            // disabled before dismissing so repeated taps send one result.
            if (value.isEmpty()) {
                binding.requestFieldInput.setErrored(getString(R.string.required_field))
            } else {
                binding.submitButton.isEnabled = false
                dismissWithData(
                    Bundle().apply {
                        putString("missing_field_value", value)
                        putString("missing_field_key", dialogSpec.missingFieldKey)
                    },
                )
            }
        }
        // Logged each time the content view is built.
        EventTracker.EventName.IMPRESSION_MOBILE_CHECKOUT_MISSING_FIELD.logWithMap(eventTrackingInfo)
        return binding.root
    }
}

private const val SPEC_PARAMETER_KEY = "spec_key"
private const val ERROR_KEY = "error_key"
