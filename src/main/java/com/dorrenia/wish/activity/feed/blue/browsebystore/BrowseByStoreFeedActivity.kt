/*
 * Hosts the store feed screen: the chosen store travels in the intent as a parcelable extra, is
 * read back lazily on first use, and BrowseByStoreFeedFragment is supplied as the main fragment.
 */
package com.dorrenia.wish.activity.feed.blue.browsebystore

import android.content.Context
import android.content.Intent
import com.dorrenia.wish.auth.BaseActivity2
import com.dorrenia.wish.model.WishBluePickupLocation

class BrowseByStoreFeedActivity : BaseActivity2() {
    /**
     * Null when the intent was built with a null store; the fragment then leaves the header and
     * title unset but still loads the feed.
     */
    val store by lazy {
        intent.getParcelableExtra<WishBluePickupLocation>(EXTRA_STORE)
    }

    override fun createMainFragment(): BrowseByStoreFeedFragment {
        return BrowseByStoreFeedFragment()
    }

    fun shouldShowTabs(): Boolean {
        return false
    }

    companion object {
        private const val EXTRA_STORE = "ExtraStore"

        fun createIntent(
            context: Context,
            store: WishBluePickupLocation?
        ): Intent {
            return Intent(context, BrowseByStoreFeedActivity::class.java).apply {
                putExtra(EXTRA_STORE, store)
            }
        }
    }
}
