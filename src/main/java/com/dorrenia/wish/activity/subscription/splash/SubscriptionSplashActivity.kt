/*
 * Shows the subscription splash screen, built from a SubscriptionSplashSpec that createIntent
 * stores as a parcelable extra. The spec getter reads that extra from the launching intent. The
 * screen pairs a SubscriptionSplashFragment as its main content with a
 * SubscriptionSplashBillingFragment as its presenter, and the fragment reaches the presenter
 * through the activity. The action bar is hidden, its theme is set to transparent, and the screen
 * slides up when it opens.
 */
package com.dorrenia.wish.activity.subscription.splash

import android.content.Context
import android.content.Intent
import com.dorrenia.wish.activity.subscription.SubscriptionSplashSpec
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseActivity2
import com.dorrenia.wish.actionbar.ActionBarManager
import com.dorrenia.wish.actionbar.ActionBarDefaults
import com.dorrenia.wish.actionbar.BarTheme

class SubscriptionSplashActivity : BaseActivity2() {

    companion object {

        private const val ExtraSpec = "ExtraSpec"

        fun createIntent(context: Context, spec: SubscriptionSplashSpec): Intent {
            return Intent(context, SubscriptionSplashActivity::class.java).apply {
                putExtra(ExtraSpec, spec)
            }
        }
    }

    /**
     * The extra is parsed once, on first access. The value is null when there is no intent or no
     * extra, and SubscriptionSplashFragment then reports the problem and finishes the activity.
     */
    private val specLazy = lazy {
        intent?.getParcelableExtra<SubscriptionSplashSpec>(ExtraSpec)
    }

    val spec: SubscriptionSplashSpec?
        get() = specLazy.value

    override fun initializeActionBarManager(actionBarManager: ActionBarManager) {
        super.initializeActionBarManager(actionBarManager)
        actionBarManager.setBarTheme(
            object : ActionBarDefaults() {
                override fun getMode(): BarTheme.ThemeMode {
                    return BarTheme.ThemeMode.TRANSPARENT
                }
            }
        )
    }

    override fun createMainFragment() = SubscriptionSplashFragment()

    override fun createPresenter(): SubscriptionSplashBillingFragment {
        return SubscriptionSplashBillingFragment()
    }

    override fun shouldShowActionBar() = false

    override fun getActionBarStyle(): Int = -1

    override fun getAnimationType(): BaseActivity.AnimationType {
        return BaseActivity.AnimationType.SLIDE_UP
    }
}
