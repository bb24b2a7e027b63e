/*
 * Hosts onboarding without requiring login, with the action bar and its items hidden;
 * OnboardingFragment supplies the UI and OnboardingPresenter the data.
 */
package com.dorrenia.wish.activity.login.onboarding

import com.dorrenia.wish.auth.BaseMainFragment
import com.dorrenia.wish.auth.MainPresenter
import com.dorrenia.wish.auth.SimpleBaseFragment

class OnboardingActivity : SimpleBaseFragment() {
    override fun requiresAuthentication() = false
    override fun showsActionBarItems() = false
    override fun shouldShowActionBar() = false
    override fun createMainFragment(): BaseMainFragment<*> = OnboardingFragment()
    override fun createPresenter(): MainPresenter<*> = OnboardingPresenter()
}
