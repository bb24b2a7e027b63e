/*
 * Holds references to the widgets of the create-account form layout: name, email, password and
 * confirm-password inputs, a country dropdown, submit and sign-up buttons, social sign-in buttons,
 * a terms text and a password toggle. Callers obtain it through inflate, which supplies the
 * default binding component to inflateWithComponent; that inflates R.layout.create_account_form
 * and casts the binding. The constructor stores each view and performs no other setup, so
 * listeners and text are left to callers.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.login.LoginFormEditText;
import com.dorrenia.wish.activity.login.SignInSignUpSocialButtonsLayout;
import com.dorrenia.wish.activity.login.signin.LoginFormDropdownEditText;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class CreateAccountFormBinding extends ViewDataBinding {
  public final ThemedButton submitButton;

  public final View topDivider;

  public final View bottomDivider;

  public final ThemedTextView titleText;

  public final LoginFormDropdownEditText countryDropdown;

  public final LoginFormEditText emailEditText;

  public final LoginFormEditText passwordEditText;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view the layout lists as
   * its members, so those views can be shown or hidden through this one reference.
   */
  public final Group passwordGroup;

  public final LoginFormEditText confirmPasswordEditText;

  public final ThemedTextView termsText;

  public final ThemedButton signUpButton;

  public final SignInSignUpSocialButtonsLayout socialButtonsLayout;

  public final LoginFormEditText firstNameEditText;

  public final LoginFormEditText lastNameEditText;

  public final View passwordToggleButton;

  /**
   * Several arguments share a type (five LoginFormEditText, two ThemedButton, two ThemedTextView,
   * three plain View), so the argument order must match the field order exactly; a swap compiles
   * but binds the wrong view.
   */
  protected CreateAccountFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ThemedButton submitButton, View topDivider,
                                     View bottomDivider, ThemedTextView titleText,
                                     LoginFormDropdownEditText countryDropdown,
                                     LoginFormEditText emailEditText,
                                     LoginFormEditText passwordEditText, Group passwordGroup,
                                     LoginFormEditText confirmPasswordEditText,
                                     ThemedTextView termsText, ThemedButton signUpButton,
                                     SignInSignUpSocialButtonsLayout socialButtonsLayout,
                                     LoginFormEditText firstNameEditText,
                                     LoginFormEditText lastNameEditText,
                                     View passwordToggleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.titleText = titleText;
    this.countryDropdown = countryDropdown;
    this.emailEditText = emailEditText;
    this.passwordEditText = passwordEditText;
    this.passwordGroup = passwordGroup;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.termsText = termsText;
    this.signUpButton = signUpButton;
    this.socialButtonsLayout = socialButtonsLayout;
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
    this.passwordToggleButton = passwordToggleButton;
  }

  @Deprecated
  public static CreateAccountFormBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast fails with ClassCastException if the binding for this layout is of another type;
    // root and attachToRoot are handled as by LayoutInflater.
    return (CreateAccountFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.create_account_form, root, attachToRoot, component);
  }

  public static CreateAccountFormBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return CreateAccountFormBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
