/*
 * Binds a layout inflated as several top-level views. mapBindings scans every root into 4 slots,
 * the first root becomes the base binding's root, and setRootTag tags each root with this binding.
 * Slots 2 and 3 come from the id table, while slots 0 and 1 carry layout tags, which are cleared
 * after the views are captured.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.stripe.android.R;

public class HorizontalListBinding extends EmptyCartItemsRowBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Index 1 is absent here because the list view is found by its layout tag rather than by its
    // id.
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(com.dorrenia.home.R.id.view_all, 3);
  }

  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public HorizontalListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
  }
  private HorizontalListBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // roots[0] is read unconditionally, so an empty roots array throws
    // ArrayIndexOutOfBoundsException before the base class is built.
    super(bindingComponent, roots[0], 0
        , (com.dorrenia.wish.ui.listview.HorizontalListView) bindings[1]
        , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
        , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
        );
    this.listView.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0x0L;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
