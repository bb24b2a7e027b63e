/*
 * Header shown above the free-gift grid. Construction inflates its layout into itself as a
 * full-width, vertical white block. setup then fills the title from a spec, with the gift name
 * coloured inside it, and fills the description.
 */
package com.dorrenia.wish.activity.freegiftstoreua

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dorrenia.home.R
import com.dorrenia.wish.model.FreeGiftSpec
import com.dorrenia.wish.databinding.FreeGiftStoreUaHeaderBinding
import com.dorrenia.wish.util.ViewUtils

class FreeGiftHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    styleAttributeId: Int = 0
) : LinearLayout(context, attrs, styleAttributeId) {

    private val binding: FreeGiftStoreUaHeaderBinding = FreeGiftStoreUaHeaderBinding.inflate(ViewUtils.inflater(this), this, true).also {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        setBackgroundColor(ViewUtils.getColor(this, R.color.white))
    }

    /**
     * Colours only the first occurrence of s2 within s; for s "Get a free bag" and s2 "free bag",
     * the span covers 6 to 14. If s2 is absent, indexOf gives -1 and the text is returned with no
     * span.
     */
    private fun highlightSubstring(s: String, s2: String): SpannableString {
        val start = s.indexOf(s2)
        val end = start + s2.length

        val spannableText = SpannableString(s)
        if (start >= 0) {
            spannableText.setSpan(
                ForegroundColorSpan(ViewUtils.getColor(this, R.color.wish_blue)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableText
    }

    fun setup(spec: FreeGiftSpec) {
        val subtitle = highlightSubstring(spec.title, spec.freeGift)
        binding.title.text = subtitle
        binding.description.text = spec.description
    }
}
