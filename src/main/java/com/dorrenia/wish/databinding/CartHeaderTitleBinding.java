/*
 * Exposes the two dividers and the section title and subtitle views of the cart header title
 * layout. inflate forwards to inflateWithComponent with the default binding component, which
 * inflates R.layout.cart_header_title and casts the binding to this type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class CartHeaderTitleBinding extends ViewDataBinding {
  public final View dividerTop;

  public final View bottomDivider;

  public final ThemedTextView headerViewSectionTitle;

  public final ThemedTextView headerViewSectionSubtitle;

  /**
   * Stores each view in the same-named field; nothing else is set up, so view content is left to
   * callers.
   */
  protected CartHeaderTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   View dividerTop, View bottomDivider, ThemedTextView headerViewSectionTitle,
                                   ThemedTextView headerViewSectionSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerTop = dividerTop;
    this.bottomDivider = bottomDivider;
    this.headerViewSectionTitle = headerViewSectionTitle;
    this.headerViewSectionSubtitle = headerViewSectionSubtitle;
  }

  @Deprecated
  public static CartHeaderTitleBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated header is added to root; the cast fails if the layout's
    // binding is of another type.
    return (CartHeaderTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cart_header_title, root, attachToRoot, component);
  }

  public static CartHeaderTitleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return CartHeaderTitleBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
