/*
 * Exposes the views of the temporary-user create-account dialog layout and inflates that layout
 * into a binding. The protected constructor receives the layout's views and stores six of them in
 * public final fields. The static inflate methods chain down to ViewDataBinding.inflateInternal
 * with R.layout.temp_user_create_account_dialog.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.login.createaccount.CreateAccountFormView;
import com.dorrenia.wish.activity.termspolicy.TermsPolicyTextView;
import com.dorrenia.wish.ui.image.StaticNetworkImageView;
import com.dorrenia.wish.ui.listview.HorizontalListView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class TempUserCreateAccountDialogBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor from the matching argument.
   */
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final CreateAccountFormView createAccountForm;

  @NonNull
  public final HorizontalListView productSlideshowView;

  @NonNull
  public final ThemedTextView subtitle;

  @NonNull
  public final ThemedTextView title;

  @NonNull
  public final StaticNetworkImageView topImage;

  /**
   * Views arrive by position, so a subclass must pass them in exactly this order for each field to
   * get the intended view.
   */
  protected TempUserCreateAccountDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView logoImage, CreateAccountFormView createAccountForm,
      Guideline guideline0, HorizontalListView productSlideshowView, Guideline guideline1,
      ThemedTextView primaryText, TermsPolicyTextView termsPolicyTextView,
      ThemedTextView secondaryText, Guideline guideline2, StaticNetworkImageView topImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.createAccountForm = createAccountForm;
    this.productSlideshowView = productSlideshowView;
    this.subtitle = primaryText;
    this.title = secondaryText;
    this.topImage = topImage;
  }

  @NonNull
  public static TempUserCreateAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TempUserCreateAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout using root's layout parameters and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.temp_user_create_account_dialog, root, attachToRoot, component);
  }
}
