/*
 * Wires the apply-cash footer row layout to its three fields. The static table numbers the
 * checkbox, label and divider ids 1 to 3, mapBindings fills a four-slot array from the roots, and
 * the private constructor casts those slots in order into the parent. With no variables or
 * observed fields, its only state is a dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The generated binding of cart_items_footer_view_apply_wish_cash: maps the layout's views onto the fields of
 * CartItemsFooterViewApplyWishCashBinding.
 */
public class CartItemsFooterViewApplyWishCashBindingImpl extends CartItemsFooterViewApplyWishCashBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Numbering starts at 1 because slot 0 holds the root. The checkbox at 1 becomes the first
    // view argument.
    sViewsWithIds.put(R.id.apply_wish_cash_checkbox, 1);
    sViewsWithIds.put(R.id.apply_wish_cash_text, 2);
    sViewsWithIds.put(R.id.divider, 3);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public CartItemsFooterViewApplyWishCashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    // 4 is one root slot plus three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CartItemsFooterViewApplyWishCashBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0,
        (AppCompatCheckBox) bindings[1],
        (ThemedTextView) bindings[2],
        (View) bindings[3]);
    this.mboundView0 = (View) bindings[0];
    // Clears the root's plain tag that mapBindings used to find it. setRootTag stores the binding
    // under a separate keyed tag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        // Reading the 64-bit long under the lock keeps it from being seen half-written while
        // another thread sets or clears it.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id is accepted and ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Leaving the flag at 0 is all a rebind does here.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
