/*
 * Exposes three views of the blue pickup zipcode header layout as fields and inflates that layout
 * through the data binding library. The constructor receives the views by position and stores the
 * two text views and the top container. The inflate overloads differ only in whether the caller
 * supplies a binding component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class BluePickupZipcodeHeaderBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ThemedTextView primaryText;
  @NonNull
  public final ThemedTextView secondaryText;
  @NonNull
  public final ConstraintLayout top;
  protected BluePickupZipcodeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , View button, ThemedTextView buttonPrimaryText, ThemedTextView buttonSecondaryText
      , ConstraintLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    // buttonPrimaryText and buttonSecondaryText are stored under the shorter names primaryText and
    // secondaryText.
    this.primaryText = buttonPrimaryText;
    this.secondaryText = buttonSecondaryText;
    this.top = top;
  }
  @NonNull
  public static BluePickupZipcodeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static BluePickupZipcodeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<BluePickupZipcodeHeaderBinding>inflateInternal(inflater, R.layout.blue_pickup_zipcode_header, root, attachToRoot, component);
  }
}
