/*
 * Hosts the store upsell feed: a UI fragment shows the products and a loader fragment acts as
 * presenter and fetches them. The store and transaction ids come from the launching intent's
 * extras, and the UI fragment reads them through the two properties.
 */
package com.dorrenia.wish.activity.feed.storeupsell

import com.dorrenia.home.R
import com.dorrenia.wish.analytics.AnalyticsContext
import com.dorrenia.wish.auth.BaseMainFragment
import com.dorrenia.wish.auth.MainPresenter
import com.dorrenia.wish.base.SimpleBaseActivity

class StoreUpsellFeedActivity : SimpleBaseActivity() {
    /**
     * The main fragment renders the feed, and there is no secondary fragment.
     */
    override fun createMainFragment(): BaseMainFragment<*> {
        return StoreUpsellFeedUiFragment()
    }

    override fun createSecondaryFragment(): BaseMainFragment<*>? {
        return null
    }

    /**
     * The loader fragment serves as the presenter, and the UI fragment reaches it through
     * withMainFragment.
     */
    override fun createPresenter(): MainPresenter<*> {
        return StoreUpsellFeedLoaderFragment()
    }

    /**
     * Null when the intent lacks "ExtraStoreId"; in that case the UI fragment skips loading.
     */
    val storeId: String?
        get() {
            val intent = intent
            return intent.getStringExtra("ExtraStoreId")
        }
    val transactionId: String?
        get() {
            val intent = intent
            return intent.getStringExtra("ExtraTransactionId")
        }

    override fun getAnalyticsSource(): AnalyticsContext.AnalyticsSource {
        return AnalyticsContext.AnalyticsSource.STORE_UPSELL
    }

    override fun getActionBarTitle(): String {
        return getString(R.string.store_upsell_title)
    }
}
