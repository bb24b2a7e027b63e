/*
 * Activity shell for the story viewer: it creates the viewer fragment, starts with an action bar
 * that has no home button until the fragment restyles it, and slides up on entry and down on exit.
 */
package com.dorrenia.wish.activity.mediaviewer

import android.content.Context
import android.content.Intent
import com.dorrenia.wish.actionbar.ActionBarManager
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.SimpleBaseFragment

class MediaStoryViewerActivity : SimpleBaseFragment() {
    override fun createMainFragment() = MediaStoryViewerFragment()

    override fun initializeActionBarManager(actionBarManager: ActionBarManager) {
        actionBarManager.setHomeButtonMode(ActionBarManager.HomeButtonMode.NONE);
    }

    /**
     * isFinishing picks the direction: true while closing gives SLIDE_DOWN, otherwise SLIDE_UP.
     */
    override fun getAnimationType() = if (isFinishing) {
        BaseActivity.AnimationType.SLIDE_DOWN
    } else {
        BaseActivity.AnimationType.SLIDE_UP
    }

    override fun shouldShowActionBar() = true

    /**
     * Puts the action bar back to the default theme that the viewer replaced with its overlay.
     */
    fun reset() {
        actionBarManager?.reset()
    }

    companion object {
        /**
         * Builds an explicit intent with no extras, because the fragment loads its stories by
         * itself.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, MediaStoryViewerActivity::class.java)
        }
    }
}
