/*
 * Shows a dialog about an overdue installment payment, with all text, deep links and event ids
 * taken from a parcelable OverduePaymentSpec. newInstance stores the spec in the arguments bundle,
 * and createContentView reads it back, fills the binding and wires the buttons. Each creation of
 * the content logs an impression event. Each button click logs its own event, and all of these
 * events carry the same "type" extra.
 */
package com.dorrenia.wish.installments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.model.OverduePaymentSpec
import com.dorrenia.wish.databinding.OverduePaymentDialogBinding
import com.dorrenia.wish.deeplink.DeepLink
import com.dorrenia.wish.deeplink.DeepLinkNavigator
import com.dorrenia.wish.dialog.BaseDialogFragment

class OverduePaymentDialogFragment : BaseDialogFragment<BaseActivity>() {

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns no view when wishActivity is null or the spec argument is absent, so a fragment
        // built without newInstance has no content.
        val baseActivity = wishActivity ?: return null
        val spec =
            arguments?.getParcelable<OverduePaymentSpec>(ARG_OVERDUE_SPEC) ?: return null
        val baseBinding =
            OverduePaymentDialogBinding.inflate(LayoutInflater.from(context), container, false)
        // Every event from this dialog carries type=dialog, built from TYPE_DIALOG.
        val extraInfo = mapOf("type" to TYPE_DIALOG)

        with(baseBinding) {
            title.text = spec.title
            description.text = spec.message
            payNowButton.text = spec.payNowButton
            orderDetailsButton.text = spec.orderDetailsButton
            // Order details navigates without calling dismiss, unlike pay now, so the dialog is
            // left showing.
            orderDetailsButton.setOnClickListener {
                DeepLinkNavigator.navigate(baseActivity, DeepLink(spec.orderDeeplink))
                EventTracker.logEventIdWithExtras(spec.clickDetailsEvent, extraInfo)
            }
            // The icon dismisses without navigating or logging anything.
            iconImage.setOnClickListener {
                dismiss()
            }
            payNowButton.setOnClickListener {
                // Dismiss runs first, then navigation, then the click event.
                dismiss()
                DeepLinkNavigator.navigate(baseActivity, DeepLink(spec.payNowDeeplink))
                EventTracker.logEventIdWithExtras(spec.clickPayEvent, extraInfo)
            }
        }

        // Logged each time createContentView builds the content, before the view is returned.
        EventTracker.logEventIdWithExtras(spec.impressionEvent, extraInfo)

        return baseBinding.root
    }

    /**
     * Returns false so the base dialog treats it as non-cancelable; dismissal comes from the icon
     * and pay-now handlers.
     */
    override fun isCancelable(): Boolean = false

    override fun getMaxDialogWidth(): Int = resources.getDimensionPixelSize(R.dimen.home_page_order_status_list_view_width)

    companion object {
        // Key under which newInstance stores the spec and createContentView reads it back.
        private const val ARG_OVERDUE_SPEC = "InstallmentsOverdueSpec"
        const val TYPE_DIALOG = "dialog"

        @JvmStatic
        fun newInstance(spec : OverduePaymentSpec): OverduePaymentDialogFragment = OverduePaymentDialogFragment().apply {
            val bundle = Bundle()
            bundle.putParcelable(ARG_OVERDUE_SPEC, spec)
            arguments = bundle
        }
    }
}
