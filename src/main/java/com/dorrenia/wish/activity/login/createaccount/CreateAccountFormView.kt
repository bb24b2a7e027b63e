/*
 * Inflates the sign-up form through its view binding and switches which fields and buttons show
 * for each LoginStep; the current step also feeds the analytics extras. The buttons and the
 * confirm field's editor action lead to submitForm, which checks only the visible fields, fills a
 * RequestLoginContext and passes it to the FormCallback as an email login. The social buttons
 * reach the same callback with their own login mode. The two password-focus helpers each set the
 * password field's single focus listener, so whichever is called last is the one in effect.
 */
package com.dorrenia.wish.activity.login.createaccount

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import com.dorrenia.home.R
import com.dorrenia.wish.activity.login.createaccount.CreateAccountFragment.LoginStep
import com.dorrenia.wish.api.service.LoginApi
import com.dorrenia.wish.api.service.commerce.LoginRequest.RequestLoginContext
import com.dorrenia.wish.databinding.CreateAccountFormBinding
import com.dorrenia.wish.util.setVisible

/**
 * The email form of the sign-up and sign-in screens. With the multi-step sign-up it shows one step
 * at a time (email, then password); otherwise all fields at once. A submitted form that passes its
 * checks goes to the callback as an email login.
 */
class CreateAccountFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface FormCallback {
        fun onLoginModeSelectedCallback(loginMode: LoginApi.ApiLoginMode, loginContext: RequestLoginContext?)
    }

    /**
     * Attached on inflation, so the child views exist as soon as the constructor returns.
     */
    val binding: CreateAccountFormBinding =
        CreateAccountFormBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * How long a focus-driven scroll waits for the keyboard to open, in milliseconds.
     */
    val scrollDelay: Long = 300

    /**
     * Stays at ALL until the screen calls setCurrentStep.
     */
    private var currentStep = LoginStep.ALL

    val analyticsExtras: Map<String, String>
        get() = mapOf("signup_step" to currentStep.name)

    init {
        orientation = VERTICAL
    }

    /**
     * The step shown is the screen's own (CreateAccountFragment.updateStepUi), set before this.
     */
    fun setup(callback: FormCallback, signInClickListener: Runnable, multiStep: Boolean) {
        // Sets listeners only; calling this doesn't change which fields are visible.
        showCreateAccountForm(callback)
        binding.titleText.setOnClickListener { signInClickListener.run() }
    }

    fun showCreateAccountForm(callback: FormCallback) {
        // Both buttons submit the same way, and setCurrentStep keeps only one of them visible at a
        // time.
        binding.signUpButton.setOnClickListener { submitForm(callback, true) }
        binding.submitButton.setOnClickListener { submitForm(callback, true) }
        binding.confirmPasswordEditText.setOnEditorActionListener(EditorActionListener(this, true, callback))
        binding.socialButtonsLayout.setup(callback)
    }

    /**
     * Shows the fields of the step; the cases follow CreateAccountFieldSwitchMap.
     */
    fun setCurrentStep(step: LoginStep) {
        currentStep = step
        // The step's ordinal indexes the switch map. By the rules below, a value of 0 shows only
        // the password field and a continue button.
        val case = CreateAccountFieldSwitchMap.`$SwitchMap$com$dorrenia$wish$activity$login$createaccount$CreateAccountFragment$LoginStep`[step.ordinal]
        // Traced cases: 6 shows every field plus the social buttons, dividers, title and sign-up
        // button; 3 shows email and password with a sign-in button. Case 5 shows the email with
        // the social buttons, 4 only the names, and 1 the names, password and confirmation.
        val showNames = case == 1 || case == 4 || case == 6
        val showEmail = case == 3 || case == 5 || case == 6
        val showPassword = case != 4 && case != 5
        val showConfirm = case == 1 || case == 6
        binding.firstNameEditText.setVisible(showNames)
        binding.lastNameEditText.setVisible(showNames)
        binding.emailEditText.setVisible(showEmail)
        binding.passwordGroup.setVisible(showPassword)
        binding.passwordEditText.setVisible(showPassword)
        binding.confirmPasswordEditText.setVisible(showConfirm)
        binding.socialButtonsLayout.setVisible(case == 5 || case == 6)
        binding.topDivider.setVisible(case == 5 || case == 6)
        binding.bottomDivider.setVisible(case == 5 || case == 6)
        binding.titleText.setVisible(case == 5 || case == 6)
        binding.signUpButton.setVisible(case == 6)
        // Exactly one submit button is visible in every case: the sign-up button at case 6 and the
        // submit button otherwise.
        binding.submitButton.setVisible(case != 6)
        binding.submitButton.setText(if (case == 3) R.string.sign_in else R.string.continue_text)
    }

    /**
     * Clears the errors of a form that is shown again.
     */
    fun refresh() {
        binding.emailEditText.error = null
        binding.passwordEditText.error = null
        binding.confirmPasswordEditText.error = null
    }

    /**
     * Checks the fields the current step shows; an empty email or password, or a confirmation
     * that differs, is refused with the field's error and nothing is sent.
     */
    fun submitForm(callback: FormCallback, submitOnDone: Boolean) {
        // Errors from the previous attempt are cleared first, so only the current failure stays
        // marked.
        refresh()
        val loginContext = RequestLoginContext()
        val email = binding.emailEditText.value
        val password = binding.passwordEditText.value
        if (email.isEmpty()) {
            // A hidden email field means a later step, so the form goes back to the email step
            // where the error can be seen.
            if (binding.emailEditText.visibility != View.VISIBLE) {
                setCurrentStep(LoginStep.EMAIL)
            }
            binding.emailEditText.error = context.getString(R.string.please_enter_email)
            binding.emailEditText.requestFocus()
            return
        }
        // A step without the password field skips both password checks, so an email-only step
        // passes with the email alone.
        if (binding.passwordEditText.visibility == View.VISIBLE) {
            if (password.isEmpty()) {
                binding.passwordEditText.error = context.getString(R.string.password_field_is_empty)
                binding.passwordEditText.requestFocus()
                return
            }
            // Both values are trimmed before the comparison, so a confirmation that differs only
            // by surrounding spaces is accepted.
            if (binding.confirmPasswordEditText.visibility == View.VISIBLE &&
                binding.confirmPasswordEditText.value != password) {
                binding.confirmPasswordEditText.error = context.getString(R.string.passwords_do_not_match)
                binding.confirmPasswordEditText.requestFocus()
                return
            }
        }
        // Empty names are sent as null rather than as empty strings, and so is the empty password
        // of a step without the password field.
        loginContext.firstName = binding.firstNameEditText.value.ifEmpty { null }
        loginContext.lastName = binding.lastNameEditText.value.ifEmpty { null }
        loginContext.email = email
        loginContext.emailCredential = password.ifEmpty { null }
        // With false, the checks and error marking still run but nothing is sent.
        if (submitOnDone) {
            callback.onLoginModeSelectedCallback(LoginApi.ApiLoginMode.EMAIL, loginContext)
        }
    }

    /**
     * Keeps the terms text in view: when the form is scrolled the scroll view follows it.
     */
    fun setupTermsPolicyScroll(scrollView: ScrollView, termsPolicyView: View) {
        binding.passwordEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The delay gives the keyboard time to open before scrolling. The target y is the
                // terms view's bottom edge, which ScrollView clamps to its scroll range.
                scrollView.postDelayed({ scrollView.smoothScrollTo(0, termsPolicyView.bottom) }, scrollDelay)
            }
        }
    }

    fun setupScrollOnPasswordFocusExperiment(scrollView: ScrollView) {
        // Replaces any listener that setupTermsPolicyScroll installed, because a view keeps only
        // one focus listener.
        binding.passwordEditText.onFocusChangeListener = PasswordScrollFocusListener(this, scrollView)
    }
}
