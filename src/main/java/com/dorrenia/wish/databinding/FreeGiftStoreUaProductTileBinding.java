/*
 * Keeps the title, image and price views of the free_gift_store_ua_product_tile layout. The
 * three-argument inflate plugs in DataBindingUtil's default component and calls the four-argument
 * overload, which inflates the layout via ViewDataBinding.inflateInternal. A concrete subclass's
 * constructor then fills the final fields, which do not change afterwards.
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

public abstract class FreeGiftStoreUaProductTileBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView title;

  @NonNull
  public final NetworkImageView image;

  @NonNull
  public final ThemedTextView price;

  /**
   * title and price share the ThemedTextView type, so the compiler cannot catch those two
   * arguments being swapped.
   */
  protected FreeGiftStoreUaProductTileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView title, NetworkImageView image, ThemedTextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.image = image;
    this.price = price;
  }

  @NonNull
  public static FreeGiftStoreUaProductTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root means the view is returned unattached and without parent LayoutParams.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FreeGiftStoreUaProductTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FreeGiftStoreUaProductTileBinding>inflateInternal(inflater, R.layout.free_gift_store_ua_product_tile, root, attachToRoot, component);
  }
}
