/*
 * Shows the Klarna pay-in-four payment option in the cart and decides once whether the cart
 * qualifies for it. On the first populate it reads the schedule, the minimum amount and the total
 * from the connector's cart context, then shows either the total and the installment schedule or a
 * conditions message built from the formatted minimum. Each case installs its own action-button
 * listener: the enabled one records the payment mode and submits, and the grayed-out one only
 * shows an error popup. Both cases then tell the cart service fragment to stop loading, so
 * setCartFragment has to be called before populate.
 */
package com.dorrenia.wish.activity.cart.billing.paymentform

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.CartActivity
import com.dorrenia.wish.activity.cart.CartFragment
import com.dorrenia.wish.activity.cart.CartServiceFragment
import com.dorrenia.wish.activity.cart.billing.PaymentMode
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.databinding.PayInFourFormBinding
import com.dorrenia.wish.model.AuctionPrice
import com.dorrenia.wish.model.KlarnaPayInFourLearnMoreInfo
import com.dorrenia.wish.model.PayInFourScheduleEntry
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util2.PreferenceStore
import java.util.Collections

class KlarnaPayInFourPaymentFormView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PaymentFormView(context, attrs, defStyleAttr) {

    private val binding = PayInFourFormBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var cartFragment: CartFragment

    /**
     * Stays at -1.0 until populate copies the cart's minimum; -1.0 is also the value that marks
     * pay in four as unavailable.
     */
    private var minCartAmountForPayInFour: Double = -1.0
    /**
     * Assigned only inside populate's connector block, and read later by the conditions text and
     * by GrayedOutClickListener at click time.
     */
    private lateinit var minAmountForPayInFourFormatted: String

    /**
     * Makes populate a one-time step; the flag is set even when no total was available, so later
     * calls change nothing.
     */
    private var loaded = false

    override fun initialize() {
        val padding = ViewUtils.getDimensionPixelSize(this, R.dimen.screen_padding)
        setPadding(padding, padding, padding, padding)
    }

    override fun getPaymentModeName(): String = PaymentMode.CartBillingEvent.KLARNA_PAY_IN_FOUR.name

    override fun populate(context: PaymentFormView.PaymentFormState) {
        if (!loaded) {
            // The defaults hold when there is no connector: an empty schedule and no total, which
            // skips all view setup below.
            var schedule: List<PayInFourScheduleEntry> = Collections.emptyList()
            var cartTotal: AuctionPrice? = null

            uiConnector?.let {
                val cartContext = it.cartContext
                schedule = cartContext.payInFourSchedule
                minCartAmountForPayInFour = cartContext.minCartAmountForPayInFour
                minAmountForPayInFourFormatted = cartContext.minCartAmountForPayInFourFormatted
                // A pay-in-four specific total takes precedence over the plain cart total when the
                // context provides one.
                cartTotal = cartContext.payInFourTotal ?: cartContext.total
            }

            cartTotal?.let {
                binding.apply {
                    // A minimum of -1 means pay in four is not available for this cart
                    if (minCartAmountForPayInFour != -1.0 && it.value >= minCartAmountForPayInFour) {
                        ViewUtils.show(title)
                        ViewUtils.show(currentCartTotalValue)
                        currentCartTotalValue.text = it.toFormattedString(false)

                        ViewUtils.hide(klarnaConditions)
                        ViewUtils.show(paymentSchedule)
                        paymentSchedule.setup(schedule)

                        setupEnabledClick()
                    } else {
                        ViewUtils.hide(paymentSchedule)
                        ViewUtils.hide(title)
                        ViewUtils.hide(currentCartTotalValue)

                        klarnaConditions.text = ViewUtils.getFormattedString(this@KlarnaPayInFourPaymentFormView,
                            R.string.pay_in_four_conditions,
                            minAmountForPayInFourFormatted)
                        ViewUtils.show(klarnaConditions)

                        setupDisabledClick()
                    }

                    // Runs in both branches; because cartFragment is lateinit, calling populate
                    // before setCartFragment throws UninitializedPropertyAccessException here.
                    cartFragment.withMainFragment(ServiceFragmentCallback)
                }
            }

            loaded = true
        }
    }

    fun setCartFragment(cartFragment: CartFragment) {
        this.cartFragment = cartFragment
    }

    private fun setupDisabledClick() {
        binding.apply {
            actionButton.setBackgroundColor(ViewUtils.getColor(this@KlarnaPayInFourPaymentFormView, R.color.wish_blue_light))

            // No listener is installed without a connector, since the grayed-out listener needs
            // one to show its popup.
            uiConnector?.let { connector ->
                actionButton.setOnClickListener(GrayedOutClickListener(connector, this@KlarnaPayInFourPaymentFormView))
            }
        }
    }

    private fun setupEnabledClick() {
        binding.actionButton.setOnClickListener {
            uiConnector?.let {
                // Keeps the previous mode from being overwritten with pay in four itself when the
                // button is tapped more than once.
                if (it.cartContext.paymentMode != "PaymentModeKlarnaPayInFour") {
                    it.cartContext.setPreviousPaymentMode(it.cartContext.paymentMode)
                }
            }
            PreferenceStore.setString("payment_mode", "PaymentModeKlarnaPayInFour")

            EventTracker.EventName.CLICK_USE_THIS_PAYMENT_METHOD_PAY_IN_FOUR_ENABLED.log()

            val currContext = context
            // A pending action on the cart activity takes priority; in that case the context is
            // not marked as pay-in-four-selected and the form is not submitted here.
            if (currContext is CartActivity && currContext.hasPendingAction()) {
                currContext.performPendingAction()
            } else {
                uiConnector?.let {
                    it.cartContext.setPayInFourSelected(true)
                    it.onFormSubmitted()
                }
            }
        }
    }

    fun setPaymentInfo(info: KlarnaPayInFourLearnMoreInfo) {
        binding.paymentInfo.setBodyText((info.body))
    }

    /**
     * Holds no state and no reference to the view, so a single shared object is enough for the
     * main-fragment callback.
     */
    private object ServiceFragmentCallback : BaseWishFragment.MainFragmentCallback<BaseActivity, CartServiceFragment> {
        override fun onMainFragmentReady(activity: BaseActivity, serviceFragment: CartServiceFragment) {
            serviceFragment.setLoading(false)
        }
    }

    /**
     * Reads the formatted minimum from the form view when clicked rather than when created, so the
     * message uses the value populate stored.
     */
    private class GrayedOutClickListener(
        private val connector: PaymentFormUiConnector,
        private val formView: KlarnaPayInFourPaymentFormView
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            EventTracker.EventName.CLICK_USE_THIS_PAYMENT_METHOD_PAY_IN_FOUR_DISABLED.log()

            val message = ViewUtils.getFormattedString(formView, R.string.installments_condition_grayed_out, formView.minAmountForPayInFourFormatted)
            connector.showErrorPopup(message)
        }

    }

}
