/*
 * Feed tile showing a title above a horizontal strip of story sets, kept hidden until a spec with
 * at least one set arrives. setStoryHeaderSpec stores the spec and either hides the view or shows
 * it and calls refreshList, which reuses or creates a StoriesAdapter and passes it the sets with
 * this view as listener. The adapter's callbacks return to onImpression and onClick, which log
 * analytics events describing the set, and onClick then hands the full list and index to the
 * ClickedCallback from setup. Both lateinit fields must be set before a click, and setStorySets
 * needs a spec already stored.
 */
package com.dorrenia.wish.activity.feed.stories

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.feed.BaseFeedTileView
import com.dorrenia.wish.model.WishStoryHeaderSpec
import com.dorrenia.wish.model.WishStorySet
import com.dorrenia.wish.databinding.WishStoriesHeaderViewBinding
import com.dorrenia.wish.util.ViewUtils

open class StoriesHeaderView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseFeedTileView(context, attributeSet, defStyleAttr), LifecycleObserver,
        StoriesAdapter.ItemListener {

    interface ClickedCallback {
        fun onStorySetClicked(sets: List<WishStorySet>, index: Int)
    }

    private val binding: WishStoriesHeaderViewBinding =
            WishStoriesHeaderViewBinding.inflate(ViewUtils.inflater(this), this, true)

    private lateinit var wishStoryHeaderSpec: WishStoryHeaderSpec
    private lateinit var clickedCallback: ClickedCallback

    /**
     * Hidden from construction, so the tile takes no space before data arrives.
     */
    init {
        ViewUtils.hide(this)
    }

    /**
     * Spaces items with a transparent drawable; if the drawable lookup returns null,
     * DividerItemDecoration keeps its default divider.
     */
    private fun createDividerDecoration(): RecyclerView.ItemDecoration {
        return DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL).apply {
            ViewUtils.getDrawable(
                    this@StoriesHeaderView,
                    R.drawable.transparent_divider_vertical
            )?.let {
                setDrawable(it)
            }
        }
    }

    /**
     * Indexes outside the current list are ignored without logging; for example, with 5 sets an
     * index of 5 logs nothing. All values are sent as strings.
     */
    private fun trackStorySetEvent(eventName: EventTracker.EventName, index: Int) {
        if (index >= 0 && index < wishStoryHeaderSpec.wishStories.size) {
            val wishStorySet = wishStoryHeaderSpec.wishStories[index]
            wishStorySet.stories[0].let { story ->
                val storyMap: MutableMap<String, String> = HashMap()
                storyMap["story_set_name"] = wishStorySet.storiesName
                storyMap["story_set_position"] = "$index"
                storyMap["total_story_sets"] = "${wishStoryHeaderSpec.wishStories.size}"
                storyMap["user_seen_set"] = "${wishStorySet.userSeenSet}"
                storyMap["story_type"] = story.storyType.name
                storyMap["set_id"] = "${story.setId}"
                eventName.logWithMap(storyMap)
            }
        }
    }

    /**
     * Reuses an existing StoriesAdapter so its seen-position record survives refreshes, but
     * installs a fresh horizontal LinearLayoutManager each call.
     */
    private fun refreshList() {
        val adapter = binding.recycler.adapter as? StoriesAdapter
        binding.headerTitle.text = wishStoryHeaderSpec.headerTitle
        binding.recycler.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val storiesAdapter = adapter ?: StoriesAdapter(context).apply {
            binding.recycler.adapter = this
        }
        // Adds the divider only once, so repeated refreshes do not stack spacing.
        if (binding.recycler.itemDecorationCount == 0) {
            binding.recycler.addItemDecoration(createDividerDecoration())
        }
        storiesAdapter.run {
            setItems(wishStoryHeaderSpec.wishStories, this@StoriesHeaderView)
        }
    }

    override fun onImpression(index: Int) {
        trackStorySetEvent(EventTracker.EventName.IMPRESSION_TABBED_WISH_STORY_SET, index)
    }

    override fun onClick(index: Int) {
        trackStorySetEvent(EventTracker.EventName.CLICK_TABBED_WISH_STORY_SET, index)
        // The receiver gets the whole list plus the tapped index, so it can start from that set.
        clickedCallback.onStorySetClicked(wishStoryHeaderSpec.wishStories, index)
    }

    open fun hide() {
        ViewUtils.hide(this)
    }

    open fun setStoryHeaderSpec(wishStoryHeaderSpec: WishStoryHeaderSpec) {
        this.wishStoryHeaderSpec = wishStoryHeaderSpec

        if (wishStoryHeaderSpec.wishStories.isEmpty()) {
            // If there are no story sets, then we will have to hide the whole component
            ViewUtils.hide(this)
        } else {
            ViewUtils.show(this)

            refreshList()
        }
    }

    /**
     * Writes the new list into the stored spec and refreshes without the emptiness check, so
     * visibility stays as it was.
     */
    fun setStorySets(wishStorySets: List<WishStorySet>) {
        wishStoryHeaderSpec.wishStories = wishStorySets
        refreshList()
    }

    fun setup(clickedCallback: ClickedCallback) {
        this.clickedCallback = clickedCallback
    }

    /**
     * Both overrides do nothing; content changes only through the setters above.
     */
    override fun refresh() {
    }

    override fun load() {
    }
}
