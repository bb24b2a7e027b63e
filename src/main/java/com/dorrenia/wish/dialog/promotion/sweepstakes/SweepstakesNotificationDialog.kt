/*
 * Shows a cancelable, one-button dialog asking the user to turn on notifications, and opens the
 * system notification settings for this app when the button is pressed. The companion's create
 * fills a DialogFactory.Builder with title, subtitle, bell image and the single ButtonSpec, then
 * passes the built dialog and a listener to BaseActivity.showDialog. The listener picks the
 * settings screen by API level and logs a click event, or logs a close event when the dialog is
 * dismissed. An impression event is logged as soon as showDialog has been called.
 */
package com.dorrenia.wish.dialog.promotion.sweepstakes

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.dialog.BaseDialogFragment
import com.dorrenia.wish.dialog.multibutton.ButtonSpec
import com.dorrenia.wish.dialog.multibutton.DialogFactory

class SweepstakesNotificationDialog() : DialogFactory<BaseActivity>() {
    companion object factory {
        /**
         * Builds, shows and logs in one call and returns nothing, so callers have no handle on the
         * dialog.
         */
        fun create(baseActivity: BaseActivity) {
            val button =
                ButtonSpec(
                    3,
                    baseActivity.getString(R.string.notifications_popup_button_text),
                    R.color.white,
                    R.drawable.primary_button_selector,
                    ButtonSpec.ButtonIconType.DRAWABLE,
                    ButtonSpec.ButtonStyle.DEFAULT
                )
            val buttons = arrayListOf<ButtonSpec>().apply {
                add(button)
            }
            val builder = DialogFactory.Builder<BaseActivity>()
            with (builder) {
                setTitle((baseActivity.getString(R.string.notifications_popup_title)))
                setSubtitle((baseActivity.getString(R.string.notifications_popup_subtitle)))
                setButtons(buttons)
                setCancelable(true)
                setButtonSize(DialogFactory.ButtonSize.SMALL)
                setImage(R.drawable.bell_icon)
                setUseOverflowingLayout(true)
            }
            baseActivity.showDialog(
                builder.build(),
                object : BaseDialogFragment.DialogListener {
                    // resultCode and params are not read, so any result reported through onResult
                    // opens the settings screen.
                    override fun onResult(
                        dialogFragment: BaseDialogFragment<*>,
                        resultCode: Int,
                        params: Bundle
                    ) {
                        val intent: Intent
                        // The per-app notification settings action and EXTRA_APP_PACKAGE exist
                        // only from Android 8.0 (API 26). Older releases fall back to the app
                        // details screen, addressed by a "package:<name>" URI instead of an extra.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            intent.putExtra(
                                Settings.EXTRA_APP_PACKAGE,
                                WishApplication.getInstance().packageName
                            )
                        } else {
                            intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.data =
                                Uri.parse("package:" + WishApplication.getInstance().packageName)
                        }
                        // Settings are opened before the click event is logged, so the event is
                        // still logged after startActivity returns.
                        ContextCompat.startActivity(baseActivity, intent, null)
                        EventTracker.EventName.CLICK_SWEEPSTAKES_NOTIFICATION_DIALOG_BUTTON.logWithMap(
                            emptyMap<String, String>()
                        )
                    }

                    override fun onDismissed(dialogFragment: BaseDialogFragment<*>) {
                        EventTracker.EventName.CLICK_SWEEPSTAKES_NOTIFICATION_DIALOG_CLOSE.logWithMap(
                            emptyMap<String, String>()
                        )
                    }
                }
            )
            // Logged right after showDialog, whether or not the user ever acts on the dialog.
            EventTracker.EventName.IMPRESSION_SWEEPSTAKES_NOTIFICATION_DIALOG.logWithMap(emptyMap<String, String>())
        }
    }
}
