/*
 * A bottom sheet that shows a title and one centered, tappable text row per manage option, and
 * passes the tapped option's type to a caller's callback. It is only created through build, which
 * fills the rows with the private show overload; that overload does not call Dialog.show(), so the
 * caller still has to display the returned dialog. Picking a row runs the callback and then
 * dismisses the sheet, while the icon cancels it, and only the cancel path logs the dismiss event.
 */
package com.dorrenia.wish.activity.subscription.dashboard

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrenia.home.R
import com.dorrenia.wish.activity.subscription.SubscriptionManageOptionSpec
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.SubscriptionManageOptionsSheetBinding
import com.dorrenia.wish.ui.text.ThemedTextView
import com.dorrenia.wish.util.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

class ManageOptionsDialog private constructor(context: Context) : BottomSheetDialog(context) {

    /**
     * Inflated with no parent and attached in init; it is declared above init, so it is already
     * set when init runs.
     */
    private val binding = SubscriptionManageOptionsSheetBinding.inflate(LayoutInflater.from(context), null, false)

    companion object {
        fun build(
            context: Context,
            title: String,
            specs: List<SubscriptionManageOptionSpec>,
            onClick: (Int) -> Unit
        ): ManageOptionsDialog = ManageOptionsDialog(context).apply {
            show(title, specs, onClick)
        }
    }

    private fun createOptionView(
        subscriptionManageOption: SubscriptionManageOptionSpec,
        onClick: (Int) -> Unit
    ): ThemedTextView {
        return ThemedTextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            text = subscriptionManageOption.title
            gravity = Gravity.CENTER
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            // getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX to
            // avoid scaling it twice.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.getDimension(this, R.dimen.text_size_fourteen))
            val sixteen = ViewUtils.getDimensionPixelSize(this, R.dimen.sixteen_padding)
            setPadding(sixteen, sixteen, sixteen, sixteen)
            setTextColor(ViewUtils.getColor(this, R.color.gray1))
            setOnClickListener {
                // The callback gets the option's type value, not its position, and runs before
                // dismiss while the sheet is still showing.
                onClick(subscriptionManageOption.type)
                // dismiss does not go through cancel, so picking an option never logs the dismiss
                // event.
                dismiss()
            }
        }
    }

    private fun show(
        title: String,
        subscriptionManageOptions: List<SubscriptionManageOptionSpec>,
        onClick: (Int) -> Unit
    ) {
        binding.title.text = title
        with(binding.optionsContainer) {
            // Clearing first keeps repeated fills from stacking duplicate rows.
            removeAllViews()
            subscriptionManageOptions.forEach { subscriptionManageOption ->
                addView(createOptionView(subscriptionManageOption, onClick))
            }
        }
    }

    init {
        EventTracker.EventName.IMPRESSION_SUBSCRIPTION_MANAGE_OPTIONS.log()
        setContentView(binding.root)
        binding.optionIcon.setOnClickListener {
            cancel()
        }
    }

    /**
     * Android also routes back presses on a cancelable dialog through cancel, so those log the
     * dismiss event as well.
     */
    override fun cancel() {
        super.cancel()
        EventTracker.EventName.CLICK_SUBSCRIPTION_MANAGE_DISMISS.log()
    }
}
