/*
 * Concrete binding for a layout whose root FrameLayout holds a free-gift title and a change-gift
 * text view, which it hands to TwoTextBinding. The constructor first lets mapBindings fill a
 * three-slot array from the view tree. It then passes the two text views up, clears the root's
 * tag, registers itself on the root and marks itself dirty. No variables or observables are bound,
 * so a rebind only resets mDirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class CartStoreFreeGiftBinding extends TwoTextBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Tells mapBindings which array slot each view id fills. Slot 0 has no entry because it holds
   * the root.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cart_store_free_gift_title, 1);
    sViewsWithIds.put(R.id.cart_store_free_gift_change_gift, 2);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout frameLayout;

  public CartStoreFreeGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root FrameLayout, 1 is the title (cart_store_free_gift_title) and 2 is
    // the change-gift view (cart_store_free_gift_change_gift).
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CartStoreFreeGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // TwoTextBinding receives slot 2 before slot 1, so the argument order runs opposite to the id
    // numbering in sViewsWithIds.
    super(bindingComponent, root, 0
        , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
        , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
        );
    this.frameLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the tag that was used to locate the root during mapping.
    this.frameLayout.setTag(null);
    // Records this binding on the root view so it can later be retrieved from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so executing a rebind only clears the pending state.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports any variable id as handled without storing the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a change never requests a rebind.
    return false;
  }
}
