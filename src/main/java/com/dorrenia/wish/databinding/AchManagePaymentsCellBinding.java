/*
 * Gives the ach_manage_payments_cell layout its own binding type on top of ImageTextRowBinding,
 * keeping the parent's six views as they are. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout's id; the shorter one just supplies the default
 * DataBindingComponent.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The binding of ach_manage_payments_cell under the name that the views use; the generated class
 * for the layout extends it.
 */
public abstract class AchManagePaymentsCellBinding extends ImageTextRowBinding {
  protected AchManagePaymentsCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      ThemedTextView primaryText,
      View divider,
      ThemedTextView secondaryText,
      ThemedTextView tertiaryText,
      ImageView iconView) {
    // Every view goes straight to the parent unchanged, so all fields are ImageTextRowBinding's
    // and this class adds none.
    super(_bindingComponent, _root, _localFieldCount, icon, primaryText, divider, secondaryText, tertiaryText, iconView);
  }

  @NonNull
  public static AchManagePaymentsCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AchManagePaymentsCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding that the layout id maps to; the type argument only casts
    // it to this class.
    return ViewDataBinding.<AchManagePaymentsCellBinding>inflateInternal(inflater, R.layout.ach_manage_payments_cell, root, attachToRoot, component);
  }
}
