/*
 * Exposes the message text, progress bar and title text of the product_details_loading_view layout
 * as public final fields. Both inflate overloads end in ViewDataBinding.inflateInternal with that
 * layout id. The shorter overload fills in DataBindingUtil's default component. The binding itself
 * holds no state beyond the three view references.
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
import com.dorrenia.wish.ui.loading.PrimaryProgressBar;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class ProductDetailsLoadingViewBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView messageText;
  /**
   * A PrimaryProgressBar, the only non-text view in this layout.
   */
  @NonNull
  public final PrimaryProgressBar progressBar;
  @NonNull
  public final ThemedTextView titleText;

  protected ProductDetailsLoadingViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView messageText, PrimaryProgressBar progressBar,
      ThemedTextView titleText) {
    // The base constructor records the root and component before the three view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  @NonNull
  public static ProductDetailsLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the shared default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailsLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding built by inflateInternal for this layout id. Root and
    // attachToRoot follow LayoutInflater rules.
    return ViewDataBinding.inflateInternal(inflater, R.layout.product_details_loading_view, root, attachToRoot, component);
  }
}
