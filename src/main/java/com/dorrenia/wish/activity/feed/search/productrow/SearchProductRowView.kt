/*
 * Shows a horizontal row of products from a search query at the top of a search feed. bind reads
 * the row spec, starts observing the view model's state and asks it to load products. Each state
 * the view model emits reaches renderState, which hides or shows the row, logs an impression and
 * builds a fresh adapter. The view model is tied to the activity, so every row bound in the same
 * activity shares one state stream.
 */
package com.dorrenia.wish.activity.feed.search.productrow

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dorrenia.wish.activity.orderconfirmed.ProductRowAdapter
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.feed2.ProductEventTracker
import com.dorrenia.wish.feed.BaseFeedTileView
import com.dorrenia.wish.model.SearchRowSpec
import com.dorrenia.wish.databinding.ProductRowBannerViewBinding
import com.dorrenia.wish.util.LiveDataAttachListener
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.setTextSpec

class SearchProductRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseFeedTileView(context, attrs, defStyle) {
    /**
     * Inflated with attachToRoot true, so the banner layout becomes this view's child as soon as
     * the view is built.
     */
    private val binding = ProductRowBannerViewBinding.inflate(ViewUtils.inflater(this), this, true)
    /**
     * Row source given to the adapter; bind replaces it with spec.rowIdentifier when that is not
     * null.
     */
    private var feedTitle: String = ProductEventTracker.FeedType.PRODUCT_ROW.toString()
    /**
     * Accumulates across binds, because entries are added but never removed: spec.extraInfo
     * entries plus the "products" key that each render writes.
     */
    private val impressionParams: MutableMap<String, String> = mutableMapOf()

    override fun load() {}

    /**
     * Lazy and scoped to the host activity, so it needs the view to sit in an activity; the first
     * access happens in bind.
     */
    private val viewModel by lazy {
        val activity = ViewUtils.requireActivity(this)
        ViewModelProviders.of(activity).get(SearchProductRowViewModel::class.java)
    }

    override fun refresh() {}

    /**
     * Called for every non-null state; each call replaces the list's adapter rather than updating
     * the old one.
     */
    fun renderState(state: SearchProductRowHeaderViewState) {
        // An errored state hides the whole row and returns early, so no impression is logged and
        // the progress bar is left as it was.
        if (state.isErrored == true) {
            ViewUtils.hide(this)
            return
        }

        val productList = state.products
        // An empty list hides the row, but the impression is still logged and an adapter is still
        // built for it.
        ViewUtils.setVisible(this, !productList.isNullOrEmpty())

        ViewUtils.hide(binding.progressBar)
        // Uses joinToString's default ", " separator, and a null name becomes an empty entry, so
        // names "A", null, "B" give "A, , B".
        impressionParams["products"] =
            productList.joinToString { it.name ?: "" }
        EventTracker.EventName.IMPRESSION_SEARCH_PRODUCT_ROW.logWithMap(impressionParams)
        val adapter = ProductRowAdapter(
            ViewUtils.requireBaseActivity(this),
            productList,
            ProductRowAdapter.RowType.SEARCH_HEADER_ROW,
            null,
            null,
            null,
            impressionParams,
            false,
        )
        adapter.setDefaultRowSource(feedTitle)
        adapter.bindItemClickListener(binding.list)
        adapter.bindVisibilityListener(binding.list)
        adapter.setPaddingEnabled(true)
        binding.list.bindAdapter(adapter, true)
    }

    /**
     * spec.searchQuery takes precedence over the query argument, and rowType and count are passed
     * through unchanged.
     */
    fun bind(query: String, spec: SearchRowSpec) {
        feedTitle = spec.rowIdentifier ?: feedTitle
        val liveData = viewModel.stateLiveData
        // Null states are skipped; the view model sets one when it is cleared.
        val observer = Observer<SearchProductRowHeaderViewState?> {
            it?.let {
                renderState(it)
            }
        }
        liveData.observeForever(observer)
        // Removes the observer again once the view is detached
        addOnAttachStateChangeListener(LiveDataAttachListener(liveData, observer))

        viewModel.loadProducts(spec.searchQuery ?: query, spec.rowType, spec.count)

        binding.title.setTextSpec(spec.title)

        // These entries are merged after the load has started, so they reach the impression map
        // before an asynchronous result is rendered.
        spec.extraInfo?.let {
            impressionParams.putAll(it)
        }
    }
}
