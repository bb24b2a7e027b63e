/*
 * Runs a two-step dialog that adds and verifies an email for a cash-out option. The dialog starts
 * in ADD_EMAIL, where the address is sent through the host's service fragment. Replies come back
 * through onEmailSent, onSuccessResult or onError. A first onEmailSent moves the dialog to VERIFY,
 * where a code is sent together with the saved email. Success closes the dialog, handing updated
 * options back under a request code that getResult reads.
 */
package com.dorrenia.wish.activity.engagementreward.cashout

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrenia.home.R
import com.dorrenia.wish.activity.engagementreward.cashout.payment.CashoutMethod
import com.dorrenia.wish.activity.engagementreward.cashout.payment.CashoutOption
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.data.datacenter.ProfileDataCenter
import com.dorrenia.wish.databinding.EngagementRewardChangeEmailDialogFragmentBinding
import com.dorrenia.wish.dialog.BaseDialogFragment
import com.dorrenia.wish.util.getColor
import com.dorrenia.wish.util.gone
import com.dorrenia.wish.util.setVisible
import com.dorrenia.wish.util.visible
import com.dorrenia.wish.util2.EditTextUtils
import kotlinx.android.parcel.Parcelize

class ChangeEmailFragment : BaseDialogFragment<BaseActivity>() {
    /**
     * Reports the dialog as not cancelable, leaving the close image as the shown way to leave.
     */
    override fun isCancelable() = false

    private lateinit var binding: EngagementRewardChangeEmailDialogFragmentBinding
    private var email: String? = null

    /**
     * Any non-null service fragment is cast to EngagementRewardCashOutRequests, so the host must
     * provide that type. A missing activity or fragment gives null.
     */
    private val serviceFragment: EngagementRewardCashOutRequests?
        get() = wishActivity?.getServiceFragment()?.let { it as EngagementRewardCashOutRequests }

    /**
     * Read lazily from the arguments that newInstance sets. If "ArgOption" is absent, checkNotNull
     * throws on first use.
     */
    private val option: CashoutOption by lazy { checkNotNull(requireArguments().getParcelable<CashoutOption>("ArgOption")) }

    /**
     * Only onEmailSent moves this forward, and it never goes back.
     */
    private var step: Step = Step.ADD_EMAIL

    /**
     * Each step change hides any earlier error before the new step's views are set up.
     */
    private fun updateStep() {
        binding.errorMessage.gone()
        when (step) {
            Step.ADD_EMAIL -> showAddEmailStep()
            Step.VERIFY -> showVerifyStep()
        }
    }

    private fun setLoading(loading: Boolean) {
        binding.loadingGroup.setVisible(loading)
    }

    private fun showAddEmailStep() {
        val email = ProfileDataCenter.getInstance().email
        // For WISH_CASH with an email already on the profile, the form is skipped and that email
        // is sent at once. It is stored in the field so resend and verify can reuse it.
        if (option.method == CashoutMethod.WISH_CASH && !email.isNullOrEmpty()) {
            this.email = email
            submitEmail(email)
            return
        }

        val emailModal = option.emailModalInfo

        binding.title.setText(emailModal.title)
        binding.subtitle.setText(emailModal.message)
        binding.input.setHint(emailModal.hint)
        binding.actionButton.setText(emailModal.button)
        binding.actionButton.setOnClickListener {
            EventTracker.EventName.CLICK_WISH_PARTNER_CASH_OUT_PAYPAL_SETUP_ACCOUNT_NEXT.log()
            val enteredEmail = EditTextUtils.getText(binding.input)
            when {
                enteredEmail.isNullOrEmpty() -> {
                    binding.errorMessage.setText(R.string.please_enter_email)
                    binding.errorMessage.setTextColor(binding.root.getColor(R.color.red))
                    binding.errorMessage.visible()
                }
                else -> {
                    this.email = enteredEmail
                    submitEmail(enteredEmail)
                }
            }
        }

        // The resend link only belongs to the verify step.
        binding.submitText.gone()
    }

