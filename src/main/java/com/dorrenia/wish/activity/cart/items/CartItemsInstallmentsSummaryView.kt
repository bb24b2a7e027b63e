/*
 * Two-line summary for an installments plan. bindValues writes the installment and interest
 * strings exactly as given, with no formatting.
 */
package com.dorrenia.wish.activity.cart.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dorrenia.wish.databinding.CartItemsInstallmentsSummaryBinding

class CartItemsInstallmentsSummaryView : LinearLayout {
    /**
     * Inflated from the view's own context and attached to this layout at construction.
     */
    private val binding = CartItemsInstallmentsSummaryBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    fun bindValues(value: String, interest: String) {
        binding.installmentsValue.text = value
        binding.interestValue.text = interest
    }
}
