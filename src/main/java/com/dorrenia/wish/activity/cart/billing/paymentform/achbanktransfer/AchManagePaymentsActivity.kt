/*
 * Screen for managing saved ACH bank accounts, pairing a fragment with a handler under a fixed
 * title. createIntent stores the billing info as an extra, and billingInfo reads that same extra
 * back on each access.
 */
package com.dorrenia.wish.activity.cart.billing.paymentform.achbanktransfer

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.dorrenia.home.R
import com.dorrenia.wish.auth.BaseActivity2
import com.dorrenia.wish.model.AchBillingInfo

class AchManagePaymentsActivity : BaseActivity2() {
    companion object {
        fun createIntent(context: Context, billingInfo: AchBillingInfo): Intent {
            return Intent(context, AchManagePaymentsActivity::class.java).apply {
                // The key must match the one read by billingInfo below.
                putExtra("ExtraAchBillingInfo", billingInfo)
            }
        }
    }

    override fun createMainFragment(): AchManagePaymentsFragment {
        return AchManagePaymentsFragment()
    }

    override fun createPresenter(): AchManagePaymentsHandler {
        return AchManagePaymentsHandler()
    }

    override fun getActionBarTitle(): String {
        return getString(R.string.manage_bank_accounts)
    }

    val billingInfo: AchBillingInfo
        get() = intent.getParcelableExtra<Parcelable>("ExtraAchBillingInfo") as AchBillingInfo
}
