/*
 * Hosts the ACH payment form on the screen that manages saved bank accounts and returns the latest
 * billing info to the calling activity under the extra key "ExtraAchBillingInfo". The form is
 * filled from the activity's billing info once the binding exists, and it reports deletion
 * requests back through AchPaymentFormView.Listener. A deletion is confirmed in a dialog and then
 * carried out by AchManagePaymentsHandler, whose success result comes back through
 * updateBillingInfo. That method closes the screen with the result once no accounts remain.
 */
package com.dorrenia.wish.activity.cart.billing.paymentform.achbanktransfer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseBindingFragment
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.model.AchBillingInfo
import com.dorrenia.wish.databinding.AchManagePaymentsLayoutBinding
import com.dorrenia.wish.dialog.BaseDialogFragment
import com.dorrenia.wish.dialog.multibutton.DialogFactory
import com.dorrenia.wish.util2.IntentUtils

class AchManagePaymentsFragment : BaseBindingFragment<AchManagePaymentsActivity, AchManagePaymentsLayoutBinding>(), AchPaymentFormView.Listener {
    override fun getLayoutId(): Int = R.layout.ach_manage_payments_layout

    /**
     * Returning true tells the base class the back press is handled here. The result is set to
     * RESULT_OK with the form's current billing info, and then the screen is closed.
     */
    override fun hasCustomBack(): Boolean {
        val intent = Intent()
        wishActivity.setResult(Activity.RESULT_OK, intent)
        IntentUtils.putParcelableExtra(
            intent, "ExtraAchBillingInfo",
            binding.achPaymentForm.billingInfo
        )
        wishActivity.closeScreen()
        return true
    }

    override fun onBindingCreated(binding: AchManagePaymentsLayoutBinding) {
        // Fills the form from the billing info the activity holds and registers this fragment as
        // its listener. initialize is called only after setup has supplied that data and listener.
        binding.achPaymentForm.setup(wishActivity.billingInfo, false, false, this)
        binding.achPaymentForm.initialize()
    }

    fun updateBillingInfo(billingInfo: AchBillingInfo?) {
        val accounts = billingInfo?.braintreeAchInfoList
        // No accounts left: hand the billing info back and close the screen
        if (accounts.isNullOrEmpty() || accounts.size <= 0) {
            val intent = Intent()
            wishActivity.setResult(Activity.RESULT_OK, intent)
            IntentUtils.putParcelableExtra(intent, "ExtraAchBillingInfo", billingInfo)
            wishActivity.closeScreen()
        }
        // Runs even after closeScreen, so the form still gets the new info while the screen
        // finishes.
        binding.achPaymentForm.updateBillingInfo(billingInfo)
    }

    override fun handleReload() {
    }

    override fun handleResume() {
    }

    /**
     * Waits for the main fragment, the handler, before showing the dialog, because the delete call
     * is made through it.
     */
    override fun onAccountDeleted(cardId: String) {
        withMainFragment(object : BaseWishFragment.MainFragmentCallback<AchManagePaymentsActivity, AchManagePaymentsHandler> {
            override fun onMainFragmentReady(baseActivity: AchManagePaymentsActivity, serviceFragment: AchManagePaymentsHandler) {
                val dialog: DialogFactory<BaseActivity> = DialogFactory.createMultiButtonDialog(
                    requireContext().getString(R.string.delete_payment_method_question),
                    requireContext().getString(R.string.delete_not_affect_orders),
                    requireContext().getString(R.string.delete_payment),
                    R.drawable.secondary_button_selector
                )
                baseActivity.showDialog(dialog, object : BaseDialogFragment.DialogListener {
                    // resultCode and results are not checked, so any result logs a confirm and
                    // deletes the account, while a dismissal only logs a cancel.
                    override fun onResult(dialogFragment: BaseDialogFragment<*>, resultCode: Int, results: Bundle) {
                        EventTracker.EventName.CLICK_DELETE_BANK_ACCOUNT_CONFIRM.log()
                        serviceFragment.deleteBankAccount(cardId)
                    }

                    override fun onDismissed(dialogFragment: BaseDialogFragment<*>) {
                        EventTracker.EventName.CLICK_DELETE_BANK_ACCOUNT_CANCEL.log()
                    }
                })
            }
        })
    }
}
