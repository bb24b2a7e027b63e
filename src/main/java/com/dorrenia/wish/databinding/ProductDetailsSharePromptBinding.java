/*
 * Binds the product_details_share_prompt layout: title, body, caption, learn-more and terms text
 * views, an icon and a share button. It offers two ways to inflate. One attaches to a parent or
 * takes layout parameters from it, and the other inflates with no parent. Each overload without a
 * component argument fills in DataBindingUtil's default component before passing control on.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class ProductDetailsSharePromptBinding extends ViewDataBinding {
  public final ThemedTextView body;

  public final ImageView icon;

  public final ThemedTextView learnMore;

  public final ThemedButton shareNow;

  public final ThemedTextView termsAndConditions;

  public final ThemedTextView caption;

  public final ThemedTextView title;

  /**
   * arrowIcon is accepted but not stored. The last parameter, icon, is the ImageView kept in the
   * icon field, and titleText is kept as title.
   */
  protected ProductDetailsSharePromptBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowIcon, ThemedTextView body,
      ThemedTextView learnMore, ThemedTextView termsAndConditions, ThemedButton shareNow,
      ThemedTextView caption, ThemedTextView titleText, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.icon = icon;
    this.learnMore = learnMore;
    this.shareNow = shareNow;
    this.termsAndConditions = termsAndConditions;
    this.caption = caption;
    this.title = titleText;
  }

  public static ProductDetailsSharePromptBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ProductDetailsSharePromptBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductDetailsSharePromptBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ProductDetailsSharePromptBinding)ViewDataBinding.inflateInternal(inflater, R.layout.product_details_share_prompt, root, attachToRoot, component);
  }

  @Deprecated
  public static ProductDetailsSharePromptBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with attachToRoot false leaves the view detached, and the layout's root layout
    // parameters are not applied until a parent is chosen.
    return (ProductDetailsSharePromptBinding)ViewDataBinding.inflateInternal(inflater, R.layout.product_details_share_prompt, null, false, component);
  }
}
