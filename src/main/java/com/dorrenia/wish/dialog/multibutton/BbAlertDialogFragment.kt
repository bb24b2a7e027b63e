/*
 * Shows a single-button alert built from a RedesignedBlitzBuyAlertDialogSpec. showBbAlert
 * assembles the dialog through DialogFactory.Builder and shows it on the given activity, then logs
 * an impression. Any result from the dialog logs a continue click and opens the spec's button deep
 * link, while a dismissal does nothing.
 */
package com.dorrenia.wish.dialog.multibutton

import android.os.Bundle
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.dialog.BaseDialogFragment
import com.dorrenia.wish.model.RedesignedBlitzBuyAlertDialogSpec

class BbAlertDialogFragment : DialogFactory<BaseActivity>() {

    companion object {

        fun showBbAlert(baseActivity: BaseActivity, spec: RedesignedBlitzBuyAlertDialogSpec, isTryAgain: Boolean) {
            val buttonSpec = ButtonSpec(3, spec.alertButton,
                R.color.white,
                R.drawable.bb_button_selector,
                ButtonSpec.ButtonIconType.DRAWABLE,
                ButtonSpec.ButtonStyle.DEFAULT
            )
            val buttonSpecList = ArrayList<ButtonSpec>()
            buttonSpecList.add(buttonSpec)
            // When isTryAgain is true the try-again icon is used, and otherwise the timer icon is
            // used.
            val icon = if (isTryAgain) { R.drawable.bb_try_again_icon } else { R.drawable.bb_timer_icon }
            val newBuilder = DialogFactory.Builder<BaseActivity>().apply {
                setTitle(spec.alertTitle)
                setMessage(spec.alertSubtitle)
                setButtons(buttonSpecList)
                setCancelable(true)
                setButtonSize(ButtonSize.EXTRA_SMALL)
                setIconRes(icon)
                applyDefaults()
            }.apply {
                // The overflowing-layout flag is set in a second apply block, so it takes effect
                // after applyDefaults has already run.
                setUseOverflowingLayout(true)
            }
            baseActivity.showDialog(newBuilder.build(), object : BaseDialogFragment.DialogListener {
                // resultCode is not checked here, so every result the dialog reports leads to the
                // click event and the deep link.
                override fun onResult(dialogFragment: BaseDialogFragment<*>, resultCode: Int, results: Bundle) {
                    EventTracker.EventName.CLICK_CONTINUE_ALERT_DIALOG.log()
                    baseActivity.openDeepLink(spec.buttonDeeplink)
                }

                override fun onDismissed(dialogFragment: BaseDialogFragment<*>) {
                    //no-op
                }
            })
            // The impression is logged after showDialog is called, not before.
            EventTracker.EventName.IMPRESSION_BB_ALERT_DIALOG.log()
        }
    }
}
