/*
 * Base cart dropdown widget. It inflates its own layout into itself and exposes the binding to
 * subclasses. It also toggles between a normal and an orange background and reads or writes the
 * dropdown label.
 */
package com.dorrenia.wish.dialog.quantitydropdown

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.databinding.CartFragmentQuantityDropdownBinding

open class QuantityDropdownView(context: Context, attrs: AttributeSet?, defStyleAttrs: Int) :
        ConstraintLayout(context, attrs, defStyleAttrs) {

    val binding = CartFragmentQuantityDropdownBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    /**
     * The setter swaps the background drawable before storing the flag. Assigning the same value
     * again still reapplies the drawable.
     */
    var highlighted = false
        set(value) {
            binding.root.setBackgroundResource(
                if (value) {
                    R.drawable.quantity_dropdown_selector_orange
                } else {
                    R.drawable.quantity_dropdown_selector
                }
            )

            field = value
        }

    /**
     * No backing field. The getter returns the label's current text as a string, and the setter
     * passes the value, including null, straight to setText.
     */
    var text: String?
        get() = binding.cartFragmentQuantityDropdownText.text.toString()
        set(value) {
            binding.cartFragmentQuantityDropdownText.setText(value)
        }
}
