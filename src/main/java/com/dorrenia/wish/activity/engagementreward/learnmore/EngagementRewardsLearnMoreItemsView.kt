/*
 * A vertical LinearLayout that renders learn-more items, one inflated row per
 * EngagementRewardLearnMoreItemSpec. setItems removes the existing rows before adding new ones, so
 * a second call replaces the list instead of appending to it. An empty list leaves the view with
 * no rows.
 */
package com.dorrenia.wish.activity.engagementreward.learnmore

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.dorrenia.wish.databinding.EngagmentRewardsLearnMoreItemBinding
import com.dorrenia.wish.util.getLayoutInflater
import com.dorrenia.wish.util.setMargins
import com.dorrenia.wish.util.setTextSpec

class EngagementRewardsLearnMoreItemsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    private fun createItemView(item: EngagementRewardLearnMoreItemSpec, hasMarginTop: Boolean): View {
        val layoutInflater = getLayoutInflater(this)

        // The row is inflated with this view as parent for its layout params but not attached;
        // addView in setItems attaches it.
        val binding =
            EngagmentRewardsLearnMoreItemBinding.inflate(
                layoutInflater,
                this,
                false
            )

        // When the flag is true, every row gets zero left and right margins, not only the first
        // row.
        if (hasMarginTop) {
            binding.container.setMargins(left = 0, right = 0)
        }

        binding.text.setTextSpec(item.text)
        binding.amount.setTextSpec(item.amount)
        // The amount text is marked font-resizable, while the description text keeps its default
        // setting.
        binding.amount.setFontResizable(true)

        return binding.root
    }

    fun setItems(items: List<EngagementRewardLearnMoreItemSpec>, isInSummaryCard: Boolean) {
        removeAllViews()
        for (spec in items) {
            addView(createItemView(spec, isInSummaryCard))
        }
    }
}
