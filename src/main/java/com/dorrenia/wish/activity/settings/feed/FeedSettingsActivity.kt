/*
 * Screen for the feed price settings. It uses FeedSettingsServiceFragment as its presenter and
 * FeedSettingsFragment as its main content. It takes its bar title from the price_settings string
 * and tags analytics with the FEED_SETTINGS source.
 */
package com.dorrenia.wish.activity.settings.feed

import com.dorrenia.home.R
import com.dorrenia.wish.analytics.AnalyticsContext
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseActivity2
import com.dorrenia.wish.auth.BaseBindingFragment
import com.dorrenia.wish.auth.MainPresenter

@Suppress("TooManyFunctions")
class FeedSettingsActivity : BaseActivity2() {
    override fun createPresenter(): MainPresenter<FeedSettingsActivity> {
        return FeedSettingsServiceFragment()
    }

    override fun createMainFragment(): BaseBindingFragment<*, *> {
        // The impression is logged each time the main fragment is created.
        EventTracker.EventName.IMPRESSION_MOBILE_FEED_SETTINGS.log()
        return FeedSettingsFragment()
    }

    override fun getToolbarType(): Int {
        return 4
    }

    override fun getPageType(): AnalyticsContext.AnalyticsSource {
        return AnalyticsContext.AnalyticsSource.FEED_SETTINGS
    }

    override fun getActionBarTitle(): String {
        return getString(R.string.price_settings)
    }
}
