/*
 * Vertical block with a header text and a description text, inflated from
 * TitleDescriptionTextBinding. It is padded on the left, top and right but not the bottom. Callers
 * fill both texts through setHeaderAndDescription.
 */
package com.dorrenia.wish.ui.text

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dorrenia.home.R
import com.dorrenia.wish.databinding.TitleDescriptionTextBinding
import com.dorrenia.wish.util.getDimensionPixelSize
import com.dorrenia.wish.util.inflater

class HeaderDescriptionView : LinearLayout {
    private val binding: TitleDescriptionTextBinding

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = VERTICAL
        setPadding(
            getDimensionPixelSize(this, R.dimen.twenty_four_padding),
            getDimensionPixelSize(this, R.dimen.sixteen_padding),
            getDimensionPixelSize(this, R.dimen.twenty_four_padding),
            0
        )
        // attachToRoot true adds the inflated views as children of this layout. binding is a val,
        // so it is assigned here before any setter can use it.
        binding = TitleDescriptionTextBinding.inflate(inflater(), this, true)
    }

    fun setHeaderAndDescription(headerString: String, descriptionString: String) {
        binding.headerText.text = headerString
        binding.descriptionText.text = descriptionString
    }
}
