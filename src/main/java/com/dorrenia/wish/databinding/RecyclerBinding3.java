/*
 * Binds instruction_page_fragment, whose single root view is itself the RecyclerView, so no child
 * ids need mapping. mapBindings is asked for one slot and given a null id table, leaving only slot
 * 0, the root, which is cast to RecyclerView and passed up as recyclerView. The dirty flag follows
 * the usual cycle of invalidateAll, requestRebind and executeBindings.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;

/**
 * The generated binding of instruction_page_fragment: its root RecyclerView is the
 * recyclerView of RecyclerBinding2.
 */
public class RecyclerBinding3 extends RecyclerBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1;

  public RecyclerBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private RecyclerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast fails with ClassCastException if the layout's root is anything other than a
    // RecyclerView.
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[0]);
    // The root has no separate mboundView0 field, so its tag is cleared through recyclerView.
    this.recyclerView.setTag(null);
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