    private fun showVerifyStep() {
        // Clears the typed email so the same field can take the code.
        binding.input.setText(null)
        binding.input.setHint(R.string.enter_verification_code)
        binding.actionButton.setText(R.string.verify)
        binding.actionButton.setOnClickListener {
            val verificationCode = EditTextUtils.getText(binding.input)
            EventTracker.EventName.CLICK_WISH_PARTNER_CASH_OUT_PAYPAL_SETUP_ACCOUNT_VERIFY.log()
            if (TextUtils.isEmpty(verificationCode)) {
                binding.errorMessage.setText(getString(R.string.please_enter_verification_code))
                binding.errorMessage.setTextColor(it.getColor(R.color.red))
                binding.errorMessage.visible()
            } else {
                // The email field is set whenever a send happens in ADD_EMAIL, and VERIFY is only
                // reached after such a send, so checkNotNull holds here.
                submitVerification(checkNotNull(email), verificationCode)
            }
        }

        binding.submitText.setText(R.string.resend_email)
        binding.submitText.setOnClickListener {
            EventTracker.EventName.CLICK_WISH_PARTNER_CASH_OUT_PAYPAL_SETUP_ACCOUNT_RESEND_EMAIL.log()
            submitEmail(checkNotNull(email))
        }
        binding.submitText.visible()
    }

    /**
     * Shows the loading overlay. Nothing is sent when there is no service fragment.
     */
    private fun submitVerification(email: String, token: String) {
        setLoading(true)
        serviceFragment?.saveAccount(email, token, option.method)
    }

    private fun submitEmail(email: String) {
        setLoading(true)
        serviceFragment?.verifyEmail(email, option.method)
    }

    /**
     * These views are touched directly, unlike in onError, so callers must run this on the UI
     * thread. Null options close the dialog with no result. Otherwise the options and texts are
     * packed as a SuccessResult for getResult.
     */
    fun onSuccessResult(options: ArrayList<CashoutOption>?, successTitle: String, successMessage: String) {
        setLoading(false)

        if (options != null) {
            val bundle =
                Bundle().apply {
                    putParcelable(
                        "ResultOptions", SuccessResult(
                            options = options,
                            successTitle = successTitle,
                            successMessage = successMessage
                        )
                    )
                }
            dismissWithResult(R.id.aer_result_options_changed, bundle)
        } else {
            dismiss()
        }
    }

    /**
     * A first send moves to VERIFY and shows the returned title and subtitle. Any later send is a
     * resend, shown as a green note in the error view.
     */
    fun onEmailSent(successTitle: String, successMessage: String) {
        setLoading(false)
        when (step) {
            Step.ADD_EMAIL -> {
                this.step = Step.VERIFY
                binding.title.setText(successTitle)
                binding.subtitle.setText(successMessage)
                updateStep()
            }
            else -> {
                binding.errorMessage.setTextColor(binding.errorMessage.getColor(R.color.green))
                binding.errorMessage.setText(getString(R.string.email_sent))
                binding.errorMessage.visible()
            }
        }
    }

    /**
     * Posts the view updates to the UI thread. With no activity it returns null and nothing is
     * shown.
     */
    fun onError(errorMessage: String): Unit? {
        return wishActivity?.runOnUiThread {
            setLoading(false)
            binding.errorMessage.setTextColor(binding.errorMessage.getColor(R.color.red))
            binding.errorMessage.text = errorMessage
            binding.errorMessage.visible()
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding must be set before updateStep or any callback, since it is lateinit.
        binding = EngagementRewardChangeEmailDialogFragmentBinding.inflate(inflater, container, false)

        binding.closeImage.setOnClickListener {
            EventTracker.EventName.CLICK_WISH_PARTNER_CASH_OUT_PAYPAL_SETUP_ACCOUNT_X.log()
            dismissDialog()
        }

        // Shows the first step, which for WISH_CASH with a profile email sends a request while the
        // view is still being created.
        updateStep()

        EventTracker.EventName.IMPRESSION_WISH_PARTNER_CASH_OUT_PAYPAL_SETUP_MODULE.log()

        return binding.root
    }

    private enum class Step {
        ADD_EMAIL, VERIFY
    }

    /**
     * Parcelable so it can travel in the result bundle under "ResultOptions".
     */
    @Parcelize
    data class SuccessResult(
        val options: ArrayList<CashoutOption>,
        val successTitle: String,
        val successMessage: String
    ) : Parcelable

    companion object {
        @JvmStatic
        fun newInstance(cashOutOption: CashoutOption): ChangeEmailFragment {
            return ChangeEmailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ArgOption", cashOutOption)
                }
            }
        }

        @JvmStatic
        fun getResult(requestCode: Int, results: Bundle): SuccessResult? {
            return when (requestCode) {
                R.id.aer_result_options_changed -> {
                    results.getParcelable("ResultOptions")
                }
                else -> null
            }
        }
    }
}
