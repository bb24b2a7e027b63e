/*
 * Builds the chips for one filter row from a parent filter's groups, shows each chip bold and
 * highlighted when selected, and turns a tap into a new selection posted to the activity's
 * BrowseViewModel2. updateFilters must run first to fill the list. A click only computes the
 * outgoing selection from the current list and never edits it, so the chips change only when
 * updateFilters is called again. Binding may also show a one-time ship-to-store tooltip.
 */
package com.dorrenia.wish.activity.browse

import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.home.R
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.data.config.AppConfig2
import com.dorrenia.wish.databinding.FeedFilterRowFilterViewBinding
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.dialog.AuctionTooltip
import com.dorrenia.wish.model.FeedFilter
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util2.PreferenceStore
import com.dorrenia.wish.util2.TypefaceUtil

/**
 * Adapter for one horizontal row of feed filter chips, keyed by filterId when a selection is
 * reported to BrowseViewModel2.
 */
class FeedFilterAdapter(private val filterId: String) :
    RecyclerView.Adapter<FilterViewHolder>() {
    /**
     * Read once per adapter; in single-select mode there is no All chip, and a tap posts only the
     * tapped filter, even if it is already selected.
     */
    private val useSingleSelect: Boolean = AppConfig2.getInstance().isFeedFilterSingleSelectEnabled()
    private var filters: List<RowFilter> = emptyList()
    private fun applyFilterSelection(activity: BaseActivity?, position: Int, rowFilter: RowFilter) {
        activity ?: return
        val viewModel = ViewModelProviders.of(activity).get(
            BrowseViewModel2::class.java
        )
        val filters: List<FeedFilter> = if (useSingleSelect) {
            listOfNotNull(rowFilter.filter)
        } else {
            // In multi-select mode index 0 is always the All chip, so tapping it clears every
            // filter.
            if (position == 0) {
                emptyList()
            } else {
                // The xor flips the tapped chip and keeps every other chip as it is: with A
                // selected and B not, tapping B posts [A, B] and tapping A posts []. The All chip
                // has a null filter, so mapNotNull drops it.
                this.filters.filter { (it == rowFilter) xor it.selected }
                    .mapNotNull { it.filter }
            }
        }
        viewModel.postFilterChange(filterId, filters)
    }

    private fun setFilters(newFilters: List<RowFilter>) {
        filters = newFilters
        notifyDataSetChanged()
    }

    private fun showShipToStoreTooltip(rowFilter: RowFilter, view: View) {
        // The seen flag is set even when no activity is found, so the tooltip is tried at most
        // once while the flag stays stored.
        if (rowFilter.filter?.getFilterId() == "ship_to_store__tab" &&
            !PreferenceStore.getBoolean("ShipToStoreFeedTooltipSeen") &&
            AppConfig2.getInstance().isShipToStoreTooltipEnabled()
        ) {
            ViewUtils.getBaseActivity(view)?.let { activity ->
                AuctionTooltip.make(
                    ViewUtils.getString(view, R.string.ship_to_store_tooltip),
                    2
                ).apply {
                    setBackgroundColor(ViewUtils.getColor(view, R.color.gray1))
                    setGravity(Gravity.START)
                    setDismissOnTouch(true)
                    setPadding(ViewUtils.getDimensionPixelSize(view, R.dimen.sixteen_padding))
                }.show(activity, view)
            }
            PreferenceStore.setBoolean(
                "ShipToStoreFeedTooltipSeen",
                true
            )
            EventTracker.EventName.IMPRESSION_SHIP_TO_STORE_FILTER_TOOLTIP.log()
        }
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val rowFilter = filters[position]
        val view = holder.binding.root
        showShipToStoreTooltip(rowFilter, view)
        val binding: FeedFilterRowFilterViewBinding = holder.binding
        binding.text.apply {
            // A null filter marks the All chip.
            text = rowFilter.filter?.getName() ?: ViewUtils.getString(this, R.string.all)
            typeface = TypefaceUtil.getTypeface(if (rowFilter.selected) Typeface.BOLD else Typeface.NORMAL)
            ViewUtils.setTextColorRes(this, if (rowFilter.selected) R.color.white else R.color.gray2)
            this.isSelected = rowFilter.selected
        }
        binding.root.setOnClickListener {
            applyFilterSelection(ViewUtils.getBaseActivity(binding.root), position, rowFilter)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(
            FeedFilterRowFilterViewBinding.inflate(LayoutInflater.from(parent.context))
        )
    }

    fun updateFilters(parentFilter: FeedFilter, selectedFilters: List<FeedFilter>) {
        val selectedFiltersSet = selectedFilters.toSet()
        // A chip counts as selected only if its filter is in selectedFilters by set membership; a
        // parent with no groups yields an empty row.
        var rowFilters = parentFilter.getFilterGroups()?.flatMap { option -> option.getFilters() }
            ?.map { RowFilter(it, selectedFiltersSet.contains(it)) } ?: emptyList()
        if (useSingleSelect) {
            setFilters(rowFilters)
        } else {
            val isAnySelectedChildFilter = rowFilters.any { it.selected }
            // All is selected exactly when no child chip is, and it sits at index 0, which
            // applyFilterSelection relies on.
            val rowAllFilter = RowFilter(null, !isAnySelectedChildFilter)
            rowFilters = rowFilters.toMutableList()
                .apply {
                    add(0, rowAllFilter)
                }
            setFilters(rowFilters)
        }
    }
}
