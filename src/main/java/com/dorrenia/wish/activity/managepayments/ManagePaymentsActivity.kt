/*
 * Hosts the payment-management screen: the fragment it creates gets the launching intent's extras
 * as its arguments, and the screen reports its impression as MANAGE_PAYMENTS under a localized
 * action bar title.
 */
package com.dorrenia.wish.activity.managepayments

import com.dorrenia.home.R
import com.dorrenia.wish.auth.BaseActivity2
import com.dorrenia.wish.device.Screen

class ManagePaymentsActivity : BaseActivity2() {
    override fun createMainFragment(): ManagePaymentsFragment {
        val fragment = ManagePaymentsFragment()
        fragment.arguments = intent.extras
        return fragment
    }

    override fun getImpressionScreen(): Screen {
        return Screen.MANAGE_PAYMENTS
    }

    override fun getActionBarTitle(): String {
        return getString(R.string.manage_payments)
    }
}
