/*
 * Holds typed references to the views of the variation picker layout: two images, a product image,
 * a RecyclerView and a title. It also creates the concrete binding through the data binding
 * runtime. Both inflate overloads end in inflateInternal with the select_variation_view layout,
 * and the short form supplies the default binding component. Each field is final and is set once
 * by the protected constructor, which a concrete subclass calls with views already found in the
 * tree.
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
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SelectVariationViewBinding extends ViewDataBinding {
  @NonNull
  public final AutoReleasableImageView imageView;

  @NonNull
  public final NetworkImageView productImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ThemedTextView titleText;

  @NonNull
  public final AutoReleasableImageView thumbnailImage;

  protected SelectVariationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoReleasableImageView imageView, NetworkImageView productImage, RecyclerView recyclerView,
      ThemedTextView titleText, AutoReleasableImageView thumbnailImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.productImage = productImage;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.thumbnailImage = thumbnailImage;
  }

  /**
   * root and attachToRoot are passed through to LayoutInflater, so the layout is added to root
   * only when root is non-null and attachToRoot is true.
   */
  @NonNull
  public static SelectVariationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectVariationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectVariationViewBinding>inflateInternal(inflater, R.layout.select_variation_view, root, attachToRoot, component);
  }
}
