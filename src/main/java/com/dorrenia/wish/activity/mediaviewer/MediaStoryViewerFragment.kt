/*
 * Pages through story sets in a ViewPager2, fed page by page from StorySetViewModel. When the
 * binding is created it subscribes to the model's state and failure, restyles the activity's
 * action bar as a transparent overlay, shows the spinner and requests offset 0. The first
 * delivered page hides the spinner and installs the adapter and page callback, and later pages are
 * appended to the adapter's list. Selecting a page near the end requests the next offset, and
 * stopping releases the players that starting rebinds.
 */
package com.dorrenia.wish.activity.mediaviewer

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import com.dorrenia.home.R
import com.dorrenia.wish.actionbar.ActionBarManager
import com.dorrenia.wish.actionbar.BarTheme
import com.dorrenia.wish.auth.BaseBindingFragment
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.databinding.PagerBinding
import com.dorrenia.wish.model.MediaViewerSpec

class MediaStoryViewerFragment :
    BaseBindingFragment<MediaStoryViewerActivity, PagerBinding>() {
    override fun getLayoutId(): Int = R.layout.media_story_viewer_fragment

    lateinit var binding: PagerBinding
    /**
     * The latest page delivered, whose nextOffset and feedEnded drive prefetching.
     */
    private var spec: MediaViewerSpec? = null
    private val adapter = StorySetsAdapter()
    private val viewModel: StorySetViewModel by lazy {
        ViewModelProviders.of(this).get(StorySetViewModel::class.java)
    }

    override fun onBindingCreated(binding: PagerBinding) {
        this.binding = binding

        observeState()
        configureActionBar()

        baseActivity.showLoadingSpinner()
        viewModel.loadStories()
    }

    /**
     * Cancels the model's pending fetches and restores the activity's default bar theme before the
     * screen is left.
     */
    private fun resetStories() {
        viewModel.clear()
        runWhenReady(object : BaseWishFragment.WishCallback<MediaStoryViewerActivity> {
            override fun onReady(activity: MediaStoryViewerActivity) {
                activity.reset()
            }
        })
    }

    // Load the next page once two thirds of the loaded stories are reached
    private fun maybePrefetch(index: Int) {
        // Integer math: with 9 loaded sets the threshold is 9 * 2 / 3 = 6, so selecting position 6
        // or later asks for the next page unless the latest page or the service says the feed has
        // ended.
        if (index >= adapter.storySets.size * 2 / 3 && !spec?.feedEnded!! && !viewModel.isFeedExhausted()) {
            viewModel.loadStories(spec!!.nextOffset)
        }
    }

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            maybePrefetch(position)
        }
    }

    private fun observeState() {
        viewModel.state.observe(this, Observer { spec ->
            spec?.let { onStorySpecLoaded(it) }
        })
        // Each failure message is taken with consume, so it hides the spinner and is shown a
        // single time.
        viewModel.failure.observe(this, Observer { failure ->
            failure.consume()?.let { message ->
                baseActivity.hideLoadingSpinner()
                baseActivity.showErrorMessage(message)
            }
        })
    }

    private fun configureActionBar() {
        runWhenReady(object : BaseWishFragment.WishCallback<MediaStoryViewerActivity> {
            override fun onReady(baseActivity: MediaStoryViewerActivity) {
                baseActivity.actionBarManager?.apply {
                    setHomeButtonMode(ActionBarManager.HomeButtonMode.X_ICON)
                    setVisible(true)
                    setBarTheme(TransparentOverlayConfig())
                }
            }
        })
    }

    fun onStorySpecLoaded(spec: MediaViewerSpec) {
        val loadedStories = spec.mediaSpecList
        val previousSize = adapter.storySets.size

        this.spec = spec

        // An empty adapter means this is the first page, so the pager is built from it instead of
        // appending to it.
        if (previousSize == 0) {
            baseActivity.hideLoadingSpinner()
            setupPager()
            return
        }

        // With 5 sets shown and 4 loaded, positions 5 to 8 are announced as inserted.
        adapter.apply {
            storySets.addAll(loadedStories)
            notifyItemRangeInserted(previousSize, loadedStories.size)
        }
    }

    private fun setupPager() {
        spec?.apply {
            // The adapter keeps this list itself, so later appends in onStorySpecLoaded add to it.
            adapter.setStorySets(mediaSpecList, viewLifecycleOwner, mediaType)
        }
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(pageCallback)
    }

    override fun onBackPressed(): Boolean {
        resetStories()
        return super.onBackPressed()
    }

    override fun handleResume() {}

    override fun handlePause() {}

    override fun onStart() {
        // The shown pages are bound again, so the players freed at stop are made anew.
        super.onStart()
        adapter.notifyDataSetChanged()
    }

    override fun onStop() {
        super.onStop()
        // Releasing also empties the adapter's record of bound views.
        adapter.releasePlayers()
    }

    private class TransparentOverlayConfig : BarTheme.ActionBarStyleBase() {
        override fun getBackgroundStyle(): BarTheme.BackgroundStyle {
            return BarTheme.BackgroundStyle.TRANSPARENT_OVERLAY
        }
    }
}
