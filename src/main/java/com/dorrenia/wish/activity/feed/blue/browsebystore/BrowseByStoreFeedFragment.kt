/*
 * Drives the store feed screen's lifecycle: once the binding exists it fills the header and title
 * from the activity's store, hands the store to the feed view and ties the header's fade to the
 * app bar's collapse. Each resume restarts image loading and refreshes or loads the feed through
 * onShow; each pause stops image loading.
 */
package com.dorrenia.wish.activity.feed.blue.browsebystore

import com.dorrenia.home.R
import com.dorrenia.wish.auth.BaseBindingFragment
import com.dorrenia.wish.databinding.BrowseByStoreFeedBinding
import com.dorrenia.wish.ui.image.ImageViewUtil
import com.google.android.material.appbar.AppBarLayout

class BrowseByStoreFeedFragment : BaseBindingFragment<BrowseByStoreFeedActivity, BrowseByStoreFeedBinding>() {

    override fun getLayoutId(): Int = R.layout.browse_by_store_feed

    override fun onFragmentResume() {
        ImageViewUtil.resumeImages(binding.feedView)
        // The screen's content shows on each resume: the start's activation (onLoad) hides the
        // content entered at binding, and nothing calls onVisibilityChanged.
        enterMainContent()
        onShow()
    }

    override fun onPauseState() {
        ImageViewUtil.pauseImages(binding.feedView)
    }

    override fun onShow() {
        super.onShow()
        binding.feedView.refreshOrLoad()
    }

    override fun onBindingCreated(binding: BrowseByStoreFeedBinding) {
        val activity = wishActivity
        enterMainContent()
        val currentStore = activity.store
        currentStore?.let {
            binding.feedHeader.setPickupLocation(it)
            activity.actionBarManager.setTitle(it.storeName)
        }
        binding.appBar.addOnOffsetChangedListener(
            AppBarOffsetListener(
                activity,
                binding
            )
        )

        // The store is passed on even when null; the feed view records its id in the shared view
        // model and then starts the feed.
        binding.feedView.setStore(activity.store)
    }

    private class AppBarOffsetListener(
        private val activity: BrowseByStoreFeedActivity,
        private val binding: BrowseByStoreFeedBinding
    ) :
        AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(
            appBarLayout: AppBarLayout,
            verticalOffset: Int
        ) {
            // The offset runs from 0 when expanded to minus the total scroll range when collapsed,
            // so the fraction goes from 0 to 1; for example, -150 over a range of 300 gives 0.5, a
            // half-opaque bar and a header at alpha 0.5.
            val scrollFraction: Float = (Math.abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange))
            activity.actionBarManager.setScrollFraction(scrollFraction)
            activity.actionBarManager.setBarAlpha(scrollFraction)
            binding.feedHeader.alpha = 1 - scrollFraction
        }
    }
}
