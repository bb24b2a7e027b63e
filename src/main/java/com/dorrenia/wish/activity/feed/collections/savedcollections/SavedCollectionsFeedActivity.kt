/*
 * Screen that shows the saved-collections feed in SavedCollectionsFeedFragment, driven by a
 * MainPagePresenter, with a cart item in its action bar.
 */
package com.dorrenia.wish.activity.feed.collections.savedcollections

import android.content.Context
import android.content.Intent
import com.dorrenia.home.R
import com.dorrenia.wish.auth.BaseActivity2
import com.dorrenia.wish.actionbar.ActionBarManager
import com.dorrenia.wish.actionbar.ActionBarItem
import com.dorrenia.wish.feed.MainPagePresenter

class SavedCollectionsFeedActivity : BaseActivity2() {

    companion object {
        /**
         * The title travels as an Intent extra under a private key, so here only createIntent sets
         * it.
         */
        fun createIntent(context: Context, title: String?): Intent {
            val intent = Intent(context, SavedCollectionsFeedActivity::class.java)
            intent.putExtra(ExtraTitle, title)
            return intent
        }

        private const val ExtraTitle = "ExtraTitle"
    }

    fun isBottomNavVisible() = false

    override fun getActionBarTitle(): String {
        // A null title, whether passed in or absent, falls back to the app name.
        return intent.getStringExtra(ExtraTitle) ?: getString(R.string.app_name)
    }

    override fun createMainFragment() = SavedCollectionsFeedFragment()

    override fun createPresenter() = MainPagePresenter()

    override fun initializeActionBarManager(actionBarManager: ActionBarManager) {
        super.initializeActionBarManager(actionBarManager)
        // The cart item is added after the base class's own items.
        actionBarManager.addItem(ActionBarItem.createCartItem(actionBarManager, false))
    }
}
