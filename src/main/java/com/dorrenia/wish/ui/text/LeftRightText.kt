/*
 * Horizontal row of a left and a right text view, inflated from LeftRightTextBinding, with
 * matching side padding and matching top and bottom padding. The setters change text, bold style
 * and size on both views together. Only the right view can carry an icon.
 */
package com.dorrenia.wish.ui.text

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.widget.LinearLayout
import com.dorrenia.home.R
import com.dorrenia.wish.databinding.LeftRightTextBinding
import com.dorrenia.wish.util.getDimensionPixelSize
import com.dorrenia.wish.util.inflater

class LeftRightText : LinearLayout {
    private val binding: LeftRightTextBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = HORIZONTAL
        setPadding(
            getDimensionPixelSize(this, R.dimen.sixteen_padding),
            getDimensionPixelSize(this, R.dimen.four_padding),
            getDimensionPixelSize(this, R.dimen.sixteen_padding),
            getDimensionPixelSize(this, R.dimen.four_padding)
        )
        binding = LeftRightTextBinding.inflate(inflater(), this, true)
    }

    /**
     * Bold is only ever added: passing false leaves the current typefaces, so bold from an earlier
     * call stays.
     */
    fun setTexts(leftString: String, rightString: String, isBold: Boolean = true) {
        binding.leftText.text = leftString
        binding.rightText.text = rightString
        if (isBold) {
            binding.leftText.setTypeface(null, Typeface.BOLD)
            binding.rightText.setTypeface(null, Typeface.BOLD)
        }
    }

    fun setIcon(iconResId: Int) {
        // The icon is drawn at the left of the right text at its intrinsic size. The other sides
        // are cleared, and 0 removes the icon.
        binding.rightText.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0)
    }

    /**
     * The size is read as raw pixels, so pass a pixel value, for example from getDimension, rather
     * than an sp number.
     */
    fun setTextSize(textSize: Float) {
        binding.leftText.setTextSize(COMPLEX_UNIT_PX, textSize)
        binding.rightText.setTextSize(COMPLEX_UNIT_PX, textSize)
    }
}
