/*
 * Concrete binding for a layout with several roots that feeds a header view, a RecyclerView and a
 * title text into BrowseByStoreHeaderBinding. The id table is null, so mapBindings locates all
 * three views by their tags rather than by id. After the superclass stores them, the constructor
 * clears those tags, records itself on the roots and requests an initial rebind. The rebind only
 * resets the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecyclerSectionBinding extends BrowseByStoreHeaderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // No view is looked up by id; a null table is accepted by mapBindings.
    sViewsWithIds = null;
  }

  public RecyclerSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // Three slots, 0 to 2, all filled from view tags.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
  }
  private RecyclerSectionBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    // Slots go to the superclass in reverse order: 2 as a plain View, 1 as the RecyclerView and 0
    // as the ThemedTextView.
    super(bindingComponent, root[0], 0
        , (View) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[0]
        );
    // The three views had tags only so mapping could find them; clearing them frees each view's
    // tag.
    this.headerView.setTag(null);
    this.recycler.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One pending bit is enough because nothing is bound.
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
      // Clearing the bit is the whole rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is reported as handled and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Never signals a change, since no observables are registered.
    return false;
  }
}
