/*
 * An option row that inflates a radio button, title and description into itself, with attach set
 * to true. Its owner fills in the text, enables or disables the row and sets the check mark from
 * outside.
 */
package com.dorrenia.wish.ui.button

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.wish.databinding.RadioOptionsItemBinding
import com.dorrenia.wish.util.inflater

class WishRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: RadioOptionsItemBinding = RadioOptionsItemBinding.inflate(inflater(), this, true)

    /**
     * The inner radio button is made unclickable, so taps reach this row's own click listener. The
     * enabled flag is applied to the row, the button and the title, but not to the description.
     */
    fun bind(title: String, description: String, enabled: Boolean) {
        binding.title.text = title
        binding.description.text = description
        isEnabled = enabled
        binding.radioButton.isClickable = false
        binding.radioButton.isEnabled = enabled
        binding.title.isEnabled = enabled
    }

    fun setChecked(checked: Boolean) {
        binding.radioButton.isChecked = checked
    }
}
