/*
 * Hosts a payment view for a pay-in-four form and hands its outcome back to the caller as an
 * activity result. onCreate sets the category, registers this activity as the callback and
 * initializes the view with a client token taken from the intent. onInitialized then loads the
 * form, and onLoaded reveals a text that authorizes on tap. An approved authorization or
 * finalization with a token returns RESULT_OK with the token under KlarnaPayInFourAuthToken, while
 * an error or a finalization without approval and token returns RESULT_CANCELED with a message
 * under KlarnaPayInFourErrorMessage.
 */
package com.dorrenia.wish.activity.cart.billing.paymentform

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.dorrenia.home.R
import com.dorrenia.wish.databinding.KlarnaPayInFourFormActivityBinding
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.show
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentCallback
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentError

class KlarnaPayInFourPaymentFormActivity: AppCompatActivity(), KlarnaPaymentCallback {
    private lateinit var binding: KlarnaPayInFourFormActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.klarna_pay_in_four_form_activity
        )
        binding.paymentView.apply {
            category = "pay_over_time"
            // The callback is registered before initialize is called below.
            registerPaymentViewCallback(this@KlarnaPayInFourPaymentFormActivity)
        }
        // The caller must supply this extra; if it is missing, !! throws a NullPointerException
        // and onCreate fails.
        val clientToken = intent.getStringExtra("KlarnaPayInFourClientToken")!!
        binding.paymentView.initialize(
            clientToken,
            "wish-klarna-pay-in-four://klarna-pay-in-four-checkout"
        )
    }

    /**
     * Once the view has loaded, the spinner gives way to the text, and tapping that text authorizes
     * the payment.
     */
    override fun onLoaded(view: KlarnaPaymentView) {
        hide(binding.progressBar)
        show(binding.text)
        binding.text.setOnClickListener(AuthorizeClickListener(view))
    }

    override fun onAuthorized(
        view: KlarnaPaymentView,
        approved: Boolean,
        authToken: String?,
        finalizeRequired: Boolean?
    ) {
        // Approval alone is not enough, because a null token falls through to the finalize check.
        if (approved && authToken != null) {
            val resultIntent = Intent()
            resultIntent.putExtra("KlarnaPayInFourAuthToken", authToken)
            setResult(RESULT_OK, resultIntent)
            finish()
        }
        else if (finalizeRequired == true) {
            view.finalize(null)
        }
    }

    /**
     * Every error ends the activity with RESULT_CANCELED and the view's own error message.
     */
    override fun onErrorOccurred(view: KlarnaPaymentView, error: KlarnaPaymentError) {
        val resultIntent = Intent()
        resultIntent.putExtra("KlarnaPayInFourErrorMessage", error.getMessage())
        setResult(RESULT_CANCELED, resultIntent)
        finish()
    }

    override fun onFinalized(view: KlarnaPaymentView, approved: Boolean, authToken: String?) {
        val resultIntent = Intent()
        // For example, approved true with a null token still returns RESULT_CANCELED with the
        // general payment error string.
        if (approved && authToken != null) {
            resultIntent.putExtra("KlarnaPayInFourAuthToken", authToken)
            setResult(RESULT_OK, resultIntent)
        } else {
            resultIntent.putExtra("KlarnaPayInFourErrorMessage", getString(R.string.general_payment_error))
            setResult(RESULT_CANCELED, resultIntent)
        }
        finish()
    }

    /**
     * Reauthorization and payment review results are not acted on here.
     */
    override fun onReauthorized(view: KlarnaPaymentView, approved: Boolean, authToken: String?) { }
    override fun onLoadPaymentReview(view: KlarnaPaymentView, result: Boolean) { }
    override fun onInitialized(view: KlarnaPaymentView) {
        // Once initialized, the form is loaded with no session data.
        view.load(null)
    }

    /**
     * Holds the payment view so that a tap on the text authorizes through it, with false and null
     * passed to authorize.
     */
    private class AuthorizeClickListener(private val paymentView: KlarnaPaymentView) : View.OnClickListener {
        override fun onClick(view: View?) {
            paymentView.authorize(false, null)
        }
    }
}
