/*
 * Renders the subscriptions tab by observing SubscriptionViewModel and swapping its single child
 * between a spinner, the subscription list and an empty-state panel. Both view models come from
 * the hosting FragmentActivity, so this view shares state with the dashboard fragment: a reload
 * started there re-renders here. Errors are reported through WishSaverDashboardViewModel rather
 * than shown in place. Loading starts on construction and again each time the pager selects this
 * page, and onDestroyed cancels pending requests.
 */
package com.dorrenia.wish.activity.wishsaver.dashboard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrenia.home.R
import com.dorrenia.wish.activity.browse.FeedTileLoggerCallback
import com.dorrenia.wish.model.WishSaverDashboardSpec.DashboardTab
import com.dorrenia.wish.model.WishSaverSubscriptionEmptyState
import com.dorrenia.wish.databinding.WishSaverSubscriptionEmptyStateBinding
import com.dorrenia.wish.databinding.WishSaverSubscriptionViewBinding
import com.dorrenia.wish.ui.loading.LoadingPageView
import com.dorrenia.wish.ui.recyclerview.decoration.ItemSpacingDecoration
import com.dorrenia.wish.util.findFragmentActivity
import com.dorrenia.wish.util.getDimensionPixelSize
import com.dorrenia.wish.util.layoutInflater
import com.dorrenia.wish.util.observeWhileAttached

/** View for displaying the WishSaver subscriptions, or an empty state when there are none */
class SubscriptionsPageView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    FeedTileLoggerCallback {

    /**
     * Inflated without a parent and only when first needed; its button switches the dashboard to
     * the feed tab.
     */
    private val emptyStateBinding: WishSaverSubscriptionEmptyStateBinding by lazy {
        WishSaverSubscriptionEmptyStateBinding.inflate(layoutInflater, null, false).apply {
            button.setOnClickListener { dashboardViewModel.selectTab(DashboardTab.FEED) }
        }
    }
    private val subscriptionsBinding: WishSaverSubscriptionViewBinding by lazy {
        WishSaverSubscriptionViewBinding.inflate(layoutInflater, null, false)
    }

    private val subscriptionsAdapter = WishSaverDashboardAdapter()

    private val viewModel by lazy {
        ViewModelProviders.of(findFragmentActivity())
            .get(SubscriptionViewModel::class.java)
    }

    private val dashboardViewModel by lazy {
        ViewModelProviders.of(findFragmentActivity())
            .get(WishSaverDashboardViewModel::class.java)
    }

    init {
        with(subscriptionsBinding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = subscriptionsAdapter
            addItemDecoration(
                ItemSpacingDecoration(
                    leftMargin = getDimensionPixelSize(R.dimen.twenty_four_padding),
                    topMargin = getDimensionPixelSize(R.dimen.twelve_padding),
                    rightMargin = getDimensionPixelSize(R.dimen.twenty_four_padding),
                    bottomMargin = getDimensionPixelSize(R.dimen.twelve_padding)
                )
            )
        }

        viewModel.viewState.observeWhileAttached(this) { render(it) }
        viewModel.loadSubscriptions()
    }

    private fun setupEmptyState(emptyState: WishSaverSubscriptionEmptyState) {
        emptyStateBinding.apply {
            title.text = emptyState.title
            subtitle.text = emptyState.description
            button.text = emptyState.actionText
        }
    }

    fun refresh() {
        viewModel.loadSubscriptions()
    }

    /**
     * Clears the current child, then picks one by precedence: error, loading, non-empty list,
     * empty state, else error. For example, a state with isLoading false, no subscriptions and a
     * null emptyState falls through to the last branch and reports an error. A null state leaves
     * the view as it is.
     */
    fun render(viewState: SubscriptionViewState?) {
        viewState?.let {
            removeAllViews()
            with(viewState) {
                // Copied into a local so the null check below smart-casts it for setupEmptyState.
                val emptyState = emptyState
                when {
                    isErrored -> {
                        // All views were removed above, so on error this page stays blank while
                        // the dashboard reports the problem.
                        dashboardViewModel.showError(message = "")
                    }

                    isLoading -> {
                        addView(LoadingPageView(context).apply { showLoading() })
                    }

                    subscriptions.isNotEmpty() -> {
                        addView(subscriptionsBinding.root)
                        subscriptionsAdapter.setSections(subscriptions.filterNotNull())
                    }

                    emptyState != null -> {
                        setupEmptyState(emptyState = emptyState)
                        addView(emptyStateBinding.root)
                    }

                    else -> {
                        dashboardViewModel.showError(message = "")
                    }
                }
            }
        }
    }

    override fun onSelected() {
        refresh()
    }

    override fun onDestroyed() {
        // The view model is shared through the activity, so this cancels every pending call it
        // holds, not just the ones started by this page.
        viewModel.cancelRequests()
    }
}
