/*
 * Shows the password toggle button only while the password field has focus, and logs a click event
 * with the form's analytics extras each time focus is gained.
 */
package com.dorrenia.wish.activity.login.createaccount

import android.view.View
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.CreateAccountFormBinding
import com.dorrenia.wish.util.ViewUtils

internal class PasswordFocusListener(
    private val binding: CreateAccountFormBinding,
    private val formView: CreateAccountFormView,
    private val callback: CreateAccountFormView.FormCallback,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Passing hasFocus straight through also covers focus loss, where the button is set not
        // visible.
        ViewUtils.setVisible(binding.passwordToggleButton, hasFocus)
        if (hasFocus) {
            EventTracker.EventName.CLICK_SIMPLIFIED_SIGNUP_PASSWORD_FIELD.logWithMap(formView.analyticsExtras)
        }
    }
}
