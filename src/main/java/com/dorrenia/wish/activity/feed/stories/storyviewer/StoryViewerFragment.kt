/*
 * Shows the story sets held by its StoryViewerActivity in a ViewPager backed by StoryPagerAdapter,
 * and acts as the listener for every page. currentIndex tracks the selected set and is overwritten
 * by page selection, hold changes and start-reached callbacks. Swipe analytics are logged unless
 * the move came from an auto advance flagged in onHoldChanged. Seen flags are written into the
 * shared WishStorySet objects as impressions arrive, and onCloseRequested hands those sets back as
 * the activity result. Lifecycle callbacks pause, resume, release and restore the adapter's pages.
 */
package com.dorrenia.wish.activity.feed.stories.storyviewer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.dorrenia.home.R
import com.dorrenia.wish.activity.feed.newbranded.AuthorizedBrandProductsActivity
import com.dorrenia.wish.activity.webview.WebViewActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseBindingFragment
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.model.WishStory
import com.dorrenia.wish.model.WishStorySet
import com.dorrenia.wish.databinding.WishStoryViewerLayoutBinding
import com.dorrenia.wish.deeplink.DeepLink
import com.dorrenia.wish.deeplink.DeepLinkNavigator

class StoryViewerFragment : BaseBindingFragment<StoryViewerActivity, WishStoryViewerLayoutBinding>(),
        StoryPageView.StoryPageListener {
    private var storySets: List<WishStorySet> = listOf()
    private var currentIndex = 0
    private var autoAdvance = false
    lateinit var binding: WishStoryViewerLayoutBinding
    private var pagerAdapter: StoryPagerAdapter? = null
    private val stateKey = "SavedStateIndex"
    private var cache: HashMap<String, Any>? = null

    override fun getLayoutId(): Int = R.layout.wish_story_viewer_layout

    override fun onBindingCreated(binding: WishStoryViewerLayoutBinding) {
        // The adapter exists even when setup stops early below, but binding then stays
        // uninitialized, which is why onSaveExtras checks isInitialized.
        pagerAdapter = StoryPagerAdapter(context!!)

        if (wishActivity.storySets.isNullOrEmpty()) {
            CrashReporter.reportException(Exception("Story sets cannot be null"))
            return
        }

        this.binding = binding
        storySets = wishActivity.storySets
        currentIndex = wishActivity.startIndex
        setupPager()
    }

    private fun updateSetViewed() {
        val storySet = storySets[currentIndex]
        storySet.userSeenSet =
                storySet.stories.all { story ->
                    story.userSeen
                }
    }

    private fun setupPager() {
        // A saved index overrides the activity's startIndex, so a recreated fragment reopens the
        // same set; a missing key falls back to 0.
        if (savedState != null) {
            savedState?.let { savedState ->
                currentIndex = savedState.getInt(stateKey, 0)
            }
        }
        pagerAdapter?.setStorySets(storySets, this)
        // This is set before the adapter is attached, so the first instantiateItem at this
        // position plays that page instead of pausing it.
        pagerAdapter?.currentPosition = currentIndex
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.setCurrentItem(currentIndex)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // ignore
            }

            override fun onPageSelected(position: Int) {
                trackPageChange(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // ignore
            }
        })
    }

    private fun trackPageChange(position: Int) {
        // Swipe events are skipped only for a move to exactly the next page while autoAdvance is
        // set, and any other move clears the flag. Example: currentIndex 2 with autoAdvance true
        // and position 3 logs only the impression, while position 1 clears the flag and logs
        // SWIPE_PREV.
        if (position != currentIndex + 1 || !autoAdvance) {
            autoAdvance = false
            if (position > currentIndex) {
                EventTracker.EventName.CLICK_WISH_STORY_SWIPE_NEXT_SET.logWithMap(buildAnalyticsParams(currentIndex, position))
            } else {
                EventTracker.EventName.CLICK_WISH_STORY_SWIPE_PREV_SET.logWithMap(buildAnalyticsParams(currentIndex, position))
            }
        }

        // This is logged before currentIndex moves, so the parameters describe the step from the
        // old set to the new one.
        EventTracker.EventName.IMPRESSION_WISH_STORY_SET.logWithMap(buildAnalyticsParams(currentIndex, position))
        currentIndex = position
        pagerAdapter?.updateActivePage(position)
    }

    override fun onPause() {
        super.onPause()

        pagerAdapter?.pauseCurrent()
    }

    override fun onHoldChanged(hold: Boolean) {
        currentIndex = binding.viewPager.currentItem
        // autoplay auto adavances should not trigger analytics
        autoAdvance = hold
        // With 4 sets and the pager on index 3, 3 + 1 >= 4 closes the viewer; otherwise the smooth
        // scroll fires onPageSelected and so trackPageChange.
        if (currentIndex + 1 >= storySets.size) {
            onCloseRequested()
        } else {
            binding.viewPager.setCurrentItem(currentIndex + 1, true)
        }
    }

    override fun onSaveExtras(outState: Bundle) {
        if (!this::binding.isInitialized) return
        outState.putInt(stateKey, binding.viewPager.currentItem)
    }

    override fun onStartReached() {
        currentIndex = binding.viewPager.currentItem
        // On the first set, reaching the start requests closing the viewer.
        if (currentIndex == 0) {
            onCloseRequested()
        }

        binding.viewPager.setCurrentItem(currentIndex - 1, true)
    }

    override fun onDetailsRequested(index: Int) {
        // index is a story position inside the currently selected set.
        val story = storySets[currentIndex].stories[index]
        // The listener fires for results that come back under this request code and logs the
        // overlay close; the web view and deep link launches pass the code, and the brand launch
        // below does not.
        val requestCode: Int = baseActivity.addActivityResultListener(BaseActivity.ActivityResultListener { _, _, _, _ ->
            EventTracker.EventName.CLICK_WISH_STORY_CLOSE_OVERLAY.logWithMap(mapOf(
                    "story_name" to story.name,
                    "action" to story.actionUrl,
                    "story_type" to story.storyType.toString(),
            ))
        })
        // Branch order decides the action: a WEBVIEW story with a URL opens in WebViewActivity,
        // any other story with a URL goes through deep link navigation, and only an AUTH_BRAND
        // story without a URL opens the brand product list. A story that matches none of these
        // does nothing.
        if (story.storyType == WishStory.StoryType.WEBVIEW && story.actionUrl != null) {
            val intent = Intent()
            intent.setClass(WishApplication.getInstance(), WebViewActivity::class.java)
            intent.putExtra("ExtraAnimateSlideUpDown", true)
            intent.putExtra("ExtraForceCloseExternalDeeplink", false)
            intent.putExtra("ExtraUrl", story.actionUrl)
            baseActivity.startActivityForResult(intent, requestCode)
        } else if (story.actionUrl != null) {
            DeepLinkNavigator.navigate(baseActivity, DeepLink(story.actionUrl!!), true, null, false, true, requestCode)
        } else if (story.storyType == WishStory.StoryType.AUTH_BRAND) {
            val searchTag = story.feedSearchTag ?: story.name
            baseActivity.startActivity(AuthorizedBrandProductsActivity.createIntent(baseActivity, searchTag, AuthorizedBrandProductsActivity.Source.STORY, null))
        }
    }

    override fun onCloseRequested() {
        withActivity(BaseWishFragment.WishCallback<StoryViewerActivity> { baseActivity ->
            val result = Intent()
            // These sets carry the userSeen and userSeenSet flags updated while viewing, which
            // gives the caller the viewing progress.
            result.putParcelableArrayListExtra("ExtraStorySets", ArrayList(storySets))
            baseActivity.setResult(Activity.RESULT_OK, result)
            baseActivity.finish()
        })
    }

    override fun handleResume() {
        super.handleResume()

        pagerAdapter?.resumeCurrent()
    }

    override fun onBackPressed(): Boolean {
        onCloseRequested()
        return super.onBackPressed()
    }

    override fun releaseImages() {
        pagerAdapter?.releaseImages()
    }

    override fun onStoryImpression(storyId: String, position: Int) {
        // Impressions that arrive while currentIndex is outside the list are ignored, so storySets
        // is never indexed past its ends.
        if (currentIndex < 0 || currentIndex >= storySets.size) {
            return
        }
        storySets[currentIndex].stories[position].userSeen = true
        // A set counts as seen only once every one of its stories is seen, and all() is true for a
        // set with no stories.
        updateSetViewed()
        withMainFragment(BaseWishFragment.MainFragmentCallback<BaseActivity, StoryViewerPresenter> { _, serviceFragment ->
            serviceFragment.requestStory(storyId)
        })
    }

    fun buildAnalyticsParams(currIdx: Int, nextIdx: Int): Map<String, String> {
        val currSet = storySets[currIdx]
        val nextSet = storySets[nextIdx]
        // If no page is tracked at the adapter's position, currIdx is null and Kotlin's toString
        // gives the text "null"; the empty string is used only when there is no adapter.
        val currentPosition = pagerAdapter?.let { adapter ->
            adapter.views[adapter.currentPosition]?.currIdx.toString()
        } ?: ""

        // story_position_in_tab is one based, so index 0 is sent as "1", and set_id falls back to
        // "-1" for a set with no stories.
        return mapOf(
                "story_set_curr_name" to currSet.storiesName,
                "story_curr_position" to currentPosition,
                "total_stories_in_curr_set" to currSet.stories.size.toString(),
                "first_view_next_story_set" to (!nextSet.userSeenSet).toString(),
                "story_set_next_name" to nextSet.storiesName,
                "total_stories_in_next_set" to nextSet.stories.size.toString(),
                "story_position_in_tab" to (currIdx + 1).toString(),
                "set_id" to (if (currSet.stories.isNotEmpty()) currSet.stories[0].setId.toString() else "-1")
        )
    }

    override fun restoreImages() {
        pagerAdapter?.restoreImages()
    }

    fun clearCache() {
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onStop() {
        super.onStop()

        // Every tracked page is released and forgotten, so restoreImages afterwards finds no pages
        // to start.
        pagerAdapter?.releaseViews()
    }
}
