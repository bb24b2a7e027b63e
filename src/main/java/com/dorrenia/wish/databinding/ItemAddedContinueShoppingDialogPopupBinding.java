/*
 * Exposes the title, message, image and button of the item_added_continue_shopping_dialog_popup
 * layout. Inflation runs through the two static inflate overloads: the shorter resolves
 * DataBindingUtil's default component, and the longer calls ViewDataBinding.inflateInternal with
 * the layout id. The class is abstract, so the protected constructor is reachable only from a
 * subclass, and it stores each view in a final field once.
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
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class ItemAddedContinueShoppingDialogPopupBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView title;

  @NonNull
  public final ThemedButton button;

  @NonNull
  public final NetworkImageView image;

  @NonNull
  public final ThemedTextView message;

  /**
   * title and message are both ThemedTextView, so their argument order is checked only by
   * position, not by type.
   */
  protected ItemAddedContinueShoppingDialogPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView title, ThemedButton button, NetworkImageView image,
      ThemedTextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.button = button;
    this.image = image;
    this.message = message;
  }

  @NonNull
  public static ItemAddedContinueShoppingDialogPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot takes effect only when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAddedContinueShoppingDialogPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddedContinueShoppingDialogPopupBinding>inflateInternal(inflater, R.layout.item_added_continue_shopping_dialog_popup, root, attachToRoot, component);
  }
}
