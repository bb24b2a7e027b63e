/*
 * Declares the eight views of the bulk change shipping option screen as final fields and offers
 * the static ways to obtain a binding for bulk_change_shipping_option. The inflate overloads
 * create the layout through ViewDataBinding.inflateInternal, optionally under a parent, and the
 * bind overloads wrap a view inflated elsewhere. A concrete subclass passes the looked-up views
 * into the constructor, the only place the fields are set, so callers can read them as soon as
 * inflate or bind returns.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The binding of bulk_change_shipping_option, holding the views that its view code reads.
 */
public abstract class BulkChangeShippingOptionBinding extends ViewDataBinding {
  @NonNull
  public final View headerBackground;

  @NonNull
  public final ThemedTextView title;

  @NonNull
  public final ThemedTextView itemCount;

  @NonNull
  public final FrameLayout pickupStoreContainer;

  @NonNull
  public final ThemedTextView storeInfo;

  @NonNull
  public final ThemedTextView changeStore;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ThemedButton actionButton;

  /**
   * Stores each view in the field of the same name; the subclass must pass them in this parameter
   * order, because four are ThemedTextView, and a swapped pair still compiles but fills the wrong
   * field.
   */
  protected BulkChangeShippingOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerBackground,
      ThemedTextView title,
      ThemedTextView itemCount,
      FrameLayout pickupStoreContainer,
      ThemedTextView storeInfo,
      ThemedTextView changeStore,
      RecyclerView recycler,
      ThemedButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBackground = headerBackground;
    this.title = title;
    this.itemCount = itemCount;
    this.pickupStoreContainer = pickupStoreContainer;
    this.storeInfo = storeInfo;
    this.changeStore = changeStore;
    this.recycler = recycler;
    this.actionButton = actionButton;
  }

  @NonNull
  public static BulkChangeShippingOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and defers to the deprecated overload, which
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BulkChangeShippingOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BulkChangeShippingOptionBinding>inflateInternal(inflater, R.layout.bulk_change_shipping_option, root, attachToRoot, component);
  }

  @NonNull
  public static BulkChangeShippingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BulkChangeShippingOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BulkChangeShippingOptionBinding>inflateInternal(inflater, R.layout.bulk_change_shipping_option, null, false, component);
  }

  public static BulkChangeShippingOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BulkChangeShippingOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id, so the view passed in must be the root of
    // bulk_change_shipping_option.
    return (BulkChangeShippingOptionBinding) bind(component, view, R.layout.bulk_change_shipping_option);
  }
}
