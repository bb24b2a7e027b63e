/*
 * Shows a times-up modal for the blitz buy cart with a single button labelled with the cart
 * string. showTimesUp builds the dialog with a large button size, logs an impression, and then
 * hands the dialog to the activity. The listener maps result code 0 to a go-to-cart event and
 * CartActivity, and code 1 to a continue-shopping event and BrowseActivity.
 */
package com.dorrenia.wish.dialog.multibutton

import android.content.Intent
import android.os.Bundle
import com.dorrenia.home.R
import com.dorrenia.wish.activity.browse.BrowseActivity
import com.dorrenia.wish.activity.cart.CartActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.dialog.BaseDialogFragment

class BlitzTimesUpDialogFragment : DialogFactory<BaseActivity>() {

    companion object {

        fun showTimesUp(baseActivity: BaseActivity) {
            val builder = Builder<BaseActivity>()
            val message = baseActivity.getString(R.string.blitz_buy_cart_modal_message)
            // The single button is given 0 as its first value, the same number that the cart
            // branch of onResult matches.
            val buttons = listOf(
                ButtonSpec(0, baseActivity.getString(R.string.cart),
                    R.color.white,
                    R.color.deal_dash_background,
                    ButtonSpec.ButtonIconType.COLOR,
                    ButtonSpec.ButtonStyle.DEFAULT))
            // Each setter returns the builder, so the calls chain. setCancelable is not called
            // here, so cancelability is whatever the builder uses by default.
            builder.setTitle(baseActivity.getString(R.string.blitz_buy_cart_modal_title))
                .setMessage(message)
                .setIconRes(R.drawable.dealdash_modal_icon)
                .setButtonSize(ButtonSize.LARGE)
                .setButtons(buttons)
            val dialog = builder.build()
            EventTracker.EventName.IMPRESSION_BLITZ_BUY_TIMES_UP_MODAL.log()
            baseActivity.showDialog(dialog, object : BaseDialogFragment.DialogListener {
                override fun onResult(dialogFragment: BaseDialogFragment<*>, resultCode: Int, results: Bundle) {
                    // Result codes other than 0 and 1 fall through with no event and no
                    // navigation.
                    when (resultCode) {
                        0 -> {
                            EventTracker.EventName.CLICK_DEAL_DASH_GO_TO_CART_MODAL.log()
                            // Each intent is built from the activity passed in, so the navigation
                            // starts from whichever activity showed the dialog.
                            baseActivity.startActivity(Intent(baseActivity, CartActivity::class.java))
                        }
                        1 -> {
                            EventTracker.EventName.CLICK_DEAL_DASH_COUPON_TIME_UP_CONTINUE_SHOPPING.log()
                            baseActivity.startActivity(Intent(baseActivity, BrowseActivity::class.java))
                        }
                    }
                }

                override fun onDismissed(dialogFragment: BaseDialogFragment<*>) {
                    //no-op
                }
            })
        }
    }
}
