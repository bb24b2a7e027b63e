/*
 * Shows the payments view inside the managing activity, setting it up from the fragment arguments
 * once the binding exists and cancelling its requests whenever the fragment stops.
 */
package com.dorrenia.wish.activity.managepayments

import com.dorrenia.home.R
import com.dorrenia.wish.auth.BaseBindingFragment
import com.dorrenia.wish.databinding.ManagePaymentsViewBinding

class ManagePaymentsFragment :
    BaseBindingFragment<ManagePaymentsActivity, ManagePaymentsViewBinding>() {
    override fun getLayoutId(): Int = R.layout.manage_payments_fragment

    override fun onBindingCreated(binding: ManagePaymentsViewBinding) {
        val managePaymentsView = binding.managePaymentsView
        // Missing arguments and a missing key both leave the flag false.
        managePaymentsView.hasMultiplePayments =
            arguments?.getBoolean("ExtraSelectPrimaryOption", false) ?: false
        // The view is set up first and only then asked to fetch payments.
        managePaymentsView.initializeUi()
        managePaymentsView.fetchPayments()
        managePaymentsView.setUiConnector(null)
    }

    override fun handleResume() {}
    override fun handlePause() {}
    override fun onStop() {
        super.onStop()
        // The fetch runs only once, when the binding is created, so requests cancelled here are
        // not restarted by a later start.
        binding.managePaymentsView.cancelRequests()
    }
}
