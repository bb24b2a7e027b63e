package com.dorrenia.wish.activity.browse

import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseMainFragment
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.auth.feed.filter.FilterFragment

/**
 * Turns a plain FilterFragment function into a MainContentCallback; the activity argument is
 * ignored, and the type parameters A and U are not used by the shown code.
 */
internal class FilterFragmentCallbackAdapter<A : BaseActivity, U : BaseMainFragment<BaseActivity>>(private val callback: (FilterFragment) -> Unit) : BaseWishFragment.MainContentCallback<BaseActivity, FilterFragment> {
    override fun onMainContentReady(activity: BaseActivity, mainContent: FilterFragment) {
        callback(mainContent)
    }
}
