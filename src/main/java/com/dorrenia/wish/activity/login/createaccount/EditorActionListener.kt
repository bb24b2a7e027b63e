/*
 * Submits the create-account form when the keyboard reports the Done action, passing the stored
 * callback and submitOnDone flag to submitForm.
 */
package com.dorrenia.wish.activity.login.createaccount

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

internal class EditorActionListener(
    private val formView: CreateAccountFormView,
    private val submitOnDone: Boolean,
    private val callback: CreateAccountFormView.FormCallback,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true consumes Done; any other action returns false so the default editor
        // handling still runs.
        return when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                formView.submitForm(callback, submitOnDone)
                true
            }
            else -> false
        }
    }
}
