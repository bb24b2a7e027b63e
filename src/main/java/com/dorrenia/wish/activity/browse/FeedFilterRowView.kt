/*
 * Horizontal feed tile holding one row of filter chips. applyFilter binds a new FeedFilterAdapter
 * for the given filter id, and chips appear only once that adapter's updateFilters is called.
 */
package com.dorrenia.wish.activity.browse

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.home.R
import com.dorrenia.wish.databinding.FeedFilterRowViewBinding
import com.dorrenia.wish.feed.BaseFeedTileView
import com.dorrenia.wish.ui.recyclerview.decoration.ItemSpacingDecoration
import com.dorrenia.wish.util.ViewUtils

class FeedFilterRowView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseFeedTileView(context, attrs, defStyleAttr) {
    private val binding = FeedFilterRowViewBinding.inflate(
        ViewUtils.inflater(this), this, true
    )
    private lateinit var filterId: String
    var filterAdapter: FeedFilterAdapter? = null

    override fun load() {}
    override fun refresh() {}
    /**
     * Each call replaces the adapter, which drops any chips loaded into the previous one.
     */
    fun applyFilter(filter: String) {
        filterId = filter
        filterAdapter = FeedFilterAdapter(filterId)
        binding.recycler.apply {
            adapter = filterAdapter
        }
    }

    /**
     * Runs after binding is set up because it is declared below it, so the recycler already exists
     * here.
     */
    init {
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val padding = ViewUtils.getDimensionPixelSize(this, R.dimen.eight_padding)
            addItemDecoration(ItemSpacingDecoration(padding, 0, padding, 0))
        }
    }
}
