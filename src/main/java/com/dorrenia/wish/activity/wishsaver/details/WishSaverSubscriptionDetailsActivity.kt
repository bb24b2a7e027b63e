/*
 * Hosts the subscription details screen, with a details fragment as its main fragment and a
 * SubscriptionServiceFragment as its presenter. The subscription id is read from the launching
 * intent, and newIntent writes it under the same extra key, so the two key strings must match. It
 * also sets the impression event and title, applies the default bar theme and hides the cart
 * button.
 */
package com.dorrenia.wish.activity.wishsaver.details

import android.content.Context
import android.content.Intent
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseActivity2
import com.dorrenia.wish.actionbar.ActionBarDefaults
import com.dorrenia.wish.actionbar.ActionBarManager

class WishSaverSubscriptionDetailsActivity : BaseActivity2() {
    /**
     * Lazy, so the intent is read on first access and not while the activity is being constructed;
     * the result is null if the extra is missing.
     */
    private val subscriptionIdLazy = lazy {
        intent.getStringExtra("ExtraWishSaverSubscriptionId")
    }
    val subscriptionId by subscriptionIdLazy

    override fun createMainFragment(): WishSaverSubscriptionDetailsFragment {
        return WishSaverSubscriptionDetailsFragment()
    }

    override fun createPresenter(): SubscriptionServiceFragment {
        return SubscriptionServiceFragment()
    }

    override fun getImpressionEvent(): EventTracker.EventName? {
        return EventTracker.EventName.IMPRESSION_WISH_SAVER_SUBSCRIPTION_DETAILS
    }

    override fun initializeActionBarManager(actionBarManager: ActionBarManager) {
        // Calls super before setBarTheme so the default theme is applied on top of the base setup.
        super.initializeActionBarManager(actionBarManager)

        actionBarManager.setBarTheme(ActionBarDefaults())
    }

    override fun getActionBarTitle(): String {
        return resources.getString(R.string.subscription_details)
    }

    companion object {
        fun newIntent(context: Context, subscriptionId: String): Intent =
            Intent(context, WishSaverSubscriptionDetailsActivity::class.java).apply {
                putExtra("ExtraWishSaverSubscriptionId", subscriptionId)
            }
    }

    override fun shouldShowCartButton() = false
}
