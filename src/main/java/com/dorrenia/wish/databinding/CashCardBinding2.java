/*
 * Exposes the title, image and subtitle views of the cash_card layout. Both inflate overloads lead
 * to ViewDataBinding.inflateInternal with that layout id, and the shorter one supplies
 * DataBindingUtil's default component. The class is abstract, so its protected constructor is
 * reached only through a concrete subclass, which keeps each view in a final field.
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
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class CashCardBinding2 extends ViewDataBinding {
  @NonNull
  public final ThemedTextView title;

  @NonNull
  public final NetworkImageView image;

  @NonNull
  public final ThemedTextView subtitle;

  protected CashCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView title, NetworkImageView image, ThemedTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.image = image;
    this.subtitle = subtitle;
  }

  @NonNull
  public static CashCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CashCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the layout inflater, so the view is attached only when
    // root is non-null and attachToRoot is true.
    return ViewDataBinding.<CashCardBinding2>inflateInternal(inflater, R.layout.cash_card, root, attachToRoot, component);
  }
}
