/*
 * Concrete binding for a FrameLayout-rooted layout that wraps a single themed text view with the
 * id button, passed up to BrandFeedFooterBinding. mapBindings fills a two-slot array: slot 0 is
 * the root and slot 1 comes from the id table. The constructor then clears the root tag, attaches
 * the binding to the root and schedules a first rebind. The dirty-flag methods keep only a
 * pending/not-pending state because no expressions exist.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class FrameButtonBinding extends BrandFeedFooterBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // R.id.button maps to slot 1, the slot cast to ThemedTextView below.
    sViewsWithIds.put(R.id.button, 1);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout frameLayout;

  public FrameButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 2 must cover the highest slot index used, here 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FrameButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
        );
    this.frameLayout = (android.widget.FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and asks for a rebind, so hasPendingBindings is true until the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag this binding uses.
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
      // Resetting to zero is all a rebind does here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id without keeping it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no observed-field change ever marks this binding dirty.
    return false;
  }
}
