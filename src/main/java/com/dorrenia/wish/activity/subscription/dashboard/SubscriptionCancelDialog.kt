/*
 * Asks the user why they are cancelling a subscription and reports the answer through a
 * CancelCallback. Factory.create builds the dialog and wires the spec into its views. The submit
 * button starts disabled and is enabled only when a reason other than the placeholder is picked in
 * a SizingSuggestionsSelectionBottomSheet, which is opened from the picker text. Submitting passes
 * the stored reason to the callback and dismisses, while the close icon cancels.
 */
package com.dorrenia.wish.activity.subscription.dashboard

import android.content.Context
import android.view.LayoutInflater
import com.dorrenia.wish.activity.productdetails.sizingsuggestions.SizingSuggestionsSelectionBottomSheet
import com.dorrenia.wish.activity.subscription.SubscriptionCancelSpec
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.SubscriptionCancelSheetBinding
import com.dorrenia.wish.dialog.bottomsheet.BottomSheetUtils
import com.dorrenia.wish.util.setButtonSpec
import com.dorrenia.wish.util.setTextSpec
import com.google.android.material.bottomsheet.BottomSheetDialog

class SubscriptionCancelDialog private constructor(
    context: Context,
) : BottomSheetDialog(context) {

    /**
     * Set only by selectReason. It stays null until a non-placeholder option is chosen, and it
     * keeps its last value if the placeholder is picked afterwards.
     */
    private var selectedReason: String? = null

    private val binding = SubscriptionCancelSheetBinding.inflate(
        LayoutInflater.from(context),
        null,
        false
    )

    companion object Factory {

        fun create(
            context: Context,
            spec: SubscriptionCancelSpec,
            canceller: CancelCallback,
        ) = SubscriptionCancelDialog(context).also {
            it.setupWith(spec, canceller)
        }
    }

    init {
        EventTracker.EventName.IMPRESSION_SUBSCRIPTION_CANCEL_DIALOG.log()

        setContentView(binding.root)

        // Goes through the overridden cancel, so the dismiss event is logged; submitting calls
        // dismiss instead and logs no dismiss event.
        binding.iconImage.setOnClickListener { cancel() }
    }

    private fun setupWith(
        spec: SubscriptionCancelSpec,
        cancelCallback: CancelCallback,
    ) {
        binding.title.setTextSpec(spec.titleSpec)
        binding.subtitle.setTextSpec(spec.subtitleSpec)
        binding.pickerTitle.setTextSpec(spec.pickerTitleSpec)
        binding.pickerText.setTextSpec(spec.textFieldPlaceholderSpec)
        binding.pickerText.setOnClickListener { openReasonPicker(spec) }
        binding.actionButton.setButtonSpec(spec.actionButtonSpec)
        binding.actionButton.setOnClickListener {
            EventTracker.EventName.CLICK_SUBSCRIPTION_CANCEL_DIALOG_SUBMIT.log()
            // The button is enabled only after selectReason has stored an option, so this passes
            // the last option stored.
            cancelCallback.onReasonSubmitted(selectedReason)
            dismiss()
        }

        setSubmitEnabled(spec, false)
    }

    private fun openReasonPicker(spec: SubscriptionCancelSpec) {
        EventTracker.EventName.CLICK_SUBSCRIPTION_CANCEL_PICKER.log()

        EventTracker.EventName.IMPRESSION_SUBSCRIPTION_CANCEL_REASONS_DIALOG.log()

        SizingSuggestionsSelectionBottomSheet.create(
            context = context,
            title = spec.pickerTitleSpec.text,
            options = spec.options,
            onSelection = { selectedOption ->
                EventTracker.EventName.CLICK_SUBSCRIPTION_CANCEL_REASON.log()
                selectReason(spec, selectedOption)
            }
        ).apply {
            // The qualified receiver is needed because an unqualified context inside apply would
            // resolve to the picker sheet's.
            BottomSheetUtils.setPeekHeight(this@SubscriptionCancelDialog.context, this)
        }.show()
    }

    private fun selectReason(
        spec: SubscriptionCancelSpec,
        option: String,
    ) {
        binding.pickerText.run {
            // Choosing the option equal to the placeholder text disables submit but leaves the
            // shown text and selectedReason unchanged.
            if (option != spec.textFieldPlaceholderSpec.text) {
                setSubmitEnabled(spec, true)
                selectedReason = option
                text = option
            } else {
                setSubmitEnabled(spec, false)
            }
        }
    }

    private fun setSubmitEnabled(
        spec: SubscriptionCancelSpec,
        isEnabled: Boolean,
    ) {
        binding.actionButton.run {
            this.isEnabled = isEnabled
            // Example: enabled gives alpha 1f, and disabled uses the spec's disabledAlpha
            // converted to a Float.
            alpha = if (isEnabled) 1f else spec.disabledAlpha.toFloat()
        }
    }

    override fun cancel() {
        super.cancel()
        EventTracker.EventName.CLICK_SUBSCRIPTION_CANCEL_DIALOG_DISMISS.log()
    }
}
