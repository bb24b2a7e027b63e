/*
 * Hosts the subscription terms screen with SubscriptionTermsFragment as its main content and a
 * titled action bar using default theming. createIntent logs a terms click and packs the term
 * items into an intent extra. termItems reads that extra back for the fragment to render.
 */
package com.dorrenia.wish.activity.subscription.terms

import android.content.Context
import android.content.Intent
import com.dorrenia.home.R
import com.dorrenia.wish.activity.subscription.SubscriptionTermItemSpec
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.SimpleBaseFragment
import com.dorrenia.wish.actionbar.ActionBarManager
import com.dorrenia.wish.actionbar.ActionBarDefaults
import java.util.ArrayList

class SubscriptionTermsActivity : SimpleBaseFragment() {
    override fun createMainFragment() = SubscriptionTermsFragment()
    override fun getNavigationIconRes() = -1
    override fun getActionBarTitle() = getString(R.string.terms_and_conditions)
    override fun initializeActionBarManager(actionBarManager: ActionBarManager) {
        super.initializeActionBarManager(actionBarManager)
        actionBarManager.setBarTheme(ActionBarDefaults())
    }

    /**
     * Re-reads the intent on every access and yields null when there is no intent or no extra
     * under the key.
     */
    val termItems: List<SubscriptionTermItemSpec>?
        get() = intent?.getParcelableArrayListExtra<SubscriptionTermItemSpec>(ExtraTermsItems)

    companion object {
        // The same key is used to write the extra in createIntent and to read it in termItems.
        private const val ExtraTermsItems = "ExtraTermsItems"

        // The click event is logged when the intent is built, not when the activity opens. The
        // list is copied into an ArrayList because putParcelableArrayListExtra requires that type.
        fun createIntent(context: Context, termItems: List<SubscriptionTermItemSpec>) =
            EventTracker.EventName.CLICK_SUBSCRIPTION_TERMS.log().run {
                Intent(context, SubscriptionTermsActivity::class.java).apply {
                    putParcelableArrayListExtra(ExtraTermsItems, ArrayList(termItems))
                }
            }
    }
}
