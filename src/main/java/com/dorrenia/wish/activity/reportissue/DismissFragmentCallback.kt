/*
 * Passed to the main content fragment once that fragment is ready, and clears the form of that
 * ReportIssueFragment2 through resetForm.
 */
package com.dorrenia.wish.activity.reportissue

import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment

internal object DismissFragmentCallback : BaseWishFragment.MainContentCallback<BaseActivity, ReportIssueFragment2> {
    override fun onMainContentReady(activity: BaseActivity, uiFragment: ReportIssueFragment2) {
        uiFragment.resetForm()
    }
}
