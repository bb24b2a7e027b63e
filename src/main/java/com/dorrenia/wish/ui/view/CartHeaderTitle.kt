/*
 * A section header with a title, an optional clickable subtitle and a top divider over a gray
 * background. The first title and subtitle come from the CartHeaderTitle styleable in XML and
 * default to empty text. The public setters later change the text, show or hide the subtitle and
 * divider, and set how the subtitle responds to clicks.
 */
package com.dorrenia.wish.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.dorrenia.home.R
import com.dorrenia.wish.Styleables
import com.dorrenia.wish.databinding.CartHeaderTitleBinding
import com.dorrenia.wish.util.ViewUtils

class CartHeaderTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle){

    private val binding = CartHeaderTitleBinding.inflate(ViewUtils.inflater(this), this, true)

    init {
        binding.root.setBackgroundColor(ViewUtils.getColor(this, R.color.gray6))
        // Index 1 of the styleable feeds the title and index 0 feeds the subtitle; recycle in
        // finally releases the TypedArray even if reading throws.
        val a = context.theme.obtainStyledAttributes(attrs, Styleables.CartHeaderTitle, 0,0)
        try {
            binding.headerViewSectionTitle.text = a.getString(1) ?: ""
            binding.headerViewSectionSubtitle.text = a.getString(0) ?: ""
        } finally {
            a.recycle()
        }
    }

    fun setSubtitleVisible(visible: Boolean) {
        ViewUtils.setVisible(binding.headerViewSectionSubtitle, visible)
    }

    fun setDividerVisible(visible: Boolean) {
        ViewUtils.setVisible(binding.dividerTop, visible)
    }

    fun setSubtitleClickListener(clickListener: View.OnClickListener) {
        binding.headerViewSectionSubtitle.setOnClickListener(clickListener)
    }

    fun setText(text: CharSequence?) {
        binding.headerViewSectionTitle.text = text
    }

    /**
     * The TextView resolves the resource, so an unknown id throws Resources.NotFoundException.
     */
    fun setText(@StringRes stringRes: Int) {
        binding.headerViewSectionTitle.setText(stringRes)
    }

}
