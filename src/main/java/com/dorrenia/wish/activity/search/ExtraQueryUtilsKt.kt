/*
 * Helpers for extra search queries. They join query texts, build the horizontal pill RecyclerView
 * for ExtraQueryPillAdapter, and group query texts by type. Each query's text is its key, falling
 * back to its display name, as in ExtraQueryTextMapper.
 */
package com.dorrenia.wish.activity.search

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.home.R
import com.dorrenia.wish.model.ExtraSearchQueryModel
import com.dorrenia.wish.ui.recyclerview.decoration.ItemSpacingDecoration
import com.dorrenia.wish.util.getDimensionPixelSize2

/**
 * For example, a query with key "a" and one with no key but display name "Red" join to "a,Red". An
 * empty list gives an empty string.
 */
fun joinExtraQueries(extraSearchQueries: List<ExtraSearchQueryModel>) =
    extraSearchQueries.joinToString(",", transform = ExtraQueryTextMapper)


fun createPillRecyclerView(
    context: Context?,
    adapter: ExtraQueryPillAdapter?,
): RecyclerView? {
    val pillViewPadding = context?.getDimensionPixelSize2(R.dimen.six_padding)
    val pillVertPadding = context?.getDimensionPixelSize2(R.dimen.eight_padding)
    val pillsViewHorizPadding = context?.getDimensionPixelSize2(R.dimen.twelve_padding)

    val pillsViewHeight = context?.getDimensionPixelSize2(R.dimen.search_pills_view_height)

    // Returns null when the context or adapter is null, or when any dimension lookup gives null.
    return if (context != null &&
        pillViewPadding != null &&
        pillVertPadding != null &&
        pillsViewHorizPadding != null &&
        pillsViewHeight != null &&
        adapter != null
    ) {
        RecyclerView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                pillsViewHeight
            )

            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            setBackgroundResource(R.color.white)
            setPadding(
                pillsViewHorizPadding,
                pillVertPadding,
                pillsViewHorizPadding,
                pillVertPadding
            )
            // Lets pills scroll through the horizontal padding instead of being cut off at its
            // edge.
            clipToPadding = false
            addItemDecoration(ItemSpacingDecoration(0, 0, pillViewPadding, 0))
            this.adapter = adapter
        }
    } else null
}

/**
 * Always returns a new map, including for null or empty input. For example, type "color" with key
 * "red" plus type "color" with only display name "Blue" give {color=[red, Blue]}. A null type is
 * kept as its own key.
 */
fun Set<ExtraSearchQueryModel>?.groupExtraQueryTexts(): MutableMap<String?, MutableList<String>> {
    val grouped = mutableMapOf<String?, MutableList<String>>()
    if (isNullOrEmpty()) {
        return grouped
    }

    this.forEach { query ->
        if (grouped[query.type] == null) {
            grouped[query.type] =
                mutableListOf()
        }
        grouped[query.type]?.add(
            query.key ?: query.displayName?.text.orEmpty()
        )
    }

    return grouped
}
