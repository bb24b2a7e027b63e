/*
 * Feeds a RecyclerView with result cards, one per suggestion. setResultState swaps in the
 * suggestions, the guarantee section and the size callback together, then redraws the whole list.
 * onBindViewHolder sizes each card and passes those three values to it.
 */
package com.dorrenia.wish.activity.productdetails.sizingsuggestions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.wish.model.BrandedBuyerGuaranteeSection
import com.dorrenia.wish.ui.recyclerview.SingleViewHolder
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util2.ScreenUtil

class SizingSuggestionsAdapter :
    RecyclerView.Adapter<SingleViewHolder<SizingSuggestionResultView2>>() {
    /**
     * Starts empty with a no-op callback, so the list shows nothing until setResultState is
     * called.
     */
    private var items = emptyList<SizingSuggestionItemSpec>()
    private var country: BrandedBuyerGuaranteeSection? = null
    private var onSelectSize: (String) -> Unit = {}

    override fun onBindViewHolder(
        holder: SingleViewHolder<SizingSuggestionResultView2>,
        position: Int
    ) {
        val view = holder.view
        // With several results each card takes three quarters of the screen width
        val width = if (items.size > 1) {
            // On a 1080-pixel-wide screen this gives 1080 * 3 / 4 = 810 pixels; integer division
            // drops any remainder.
            ScreenUtil.getScreenWidth(view.context) * 3 / 4
        } else {
            RecyclerView.LayoutParams.MATCH_PARENT
        }
        // The width is set on every bind because a recycled card may last have been sized for a
        // different item count.
        ViewUtils.updateLayoutParams(view) {
            this.width = width
        }

        view.bind(items[position], country, onSelectSize)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SingleViewHolder<SizingSuggestionResultView2> {
        return SingleViewHolder(SizingSuggestionResultView2(parent.context))
    }

    override fun getItemCount(): Int = items.size

    fun setResultState(resultState: SizingSuggestionsResultState, selectSize: (String) -> Unit) {
        items = resultState.suggestions
        country = resultState.confidenceSection
        onSelectSize = selectSize
        notifyDataSetChanged()
    }
}
