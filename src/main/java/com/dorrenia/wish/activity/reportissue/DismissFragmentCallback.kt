package com.dorrenia.wish.activity.reportissue

import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseFragment

internal object DismissFragmentCallback : BaseFragment.MainContentCallback<BaseActivity, ReportIssueUiFragment> {
    /**
     * This runs against the main content fragment and tells it the issue has been reported.
     */
    override fun onResult(activity: BaseActivity, uiFragment: ReportIssueUiFragment) {
        uiFragment.onIssueReported()
    }
}
