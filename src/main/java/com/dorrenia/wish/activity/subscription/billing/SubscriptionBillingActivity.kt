/*
 * Sets up the billing screen with a slide-up animation, default action bar theme, opaque
 * background and translucent black status bar, and gives it a SubscriptionBillingPresenter and a
 * SubscriptionBillingSheet as its main fragment. Callers build the launching Intent with
 * newIntent, which stores the SubscriptionBillingInfo under a private extra key, and the screen
 * reads it back through billingInfo.
 */
package com.dorrenia.wish.activity.subscription.billing

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.dorrenia.home.R
import com.dorrenia.wish.actionbar.ActionBarDefaults
import com.dorrenia.wish.actionbar.ActionBarManager
import com.dorrenia.wish.auth.BaseActivity.AnimationType
import com.dorrenia.wish.auth.SimpleBaseFragment

class SubscriptionBillingActivity : SimpleBaseFragment() {
    override fun getAnimationType() = AnimationType.SLIDE_UP

    override fun initializeActionBarManager(actionBarManager: ActionBarManager) {
        super.initializeActionBarManager(actionBarManager)
        actionBarManager.setBarTheme(ActionBarDefaults())
    }

    override fun createPresenter() = SubscriptionBillingPresenter()

    override fun createMainFragment() = SubscriptionBillingSheet()

    override fun isTransparentBackground() = false

    override fun getStatusBarColor() = ContextCompat.getColor(this, R.color.translucent_black)

    /**
     * Reads the extra on each access and gives null when there is no intent or no extra under the
     * key.
     */
    val billingInfo get() = intent?.getParcelableExtra<SubscriptionBillingInfo>(ExtraBillingInfo)

    companion object {
        private const val ExtraBillingInfo = "ExtraBillingInfo"

        // Uses the same private key that billingInfo reads, so intents built here are the ones
        // that provide billing info.
        fun newIntent(context: Context, info: SubscriptionBillingInfo) = createBaseIntent(context).apply {
            putExtra(ExtraBillingInfo, info)
        }

        // The intent built here carries no billing info, so billingInfo is null on a screen
        // launched with it alone.
        fun createBaseIntent(context: Context) = Intent(context, SubscriptionBillingActivity::class.java)
    }
}
