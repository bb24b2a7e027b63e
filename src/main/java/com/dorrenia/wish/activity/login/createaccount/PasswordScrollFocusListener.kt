/*
 * On focus gain, logs an event and, after the form's scrollDelay, smoothly scrolls the scroll view
 * so the password field sits near its top, offset by a padding read from resources.
 */
package com.dorrenia.wish.activity.login.createaccount

import android.view.View
import android.widget.ScrollView
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.smoothScrollViewToTop

internal class PasswordScrollFocusListener(
    private val formView: CreateAccountFormView,
    private val scrollView: ScrollView,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            EventTracker.EventName.CLICK_LEGAL_TERMS_SIGNUP_PASSWORD_SHOW_V2.log()
            // The padding is read and the scroll run only when the delayed block fires,
            // scrollDelay after focus, not at focus time.
            formView.postDelayed({
                val paddingTop = ViewUtils.getDimension(formView, R.dimen.signup_focus_based_scroll_top_padding)
                scrollView.smoothScrollViewToTop(formView.binding.passwordEditText, paddingTop)
            }, formView.scrollDelay)
        }
    }
}
