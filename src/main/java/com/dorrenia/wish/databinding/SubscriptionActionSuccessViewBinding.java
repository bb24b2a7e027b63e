/*
 * Holds views of the subscription action success layout, including an action button and several
 * text views, and inflates that layout through the data binding library. The protected constructor
 * maps the views it receives into fields whose names differ from the parameters. Nothing here sets
 * text or listeners.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SubscriptionActionSuccessViewBinding extends ViewDataBinding {

  @NonNull
  public final ThemedButton actionButton;

  @NonNull
  public final ThemedTextView detailText;

  @NonNull
  public final ThemedTextView contentTitle;

  @NonNull
  public final ThemedTextView title;

  @NonNull
  public final ThemedTextView contentBody;

  /**
   * Stored by parameter, not by name: infoText goes to contentBody and primaryText to
   * contentTitle, so the field names do not match the parameter names.
   */
  protected SubscriptionActionSuccessViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedButton actionButton, ImageView infoImage, ThemedTextView infoText,
      ThemedTextView primaryText, View spacer, ThemedTextView supportLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBody = infoText;
    this.actionButton = actionButton;
    this.title = supportLink;
    this.contentTitle = primaryText;
    this.detailText = supportLink;
  }

  @NonNull
  public static SubscriptionActionSuccessViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Same call with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionActionSuccessViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // Returns the binding registered for this layout id.
    return ViewDataBinding.<SubscriptionActionSuccessViewBinding>inflateInternal(inflater, R.layout.subscription_action_success_view, root, attachToRoot, component);
  }
}
