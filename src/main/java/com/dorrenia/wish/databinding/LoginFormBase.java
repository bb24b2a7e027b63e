/*
 * Holds a login form's views as public final fields, set once by the constructor a subclass calls:
 * its input fields, title and error text, submit button and progress bar. Nothing here binds data.
 * ViewDataBinding keeps the root view and binding component passed through.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.wish.activity.login.LoginFormEditText;
import com.dorrenia.wish.activity.login.signin.LoginFormDropdownEditText;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.loading.PrimaryProgressBar;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The abstract binding that LoginFormBinding fills in: the layout's views as fields.
 */
public abstract class LoginFormBase extends ViewDataBinding {
  @NonNull
  public final ThemedButton submitButton;

  @NonNull
  public final LoginFormDropdownEditText countryField;

  @NonNull
  public final ThemedTextView titleText;

  @NonNull
  public final LoginFormEditText emailField;

  @NonNull
  public final ThemedTextView errorText;

  @NonNull
  public final LoginFormEditText passwordField;

  @NonNull
  public final PrimaryProgressBar progressBar;

  @NonNull
  public final LoginFormEditText confirmField;

  /**
   * Arguments follow field order. Email, password and confirm share LoginFormEditText, and title
   * and error share ThemedTextView, so a misordered call still compiles and swaps fields.
   */
  protected LoginFormBase(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedButton submitButton,
      LoginFormDropdownEditText countryField,
      ThemedTextView titleText,
      LoginFormEditText emailField,
      ThemedTextView errorText,
      LoginFormEditText passwordField,
      PrimaryProgressBar progressBar,
      LoginFormEditText confirmField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.countryField = countryField;
    this.titleText = titleText;
    this.emailField = emailField;
    this.errorText = errorText;
    this.passwordField = passwordField;
    this.progressBar = progressBar;
    this.confirmField = confirmField;
  }
}
