/*
 * Exposes the container and the modal navigation header of the merchant record dialog layout, and
 * inflates that layout through the data binding library. Both views are received by position and
 * stored as given. The inflate overloads differ only in whether a binding component is supplied.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.view.ModalNavigationHeader;

public abstract class MerchantRecordDialogBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final ModalNavigationHeader header;
  protected MerchantRecordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ModalNavigationHeader header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.header = header;
  }
  @NonNull
  public static MerchantRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static MerchantRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding for merchant_record_dialog through inflateInternal; with attachToRoot
    // false, the view is not yet in root.
    return androidx.databinding.ViewDataBinding.<MerchantRecordDialogBinding>inflateInternal(inflater, R.layout.merchant_record_dialog, root, attachToRoot, component);
  }
}
