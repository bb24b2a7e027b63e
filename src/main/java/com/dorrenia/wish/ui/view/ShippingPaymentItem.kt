/*
 * A single row with a key label, a value, an optional value icon and a chevron. The key text is
 * read once from the ShippingPaymentItem styleable, and the caller sets the value and icon.
 * Getters expose the child views for callers that need to style them or attach listeners directly.
 */
package com.dorrenia.wish.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.wish.Styleables
import com.dorrenia.wish.databinding.ShippingPaymentItemBinding
import com.dorrenia.wish.util.ViewUtils

class ShippingPaymentItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = ShippingPaymentItemBinding.inflate(ViewUtils.inflater(this), this, true)

    companion object {
        const val TITLE = 0
    }

    init {
        val a = context.theme.obtainStyledAttributes(attrs, Styleables.ShippingPaymentItem, 0, 0)

        try {
            binding.key.text = a.getString(TITLE) ?: ""
        } finally {
            a.recycle()
        }
    }

    /**
     * These hand out the bound child views themselves, so any change made through them acts on
     * this row.
     */
    fun getChevron() = binding.icon
    fun getKey() = binding.key
    fun getValue() = binding.value

    fun setValue(value: String?) {
        binding.value.text = value
    }

    fun setValueIcon(@DrawableRes iconRes: Int?) {
        // Null hides the icon but leaves the old drawable in place; a non-null id sets the image
        // and shows it.
        iconRes?.let { binding.valueIcon.setImageResource(it) }

        ViewUtils.setVisible(binding.valueIcon, iconRes != null)
    }
}
