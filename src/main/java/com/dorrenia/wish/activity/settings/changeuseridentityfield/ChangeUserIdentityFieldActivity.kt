/*
 * Runs the settings screen for one identity number, chosen by a UserIdentitySettingsType passed
 * under the "settingsType" extra. newIntent builds that intent, and the activity reads the extra
 * back when it is first needed. It pairs ChangeUserIdentityFieldFragment as the visible UI with
 * ChangeUserIdentityFieldServiceFragment as presenter, and both copy settingsType from here.
 */
package com.dorrenia.wish.activity.settings.changeuseridentityfield

import android.content.Intent
import com.dorrenia.wish.analytics.AnalyticsContext
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.auth.BaseActivity2
import com.dorrenia.wish.auth.BaseMainFragment
import com.dorrenia.wish.auth.MainPresenter

class ChangeUserIdentityFieldActivity : BaseActivity2() {

    companion object {
        @JvmStatic
        fun newIntent(settingsType: UserIdentitySettingsType): Intent {
            val intent = Intent()
            // Uses the application instance as the context, so callers need no activity of their
            // own to build the intent.
            intent.setClass(WishApplication.getInstance(), ChangeUserIdentityFieldActivity::class.java)
            intent.putExtra("settingsType", settingsType)
            return intent
        }
    }

    /**
     * Lazy, so the extra is read on first access rather than at construction. If the extra is
     * missing or of another type, the cast to a non-null type throws.
     */
    private val settingsTypeLazy: UserIdentitySettingsType by lazy {
        intent.getSerializableExtra("settingsType") as UserIdentitySettingsType
    }

    val settingsType: UserIdentitySettingsType
        get() = settingsTypeLazy

    override fun createMainFragment(): BaseMainFragment<*> = ChangeUserIdentityFieldFragment()

    override fun createPresenter(): MainPresenter<*> =
        ChangeUserIdentityFieldServiceFragment()

    override fun getAnalyticsSource(): AnalyticsContext.AnalyticsSource =
        AnalyticsContext.AnalyticsSource.CHANGE_ID_NUMBER
}
