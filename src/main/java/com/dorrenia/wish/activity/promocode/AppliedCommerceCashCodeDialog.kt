/*
 * Popup shown after a commerce cash code is applied. It reads a message and a subtitle from its
 * arguments, builds an AppliedCommerceCashCodeView from them, and maps that view's two buttons to
 * navigation. Each button passes a stateless callback object to runWithActivity: one goes to
 * browse, the other opens the commerce cash screen on its history tab. The remaining overrides
 * give the animated popup base its holder layout, height and background color, and turn off its
 * close button.
 */
package com.dorrenia.wish.activity.promocode

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.dorrenia.home.R
import com.dorrenia.wish.activity.browse.BrowseActivity
import com.dorrenia.wish.activity.commercecash.CommerceCashActivity
import com.dorrenia.wish.activity.commercecash.CommerceCashFragment
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.dialog.popup.AnimatedPopupDialogFragment

class AppliedCommerceCashCodeDialog : AnimatedPopupDialogFragment<BaseActivity>() {
    /**
     * These stay null when readArguments gets a null bundle or a missing key; the view then falls
     * back to its default strings.
     */
    private var message: String? = null
    private var subtitle: String? = null

    override fun getLayoutResIdForHolder(): Int {
        return R.layout.applied_commerce_cash_code_popup_animation_holder
    }

    override fun getDialogHeight(): Int {
        return resources.getDimensionPixelOffset(R.dimen.applied_commerce_cash_code_popup_dialog_height)
    }

    override fun findPopupHolder(content: View): ViewGroup {
        return content.findViewById<ViewGroup>(R.id.applied_commerce_cash_code_popup_holder)
    }

    override fun createContentView(): View {
        val view = AppliedCommerceCashCodeView(requireContext(), message, subtitle)
        view.setOnShopNowButtonClick { onShopNowClicked() }
        view.setOnViewBalanceButtonClick { onViewBalanceClicked() }
        return view
    }

    override fun readArguments(bundle: Bundle?) {
        if (bundle != null) {
            message = bundle.getString(argumentMessageKey)
            subtitle = bundle.getString(argumentSubtitleKey)
        }
    }

    /**
     * Navigation goes through runWithActivity, which hands the host BaseActivity to the callback's
     * onReady.
     */
    fun onShopNowClicked() {
        runWithActivity(BrowseNavigationAction)
    }

    fun onViewBalanceClicked() {
        runWithActivity(CommerceCashNavigationAction)
    }

    override fun getBackgroundColorRes(): Int {
        return R.color.gray1_alpha85
    }

    override fun shouldShowCloseButton(): Boolean {
        return false
    }

    private object BrowseNavigationAction : BaseWishFragment.WishCallback<BaseActivity> {
        override fun onReady(baseActivity: BaseActivity) {
            val intent = Intent()
            intent.setClass(baseActivity, BrowseActivity::class.java)
            // After launching browse, this action calls closeScreen on the host. The balance
            // action below does not.
            baseActivity.launchActivity(intent, true)
            baseActivity.closeScreen()
        }
    }

    private object CommerceCashNavigationAction : BaseWishFragment.WishCallback<BaseActivity> {
        override fun onReady(baseActivity: BaseActivity) {
            val intent = Intent()
            intent.setClass(baseActivity, CommerceCashActivity::class.java)
            // Puts HISTORY's value under the ExtraDefaultTab key for CommerceCashActivity to read
            // when choosing its starting tab.
            intent.putExtra("ExtraDefaultTab", CommerceCashFragment.TabType.HISTORY.value)
            baseActivity.startActivity(intent)
        }
    }

    companion object {
        private val argumentMessageKey = "ArgumentMessage"
        private val argumentSubtitleKey = "ArgumentSubtitle"
        /**
         * Arguments go in a Bundle so that readArguments can read them back when the fragment
         * is recreated.
         */
        fun newInstance(message: String, subtitle: String): AppliedCommerceCashCodeDialog {
            val dialog = AppliedCommerceCashCodeDialog()
            val extras = Bundle()
            extras.putString(argumentMessageKey, message)
            extras.putString(argumentSubtitleKey, subtitle)
            dialog.arguments = extras
            return dialog
        }
    }
}
