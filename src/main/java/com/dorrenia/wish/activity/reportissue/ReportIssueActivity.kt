/*
 * Hosts the issue-report screen, reading the product issue, view spec, source and product from its
 * launching Intent. It pairs a ReportIssueFragment presenter with a ReportIssueFragment2 main
 * fragment, and that fragment reads these values back through this activity. The action bar title
 * also comes from an extra, and a back arrow is added only for the PDP source.
 */
package com.dorrenia.wish.activity.reportissue

import androidx.core.content.ContextCompat
import com.dorrenia.home.R
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.actionbar.ActionBarManager
import com.dorrenia.wish.actionbar.BarTheme
import com.dorrenia.wish.auth.BaseActivity2
import com.dorrenia.wish.auth.BaseMainFragment
import com.dorrenia.wish.auth.MainPresenter
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.model.ProductIssue
import com.dorrenia.wish.model.ReportAnIssueViewSpec
import com.dorrenia.wish.util2.IntentUtils

class ReportIssueActivity : BaseActivity2() {

    /**
     * These getters read the launching Intent again on every access instead of caching, and the
     * nullable casts let an absent value come through as null; issueSource falls back to UNKNOWN
     * when no source extra was sent, so callers compare it without a null check.
     */
    val productIssue: ProductIssue?
        get() = IntentUtils.getParcelableExtra(intent, EXTRA_PRODUCT_ISSUE) as ProductIssue?

    val reportAnIssueViewSpec: ReportAnIssueViewSpec?
        get() = IntentUtils.getParcelableExtra(intent, EXTRA_REPORT_AN_ISSUE_VIEW_SPEC) as ReportAnIssueViewSpec?

    val issueSource: ReportIssueSource
        get() = intent.getSerializableExtra(EXTRA_ISSUE_SOURCE)
            .takeIf { it != null }?.let { it as ReportIssueSource } ?: ReportIssueSource.UNKNOWN

    /**
     * Closes the screen once the report went through and its success sheet was left.
     */
    fun finishReport() {
        finish()
    }

    fun getWishProduct(): Product? {
        return IntentUtils.getParcelableExtra(intent, EXTRA_WISHPRODUCT) as Product?
    }

    override fun initializeActionBarManager(actionBarManager: ActionBarManager) {
        super.initializeActionBarManager(actionBarManager)
        actionBarManager.setBarTheme(BarTheme.createDefault())
        // Only PDP launches switch to a back arrow; other sources keep the mode left by the super
        // call.
        if (issueSource == ReportIssueSource.PDP) {
            actionBarManager.setHomeButtonMode(ActionBarManager.HomeButtonMode.BACK_ARROW)
        }
    }

    /**
     * The presenter and the main fragment are different classes: ReportIssueFragment2 owns the
     * form views and hands submissions to ReportIssueFragment through withMainFragment callbacks.
     */
    override fun createPresenter(): MainPresenter<*> {
        return ReportIssueFragment()
    }

    override fun createMainFragment(): BaseMainFragment<*> {
        return ReportIssueFragment2()
    }

    override fun getActionBarTitle(): String? {
        return intent.getStringExtra(TITLE_BAR_STRING_EXTRA)
    }

    override fun getBackgroundColor(): Int {
        return ContextCompat.getColor(WishApplication.getInstance(), R.color.gray7)
    }

    /**
     * Only PDP changes behaviour: the fragment binds the spec, validates and submits just for PDP,
     * so UNKNOWN leaves the form inert.
     */
    enum class ReportIssueSource {
        PDP,
        UNKNOWN
    }

    companion object {
        /**
         * These keys must match the ones the launching code puts into the Intent, or the getters
         * above return null or the default.
         */
        private const val EXTRA_PRODUCT_ISSUE = "ProductIssue"
        private const val EXTRA_REPORT_AN_ISSUE_VIEW_SPEC = "ReportAnIssueViewSpec"
        private const val EXTRA_ISSUE_SOURCE = "ExtraIssueSource"
        private const val EXTRA_WISHPRODUCT = "WishProduct"
        const val TITLE_BAR_STRING_EXTRA = "TitleBarString"
    }
}
