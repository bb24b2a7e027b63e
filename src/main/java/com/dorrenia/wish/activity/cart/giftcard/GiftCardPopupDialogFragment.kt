/*
 * Shows a gift card popup that cannot be cancelled, with sender and recipient emails and two
 * exits: continue shopping and order details. newInstance packs the emails and the forward-box
 * flag into the fragment's arguments Bundle. readArguments unpacks them into fields, and
 * createContentView then builds a GiftCardPopupView from those fields. Each button click hands a
 * callback to runWithActivity; its onReady starts BrowseActivity or the order history web view,
 * then closes the current screen. The other overrides give the animated popup base its holder
 * layout, popup container, height and transparent background.
 */
package com.dorrenia.wish.activity.cart.giftcard

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.dorrenia.home.R
import com.dorrenia.wish.activity.browse.BrowseActivity
import com.dorrenia.wish.activity.webview.OrderHistoryWebViewActivity
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.dialog.popup.AnimatedPopupDialogFragment

/**
 * Gift card popup dialog fragment
 */
class GiftCardPopupDialogFragment : AnimatedPopupDialogFragment<BaseActivity>() {
    /**
     * Assigned only in readArguments. They must be set before createContentView reads them.
     */
    private lateinit var senderEmail: String
    private lateinit var recipientEmail: String
    /**
     * Defaults to false, so the forward text box stays hidden unless the argument sets it to true.
     */
    private var showForwardTextBox = false

    override fun createContentView(): View {
        val view = GiftCardPopupView(requireContext(), senderEmail, recipientEmail, showForwardTextBox)
        // The view only reports clicks; the handlers below do the navigation through the host
        // activity.
        view.setOnContinueShoppingButtonClick { onContinueShoppingClicked() }
        view.setOnOrderDetailsButtonClick { onOrderDetailsClicked() }
        return view
    }

    override fun readArguments(args: Bundle?) {
        if (args == null) {
            return
        }
        // A key missing from the Bundle falls back to an empty string, or to false for the
        // boolean. newInstance always writes all three keys, so these defaults matter only for
        // Bundles built some other way.
        senderEmail = args.getString(ARGUMENT_SENDER_EMAIL, "")
        recipientEmail = args.getString(ARGUMENT_RECIPIENT_EMAIL, "")
        showForwardTextBox = args.getBoolean(ARGUMENT_SHOW_FORWARD_TEXT_BOX)
    }

    override fun findPopupHolder(content: View): ViewGroup {
        return content.findViewById<ViewGroup>(R.id.gift_card_popup_holder)
    }

    fun onContinueShoppingClicked() {
        runWithActivity(ContinueShoppingCallback())
    }

    fun onOrderDetailsClicked() {
        runWithActivity(OrderDetailsCallback())
    }

    /**
     * A nested class, not an inner one, so it holds no reference to the fragment and works only
     * with the activity passed to onReady.
     */
    private class ContinueShoppingCallback : BaseWishFragment.WishCallback<BaseActivity> {
        override fun onReady(baseActivity: BaseActivity) {
            val intent = Intent()
            intent.setClass(baseActivity, BrowseActivity::class.java)
            baseActivity.launchActivity(intent, true)
            // Closes the current screen only after the next one has been launched.
            baseActivity.closeScreen()
        }
    }

    private class OrderDetailsCallback : BaseWishFragment.WishCallback<BaseActivity> {
        override fun onReady(baseActivity: BaseActivity) {
            val intent = OrderHistoryWebViewActivity.createIntent(baseActivity)
            baseActivity.launchActivity(intent, true)
            baseActivity.closeScreen()
        }
    }

    /**
     * Tells the popup base that this dialog is not cancelable.
     */
    override fun isDialogCancelable(): Boolean {
        return false
    }

    override fun getDialogHeight(): Int {
        return resources.getDimensionPixelOffset(R.dimen.gift_card_popup_dialog_height)
    }

    override fun getLayoutResIdForHolder(): Int {
        return R.layout.gift_card_popup_animation_holder
    }

    override fun getBackgroundColorRes(): Int {
        return R.color.transparent
    }

    companion object {
        /**
         * Bundle keys shared by newInstance and readArguments. Changing a key on one side alone
         * would leave the fields at their defaults.
         */
        private const val ARGUMENT_SENDER_EMAIL = "ArgumentSenderEmail"
        private const val ARGUMENT_RECIPIENT_EMAIL = "ArgumentRecipientEmail"
        private const val ARGUMENT_SHOW_FORWARD_TEXT_BOX = "ArgumentShowForwardTextBox"

        /**
         * For example, newInstance("s", "r", true) stores "s", "r" and true under the three keys,
         * so the popup shows both strings and a visible forward box.
         */
        @JvmStatic
        fun newInstance(senderEmail: String, recipientEmail: String, showForwardTextBox: Boolean): GiftCardPopupDialogFragment {
            val fragment = GiftCardPopupDialogFragment()
            val args = Bundle()
            args.putString(ARGUMENT_SENDER_EMAIL, senderEmail)
            args.putString(ARGUMENT_RECIPIENT_EMAIL, recipientEmail)
            args.putBoolean(ARGUMENT_SHOW_FORWARD_TEXT_BOX, showForwardTextBox)
            fragment.arguments = args
            return fragment
        }
    }
}
