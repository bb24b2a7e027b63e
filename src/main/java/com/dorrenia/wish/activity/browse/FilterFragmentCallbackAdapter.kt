package com.dorrenia.wish.activity.browse

import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.feed.filter.FilterFragment

/**
 * Turns a plain FilterFragment function into a MainContentCallback; the activity argument is
 * ignored.
 */
internal class FilterFragmentCallbackAdapter(private val callback: (FilterFragment) -> Unit) : BaseWishFragment.MainContentCallback<BaseActivity, FilterFragment> {
    override fun onMainContentReady(activity: BaseActivity, mainContent: FilterFragment) {
        callback(mainContent)
    }
}
