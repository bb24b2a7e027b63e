/*
 * Exposes an image, a quantity text, a subtitle text and a RecyclerView from the
 * select_quantity_view layout. Callers inflate it through either overload, both ending in
 * ViewDataBinding.inflateInternal. The binding holds only the view references. Any list content
 * goes through the RecyclerView's own adapter, set by the caller.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SelectQuantityViewBinding extends ViewDataBinding {
  @NonNull
  public final AutoReleasableImageView imageView;
  @NonNull
  public final ThemedTextView quantityText;

  /**
   * The RecyclerView comes first in the constructor's argument list even though it is declared
   * after the two fields above.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ThemedTextView selectQuantitySubtitle;

  /**
   * Each field takes the argument of the same name; only the order differs from the declarations.
   */
  protected SelectQuantityViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, AutoReleasableImageView imageView, ThemedTextView selectQuantitySubtitle,
      ThemedTextView quantityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.selectQuantitySubtitle = selectQuantitySubtitle;
    this.quantityText = quantityText;
  }

  @NonNull
  public static SelectQuantityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectQuantityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.select_quantity_view and returns its binding. When attachToRoot is true,
    // root must be non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.select_quantity_view, root, attachToRoot, component);
  }
}
