package com.dorrenia.wish.activity.login.onboarding

import com.dorrenia.wish.auth.BaseMainFragment
import com.dorrenia.wish.auth.MainPresenter
import com.dorrenia.wish.auth.SimpleBaseFragment

/**
 * Hosts the onboarding fragment and its service fragment; all three flags are turned off.
 */
class OnboardingActivity : SimpleBaseFragment() {
    override fun k2() = false
    override fun t1() = false
    override fun H() = false
    override fun J(): BaseMainFragment<*> = OnboardingFragment()
    override fun L(): MainPresenter<*> = OnboardingServiceFragment()
}
