/*
 * Base for paged feed views: a subclass supplies the binding, view model and adapter, then calls
 * bindViewModel. That wires a two-column grid, a scroll listener that asks for the next page near
 * the end, and a forever-observer on the view model's state. Each state is rendered by submitting
 * its items and moving the loading page between loading, complete, no-more-items and errored. The
 * observer is removed on detach, and a reload from the loading page resets the view model.
 */
package com.dorrenia.wish.feedview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.wish.activity.browse.FeedContainer
import com.dorrenia.wish.feed.universal.feedstate.FeedState
import com.dorrenia.wish.m.h.feedmodel.FeedViewModelContract
import com.dorrenia.wish.ui.loading.LoadingPageView

/**
 * A feed page: the view model's items in the binding's recycler, the next page requested when the
 * end comes near, and the loading state shown while pages load or fail.
 */
abstract class AbstractFeedPageView<ITEM, STATE : FeedState<ITEM>, VM : FeedViewModelContract<STATE>>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : LoadingPageView(context, attrs, defStyleAttr), LoadingPageView.LoadingPageListener {

    abstract val binding: FeedContainer
    abstract val viewModel: VM
    abstract val itemAdapter: ListAdapter<ITEM, RecyclerView.ViewHolder>

    private val stateObserver = Observer<STATE> { state -> render(state) }
    private var observing = false

    /** Shows the view model's feed here and starts loading it; call once the feed is set. */
    protected fun bindViewModel() {
        val recycler = binding.recycler
        val layoutManager = GridLayoutManager(context, SPAN_COUNT)
        recycler.layoutManager = layoutManager
        recycler.adapter = itemAdapter
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = layoutManager.findLastVisibleItemPosition()
                // Runs on every scroll callback. Example: with 40 items and a threshold of 6, more
                // is requested once position 34 is visible, and only while canLoadMore is true.
                if (last >= itemAdapter.itemCount - LOAD_MORE_THRESHOLD && viewModel.canLoadMore()) {
                    viewModel.loadMore()
                }
            }
        })
        setLoadingPageManager(this)
        // observeForever is not tied to a lifecycle, so the flag keeps repeated bindViewModel
        // calls from adding the observer twice, and onDetachedFromWindow removes it.
        if (!observing) {
            viewModel.state.observeForever(stateObserver)
            observing = true
        }
        viewModel.refreshIfStale()
    }

    private fun render(state: STATE) {
        // Items are submitted before the state branch, so already loaded items stay listed when a
        // page fails.
        itemAdapter.submitList(state.items)
        // An error wins over isLoaded, and noMoreItems is only shown for a loaded state.
        when {
            state.hasError -> markLoadingErrored()
            state.isLoaded -> {
                markLoadingComplete()
                if (state.noMoreItems) markNoMoreItems()
            }
            else -> markLoading()
        }
    }

    override fun onDetachedFromWindow() {
        if (observing) {
            viewModel.state.removeObserver(stateObserver)
            observing = false
        }
        super.onDetachedFromWindow()
    }

    override fun getLoadingContentDataBindingView(): View = binding.root

    override fun initializeLoadingContentView(view: View) {}

    override fun handleReload() = viewModel.reset()

    override fun hasItems(): Boolean = viewModel.hasItems()

    private companion object {
        const val SPAN_COUNT = 2
        const val LOAD_MORE_THRESHOLD = 6
    }
}
