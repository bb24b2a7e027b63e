/*
 * Shows one sizing suggestion as a bordered card with sixteen padding that fills the parent's
 * width and wraps its content height, and opens a detail sheet when tapped. bind fills in the
 * title and subtitle and installs a click listener. That listener logs a click event and then
 * builds and shows a SizingSuggestionsBottomSheet with the same item, guarantee section and size
 * callback.
 */
package com.dorrenia.wish.activity.productdetails.sizingsuggestions

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.model.BrandedBuyerGuaranteeSection
import com.dorrenia.wish.databinding.SizingSuggestionResultItemViewBinding
import com.dorrenia.wish.util.ViewUtils

class SizingSuggestionResultView2(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this card
     * as soon as it is constructed.
     */
    private val binding: SizingSuggestionResultItemViewBinding =
        SizingSuggestionResultItemViewBinding.inflate(ViewUtils.inflater(this), this, true)

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        background = ViewUtils.getDrawable(this, R.drawable.listview_card_border)
        ViewUtils.getDimensionPixelSize(this, R.dimen.sixteen_padding).let {
            setPadding(it, it, it, it)
        }
    }

    fun bind(
        item: SizingSuggestionItemSpec,
        extra: BrandedBuyerGuaranteeSection?,
        selectSize: (String) -> Unit
    ) {
        binding.run {
            resultTitle.text = item.title
            resultSubtitle.text = item.subtitle
        }
        // Each bind replaces the previous listener, so a recycled card opens the sheet for the
        // item it was last bound to.
        setOnClickListener {
            EventTracker.EventName.CLICK_SIZING_SUGGESTIONS_RESULT.log()
            showDialog(item, extra, selectSize)
        }
    }

    private fun showDialog(
        item: SizingSuggestionItemSpec,
        extra: BrandedBuyerGuaranteeSection?,
        selectSize: (String) -> Unit
    ) {
        // A new sheet is built on every tap; none is kept between taps.
        val sheet = SizingSuggestionsBottomSheet.create(context, item, extra, selectSize)
        sheet.show()
    }
}
