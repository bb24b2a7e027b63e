/*
 * Supplies a ViewPager with one StoryPageView per story set and keeps each created page in a
 * SparseArray keyed by its position, so the hosting fragment can pause, resume, release and
 * restart pages. currentPosition marks the page that plays: a page created at that position
 * restores its progress and logs an impression, and other pages start paused. One ImagePrefetcher
 * is shared by every page and is released and resumed together with the pages' images.
 * setStorySets has to run before the pager asks for pages, because getCount and instantiateItem
 * read the list it stores.
 */
package com.dorrenia.wish.activity.feed.stories.storyviewer

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.dorrenia.wish.model.WishStorySet
import com.dorrenia.wish.http.ImagePrefetcher
import com.dorrenia.wish.ui.image.ImageLifecycle

class StoryPagerAdapter(private val context: Context) : PagerAdapter(), ImageLifecycle {
    private var storySets: List<WishStorySet> = listOf()
    /**
     * The fragment sets this before attaching the adapter, and updateActivePage moves it;
     * instantiateItem compares against it to decide whether a new page plays or starts paused.
     */
    var currentPosition = 0
    private var storyListener: StoryPageView.StoryPageListener? = null
    private val httpClient: ImagePrefetcher = ImagePrefetcher()
    val views = SparseArray<StoryPageView>()

    fun setStorySets(storySets: List<WishStorySet>, listener: StoryPageView.StoryPageListener) {
        this.storySets = storySets
        storyListener = listener
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return storySets.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val stories = storySets[position].stories
        val itemView = StoryPageView(context)
        itemView.bindStories(stories, storyListener, httpClient)
        container.addView(itemView)
        views.append(position, itemView)
        // Neighbouring pages the pager builds ahead of time land in the else branch, so only the
        // selected set plays.
        if (currentPosition == position) {
            views[position].restoreProgress()
            views[position].trackImpression(views[position].currIdx)
        } else {
            views[position].pauseStory()
        }
        return views[position]
    }

    fun pauseCurrent() {
        val view = views[currentPosition]
        view?.pauseStory()
    }

    fun resumeCurrent() {
        val view = views[currentPosition]
        view?.resumeStory()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (`object` is StoryPageView) {
            `object`.releaseViews()
            views[position]?.onStoryReleased()
            views[position]?.releaseViews()
            // Dropping the key means pauseCurrent, resumeCurrent and updateActivePage no longer
            // reach a page the pager has discarded.
            views.remove(position)
            container.removeView(`object` as View)
        }
    }

    fun updateActivePage(position: Int) {
        currentPosition = position
        // Only the two adjacent pages are paused; at position 0 the lookup for -1 finds no entry,
        // returns null and is skipped.
        views[position - 1]?.pauseStory()
        views[position + 1]?.pauseStory()
        val currentView = views[position]
        if (currentView != null) {
            currentView.restoreProgress()
            currentView.trackImpression(currentView.currIdx)
        }
    }

    override fun restoreImages() {
        httpClient.resume()
        run {
            // SparseArray is walked by index and the key is read back, because positions need not
            // be contiguous.
            for (i in 0 until views.size()) {
                val key = views.keyAt(i)
                views[key]?.onStoryStarted()
            }
        }
    }

    fun releaseViews() {
        // walk backwards so removals do not shift the indices still to visit
        for (i in views.size() - 1 downTo 0) {
            val key = views.keyAt(i)
            views[key]?.releaseViews()
            views.remove(key)
        }
    }

    /**
     * Page views remain tracked here, unlike in releaseViews, so restoreImages can start them
     * again.
     */
    override fun releaseImages() {
        httpClient.release()
        for (i in 0 until views.size()) {
            val key = views.keyAt(i)
            views[key]?.onStoryReleased()
        }
    }
}
