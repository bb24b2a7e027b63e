/*
 * Holds final references to the views of pickup_location_bottom_sheet_row_view: store name,
 * address, distance and price texts, a pin image, a radio button and a divider. It also inflates
 * that layout. The three-argument inflate supplies DataBindingUtil's default component to the
 * four-argument one, which calls inflateInternal and casts the result.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class PickupLocationBottomSheetRowViewBinding extends ViewDataBinding
{
  @NonNull
  public final ThemedTextView addressText;

  @NonNull
  public final View divider;

  @NonNull
  public final ThemedTextView addressDistance;

  @NonNull
  public final ImageView pinImage;

  /**
   * Stored from the constructor's radioButton parameter, the sixth view a subclass supplies.
   */
  @NonNull
  public final AppCompatRadioButton radio;

  @NonNull
  public final ThemedTextView storeName;
  
  @NonNull
  public final ThemedTextView priceText;

  /**
   * A subclass supplies the views in this order, store name first and price last. storeName,
   * addressText, addressDistance and priceText share one type, so swapping two of them compiles
   * but fills the wrong fields.
   */
  protected PickupLocationBottomSheetRowViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView storeName, View divider, ThemedTextView addressText,
      ImageView pinImage,
      ThemedTextView addressDistance, AppCompatRadioButton radioButton, ThemedTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeName = storeName;
    this.divider = divider;
    this.addressText = addressText;
    this.pinImage = pinImage;
    this.addressDistance = addressDistance;
    this.radio = radioButton;
    this.priceText = priceText;
  }

  @NonNull
  public static PickupLocationBottomSheetRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickupLocationBottomSheetRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the binding inflateInternal resolves for this layout
    // is not of this type.
    return (PickupLocationBottomSheetRowViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pickup_location_bottom_sheet_row_view, root, attachToRoot, bindingComponent);
  }
}
