/*
 * Binds nine views of an inflated shipping section to typed fields of
 * ShippingModularSectionBinding: text views, two column LinearLayouts, a RelativeLayout, a banner
 * view and a ShippingRowContainer. mapBindings collects them into a ten-slot array. The private
 * constructor then casts each slot in order, tags the root and requests a first rebind. Because
 * the layout has no variables, a rebind only clears the dirty flag that invalidateAll sets.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.urgentinfobanner.UrgentInfoBannerView;
import com.dorrenia.wish.activity.productdetails.ShippingRowContainer;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The generated binding of shipping_modular_section: maps the layout's views onto the fields of
 * ShippingModularSectionBinding.
 */
public class ShippingModularSectionBindingImpl extends ShippingModularSectionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The id named root maps to slot 2 and is a child RelativeLayout, separate from the slot-0
    // view kept in mboundView0.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.root, 2);
    sViewsWithIds.put(R.id.banner, 3);
    sViewsWithIds.put(R.id.subtitle, 4);
    sViewsWithIds.put(R.id.left_column, 5);
    sViewsWithIds.put(R.id.right_column, 6);
    sViewsWithIds.put(R.id.label, 7);
    sViewsWithIds.put(R.id.value, 8);
    // shipping_rows takes the last slot, 9, so it is the final argument to the superclass.
    sViewsWithIds.put(R.id.shipping_rows, 9);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public ShippingModularSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    // Ten slots: index 0 for the root and 1 to 9 for the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ShippingModularSectionBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    // Casts follow slot order, for example slot 5 left_column and slot 6 right_column as
    // LinearLayouts; a type mismatch throws ClassCastException during construction.
    super(bindingComponent, root[0], 0,
        (ThemedTextView) bindings[1],
        (RelativeLayout) bindings[2],
        (UrgentInfoBannerView) bindings[3],
        (ThemedTextView) bindings[4],
        (LinearLayout) bindings[5],
        (LinearLayout) bindings[6],
        (ThemedTextView) bindings[7],
        (ThemedTextView) bindings[8],
        (ShippingRowContainer) bindings[9]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The flag is written under the lock so that a hasPendingBindings call from another thread
      // reads a consistent value.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Returns true from the first invalidateAll until executeBindings has cleared the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
