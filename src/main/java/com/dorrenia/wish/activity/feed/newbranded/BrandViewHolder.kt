/*
 * Wraps the single ThemedTextView that BrandListAdapter creates for each row and styles it once in
 * init, so binding only has to set the text. Header holders are bold, 14-size text on a gray6
 * background with tight vertical padding. Item holders use larger 16-size text with taller rows.
 * Both kinds share the same thirty_two_padding horizontal inset, so header letters line up with
 * brand names.
 */
package com.dorrenia.wish.activity.feed.newbranded

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.home.R
import com.dorrenia.wish.ui.text.ThemedTextView
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.setTextSizeRes

sealed class BrandViewHolder(
    val textView: ThemedTextView,
) : RecyclerView.ViewHolder(textView) {
    class HeaderViewHolder(
        textView: ThemedTextView,
    ) : BrandViewHolder(textView) {
        init {
            textView.makeBold()
            textView.setTextSizeRes(R.dimen.text_size_fourteen)
            textView.setBackgroundResource(R.color.gray6)
            ViewUtils.setTextColorRes(textView, R.color.gray2)
            // Layout params are set here because the view is built in code without a parent;
            // MATCH_PARENT width makes the header background span the full row.
            textView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val paddingVertical = (ViewUtils.getDimensionPixelSize(textView, R.dimen.four_padding))
            val paddingAlign = (ViewUtils.getDimensionPixelSize(textView, R.dimen.thirty_two_padding))
            textView.setPadding(paddingAlign, paddingVertical, paddingAlign, paddingVertical)
        }
    }

    class ItemViewHolder(
        textView: ThemedTextView,
    ) : BrandViewHolder(textView) {
        init {
            textView.setTextSizeRes(R.dimen.text_size_sixteen)
            ViewUtils.setTextColorRes(textView, R.color.gray1)
            textView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Sixteen_padding above and below gives brand rows a larger touch area than headers,
            // which use four_padding.
            val paddingVertical = ViewUtils.getDimensionPixelSize(textView, R.dimen.sixteen_padding)
            val paddingAlign = ViewUtils.getDimensionPixelSize(textView, R.dimen.thirty_two_padding)
            textView.setPadding(paddingAlign, paddingVertical, paddingAlign, paddingVertical)
        }
    }
}
