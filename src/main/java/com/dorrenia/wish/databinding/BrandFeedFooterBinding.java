/*
 * Binds the single footer text view of the brand_feed_footer_view layout. Callers get an instance
 * from the static inflate methods, which inflate the layout and cast the result to this type, then
 * reach the view through footerText.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class BrandFeedFooterBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final afterwards; it points into the view tree under the
   * binding's root.
   */
  @NonNull
  public final ThemedTextView footerText;

  protected BrandFeedFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
  }

  @NonNull
  public static BrandFeedFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component, so callers need not pass one; the
    // result is identical to calling the four-argument overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrandFeedFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only when the binding made for brand_feed_footer_view is a
    // BrandFeedFooterBinding; any other binding type throws ClassCastException here.
    return (BrandFeedFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.brand_feed_footer_view, root, attachToRoot, component);
  }
}
