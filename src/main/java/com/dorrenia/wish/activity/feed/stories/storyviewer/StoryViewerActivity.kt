/*
 * Full-screen story viewer that reads its story sets and starting index from the launching Intent,
 * hides the action bar and supplies StoryViewerFragment and StoryViewerPresenter to its base
 * class. Callers build the Intent with createIntent, which writes the same two extras that the
 * lazy properties later read.
 */
package com.dorrenia.wish.activity.feed.stories.storyviewer

import android.content.Context
import android.content.Intent
import com.dorrenia.wish.analytics.AnalyticsContext
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseMainFragment
import com.dorrenia.wish.auth.MainPresenter
import com.dorrenia.wish.auth.SimpleBaseFragment
import com.dorrenia.wish.actionbar.ActionBarManager
import com.dorrenia.wish.model.WishStorySet
import com.dorrenia.wish.util2.IntentUtils

class StoryViewerActivity : SimpleBaseFragment() {

    /**
     * Read once on first access; a missing extra yields an empty list.
     */
    val storySets: List<WishStorySet> by lazy {
        intent.getParcelableArrayListExtra<WishStorySet>(EXTRA_STORY_SETS) ?: emptyList()
    }

    /**
     * Defaults to the first set when the extra is absent.
     */
    val startIndex: Int by lazy {
        intent.getIntExtra(EXTRA_START_INDEX, 0)
    }

    fun shouldAddFragmentToBackStack(): Boolean = false

    override fun initializeActionBarManager(actionBarManager: ActionBarManager) {
        super.initializeActionBarManager(actionBarManager)
        actionBarManager.setVisible(false)
    }

    override fun createMainFragment(): BaseMainFragment<*> = StoryViewerFragment()

    override fun createPresenter(): MainPresenter<*> = StoryViewerPresenter()

    /**
     * Slides down only while finishing, with no animation otherwise.
     */
    override fun getAnimationType(): BaseActivity.AnimationType =
            if (isFinishing) BaseActivity.AnimationType.SLIDE_DOWN else BaseActivity.AnimationType.NONE

    override fun shouldShowActionBar(): Boolean = false

    override fun getAnalyticsSource(): AnalyticsContext.AnalyticsSource =
            AnalyticsContext.AnalyticsSource.WISH_STORY

    companion object {

        /**
         * Shared by createIntent and the lazy readers, so renaming one requires renaming the
         * other.
         */
        private const val EXTRA_STORY_SETS = "ExtraStorySets"
        private const val EXTRA_START_INDEX = "ExtraStartIndex"

        fun createIntent(context: Context, storySets: List<WishStorySet>, startIndex: Int): Intent {
            val intent = Intent(context, StoryViewerActivity::class.java)
            // The list is copied into an ArrayList before being passed to
            // IntentUtils.putParcelableListExtra.
            IntentUtils.putParcelableListExtra(intent, EXTRA_STORY_SETS, ArrayList(storySets))
            intent.putExtra(EXTRA_START_INDEX, startIndex)
            return intent
        }
    }
}
