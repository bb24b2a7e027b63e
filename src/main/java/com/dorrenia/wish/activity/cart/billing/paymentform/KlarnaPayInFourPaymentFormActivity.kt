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
import com.selviren.mobile.sdk.api.payments.a_2
import com.selviren.mobile.sdk.api.payments.b

class KlarnaPayInFourPaymentFormActivity: AppCompatActivity(), a_2 {
    private lateinit var binding: KlarnaPayInFourFormActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.klarna_pay_in_four_form_activity
        )
        binding.paymentView.apply {
            // The category string selects the Klarna pay-over-time flow for this view.
            category = "pay_over_time"
            h(this@KlarnaPayInFourPaymentFormActivity)
        }
        // The caller must supply the client token extra; without it this throws and the activity
        // crashes during creation.
        val clientToken = intent.getStringExtra("KlarnaPayInFourClientToken")!!
        // Second argument is the return URL the SDK uses to come back into the app after external
        // steps.
        binding.paymentView.f(
            clientToken,
            "wish-klarna-pay-in-four://klarna-pay-in-four-checkout"
        )
    }

    /**
     * Once the view has loaded, the spinner gives way to the text, and tapping that text dismisses
     * the payment view.
     */
    override fun i(view: KlarnaPaymentView) {
        hide(binding.progressBar)
        show(binding.text)
        binding.text.setOnClickListener(DismissClickListener(view))
    }

    override fun v(
        view: KlarnaPaymentView,
        approved: Boolean,
        authToken: String?,
        finalizeRequired: Boolean?
    ) {
        // An approved result with a token ends the form with RESULT_OK. Otherwise, only when
        // finalization is required is the finalize step invoked; any other case leaves the
        // activity open.
        if (approved && authToken != null) {
            val resultIntent = Intent()
            resultIntent.putExtra("KlarnaPayInFourAuthToken", authToken)
            setResult(RESULT_OK, resultIntent)
            finish()
        }
        else if (finalizeRequired == true) {
            view.e(null)
        }
    }

    /**
     * Any SDK error closes the form with RESULT_CANCELED and passes the SDK's message to the
     * caller.
     */
    override fun m(view: KlarnaPaymentView, error: b) {
        val resultIntent = Intent()
        resultIntent.putExtra("KlarnaPayInFourErrorMessage", error.getMessage())
        setResult(RESULT_CANCELED, resultIntent)
        finish()
    }

    override fun p(view: KlarnaPaymentView, approved: Boolean, authToken: String?) {
        val resultIntent = Intent()
        // Approval without a token counts as failure and returns the generic payment error string
        // instead.
        if (approved && authToken != null) {
            resultIntent.putExtra("KlarnaPayInFourAuthToken", authToken)
            setResult(RESULT_OK, resultIntent)
        } else {
            resultIntent.putExtra("KlarnaPayInFourErrorMessage", getString(R.string.general_payment_error))
            setResult(RESULT_CANCELED, resultIntent)
        }
        finish()
    }

    override fun u(view: KlarnaPaymentView, finalizeRequired: Boolean, authToken: String?) { }
    override fun x(view: KlarnaPaymentView, result: Boolean) { }
    override fun o(view: KlarnaPaymentView) {
        // The next authorization step is triggered with no extra data.
        view.g(null)
    }

    private class DismissClickListener(private val paymentView: KlarnaPaymentView) : View.OnClickListener {
        override fun onClick(view: View?) {
            paymentView.d(false, null)
        }
    }
}
