/*
 * Offers a radio-group choice between paying the total and paying in installments. The
 * installments schedule box is shown only while the installments option is selected. bind stores
 * the spec and callback, labels both buttons from paymentOptions and binds the schedule with place
 * "options". Each later selection toggles the schedule, logs the chosen option's impression with
 * its type and reports the button id to the callback. bind must run before any selection, because
 * select reads both lateinit fields.
 */
package com.dorrenia.wish.activity.cart.installments

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.model.PaylaterMultipleInstallment
import com.dorrenia.wish.databinding.InstallmentsSelectionBinding
import com.dorrenia.wish.ui.button.WishRadioButton
import com.dorrenia.wish.ui.button.WishRadioGroup
import com.dorrenia.wish.util.ViewUtils

class InstallmentsSelectionSection @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WishRadioGroup(context, attrs, defStyleAttr) {
    interface SelectionCallback {
        fun onSelected(id: Int)
    }

    private lateinit var selectionCallback: SelectionCallback
    private val binding: InstallmentsSelectionBinding
    private lateinit var spec: PaylaterMultipleInstallment

    override fun select(radioButton: WishRadioButton) {
        super.select(radioButton)

        when (radioButton.getId()) {
            R.id.option_installments -> {
                binding.schedules.setVisibility(VISIBLE)
                val paymentOptions = spec.paymentOptions
                if (paymentOptions != null) {
                    // paymentOptions index 1 is logged for the installments option and index 0 for
                    // pay total, so the list needs at least two entries.
                    val options = mapOf("type" to paymentOptions[1].type)
                    EventTracker.logEventIdWithExtras(paymentOptions[1].impressionEvent, options)
                }
            }

            R.id.option_pay_total -> {
                binding.schedules.setVisibility(GONE)
                val paymentOptions = spec.paymentOptions
                if (paymentOptions != null) {
                    val options = mapOf("type" to paymentOptions[0].type)
                    EventTracker.logEventIdWithExtras(paymentOptions[0].impressionEvent, options)
                }
            }

            else -> {}
        }

        selectionCallback.onSelected(radioButton.getId())
    }

    fun bind(spec: PaylaterMultipleInstallment, selectionCallback: SelectionCallback) {
        this.selectionCallback = selectionCallback
        this.spec = spec

        this.setupRadioButtons()

        setLayoutTransition(LayoutTransition())

        binding.schedules.bindSchedule(spec.installmentsScheduleSpec, "options")

        val paymentOptions = spec.paymentOptions
        if (paymentOptions != null) {
            // An option whose type is "paylater_disabled" is bound with false as the third
            // argument. Index 0 labels secondRadioButton and index 1 labels firstRadioButton.
            binding.secondRadioButton.bind(
                paymentOptions[0].title,
                paymentOptions[0].description,
                paymentOptions[0].type != "paylater_disabled"
            )
            binding.firstRadioButton.bind(
                paymentOptions[1].title,
                paymentOptions[1].description,
                paymentOptions[1].type != "paylater_disabled"
            )

            // Only index 0's impression is logged on bind. Index 1's impression is logged when the
            // installments option is selected.
            EventTracker.logEventId(paymentOptions[0].impressionEvent)
        }

        ViewUtils.show(this)
    }

    init {
        this.binding = InstallmentsSelectionBinding.inflate(ViewUtils.inflater(this), this, true)
    }
}
