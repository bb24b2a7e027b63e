/*
 * Shows a pay-in-four payment option as a radio row with a schedule. It switches between an
 * enabled, selectable state and a disabled state that shows the minimum amount. bindPayInFour must
 * run first: it makes the view visible, stores minAmount, fills the schedule and wires the title
 * to a learn-more flow through the cart's main fragment. After that, enablePayInFour and
 * disablePayInFour toggle listeners, text and color, while selectPayInFour and resetPayInFour show
 * or hide the schedule together with the radio check.
 */
package com.dorrenia.wish.activity.cart.billing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.CartFragment
import com.dorrenia.wish.activity.cart.CartServiceFragment
import com.dorrenia.wish.analytics.EventTracker.EventName
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment.MainFragmentCallback
import com.dorrenia.wish.model.KlarnaPayInFourLearnMoreInfo
import com.dorrenia.wish.model.PayInFourScheduleEntry
import com.dorrenia.wish.databinding.KlarnaPayInFourBinding2
import com.dorrenia.wish.dialog.bottomsheet.KlarnaPayInFourLearnMoreDialog
import com.dorrenia.wish.util.ViewUtils

class KlarnaPayInFourPaymentStructure : ConstraintLayout {
    private val binding = KlarnaPayInFourBinding2.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set only by bindPayInFour. showLearnMoreSheet and disablePayInFour read it, so calling them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var minAmount: String

    private class LearnMoreClickListener(private val cartFragment: CartFragment) : OnClickListener {
        /**
         * Logs the click event first, then defers to the main fragment, which calls the callback
         * once it is ready.
         */
        override fun onClick(view: View) {
            EventName.CLICK_PAY_IN_FOUR_RADIO_BUTTON_LEARN_MORE.log()
            this.cartFragment.withMainFragment(LearnMoreCallback)
        }

        /**
         * Holds no state, so one shared object serves every listener. It asks the service fragment
         * to show the pay-in-four learn-more dialog, passing true.
         */
        object LearnMoreCallback : MainFragmentCallback<BaseActivity, CartServiceFragment> {
            override fun onMainFragmentReady(baseActivity: BaseActivity, serviceFragment: CartServiceFragment) {
                serviceFragment.showPayInFourLearnMoreDialog(true)
            }
        }
    }

    fun showLearnMoreSheet(info: KlarnaPayInFourLearnMoreInfo) {
        val dialog = KlarnaPayInFourLearnMoreDialog.create(context)
        dialog.setConditionsText(minAmount)
        dialog.bindDetails(info)
        dialog.show()
    }

    val isPayInFourChecked: Boolean
        get() = binding.radioButton.isChecked

    fun selectPayInFour() {
        ViewUtils.show(binding.scheduleView)
        binding.radioButton.isChecked = true
    }

    fun disablePayInFour() {
        binding.radioButton.isEnabled = false
        binding.dateText.setTextColor(ViewUtils.getColor(this, R.color.gray3_disabled))
        binding.dateText.text = ViewUtils.getString(this, R.string.pay_in_four_description)
        binding.amountText.text = ViewUtils.getString(this, R.string.pay_in_four_conditions, minAmount)
        // Both the row and the radio lose their listeners, so neither can re-select the option.
        // resetPayInFour then unchecks it and hides the schedule.
        this.setOnClickListener(null)
        binding.radioButton.setOnClickListener(null)
        resetPayInFour()
    }

    fun enablePayInFour(radioButtonListener: OnClickListener, installmentsAmount: String) {
        // The same listener goes on the whole row and on the radio, so a tap anywhere behaves the
        // same. Enabling neither checks the radio nor shows the schedule.
        this.setOnClickListener(radioButtonListener)
        binding.radioButton.setOnClickListener(radioButtonListener)

        binding.radioButton.isEnabled = true
        binding.dateText.text = ViewUtils.getString(this, R.string.pay_in_four_today, installmentsAmount)
        binding.amountText.text = ViewUtils.getString(this, R.string.pay_in_four_description)
        binding.dateText.setTextColor(ViewUtils.getColor(this, R.color.text_primary))
    }

    fun bindPayInFour(payInFourSchedule: List<PayInFourScheduleEntry>, cartFragment: CartFragment, minAmount: String) {
        ViewUtils.show(this)
        this.minAmount = minAmount

        // Replaces the schedule rows with this list.
        binding.scheduleView.setup(payInFourSchedule)
        binding.titleText.setOnClickListener(LearnMoreClickListener(cartFragment))
    }

    fun resetPayInFour() {
        ViewUtils.hide(binding.scheduleView)
        binding.radioButton.isChecked = false
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)
}
