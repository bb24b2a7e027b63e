/*
 * Binds the promotion_horizontal_card_view layout to a NetworkImageView and a ThemedTextView
 * title. The three-argument inflate supplies the default binding component and calls the
 * four-argument overload. That overload inflates the layout resource through
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class PromotionHorizontalCardViewBinding extends ViewDataBinding {
  public final NetworkImageView image;

  public final ThemedTextView title;

  protected PromotionHorizontalCardViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NetworkImageView image, ThemedTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  public static PromotionHorizontalCardViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromotionHorizontalCardViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true and root is non-null, the new view is added to root; otherwise it
    // is returned without a parent.
    return (PromotionHorizontalCardViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.promotion_horizontal_card_view, root, attachToRoot, component);
  }
}
