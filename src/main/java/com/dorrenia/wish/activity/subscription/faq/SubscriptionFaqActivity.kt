/*
 * Hosts the subscription FAQ screen and carries its items. createIntent stores the FAQ items as a
 * parcelable list extra, and getFaqItems reads that list back for SubscriptionFaqFragment, which
 * createMainFragment supplies as the content. Both sides use the "ExtraFaqItems" key, so a change
 * to it must be made in both places.
 */
package com.dorrenia.wish.activity.subscription.faq

import android.content.Context
import android.content.Intent
import com.dorrenia.home.R
import com.dorrenia.wish.activity.subscription.SubscriptionFaqItemSpec
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.SimpleBaseFragment
import com.dorrenia.wish.actionbar.ActionBarManager
import com.dorrenia.wish.actionbar.ActionBarDefaults

class SubscriptionFaqActivity : SimpleBaseFragment() {
    override fun getActionBarTitle() = getString(R.string.frequently_asked_questions)

    override fun getActionBarStyle() = -1

    override fun createMainFragment() = SubscriptionFaqFragment()

    override fun initializeActionBarManager(actionBarManager: ActionBarManager) {
        super.initializeActionBarManager(actionBarManager)

        actionBarManager.setBarTheme(ActionBarDefaults())
    }

    fun getFaqItems(): List<SubscriptionFaqItemSpec>? {
        // Returns null when there is no intent or the extra was never put, which happens if the
        // screen is started without createIntent.
        return intent?.getParcelableArrayListExtra("ExtraFaqItems")
    }

    companion object {
        fun createIntent(
            context: Context,
            faqItems: List<SubscriptionFaqItemSpec>
        ): Intent {
            // The click is logged when the intent is built, not when the screen actually opens.
            EventTracker.EventName.CLICK_SUBSCRIPTION_FAQ.log()
            return Intent(context, SubscriptionFaqActivity::class.java).apply {
                // The list is copied into an ArrayList because the parcelable-list extra API only
                // accepts that type.
                putParcelableArrayListExtra("ExtraFaqItems", ArrayList(faqItems))
            }
        }
    }
}
