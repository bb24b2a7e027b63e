/*
 * Binds a one-view layout whose root is itself the themed text view. The array holds a single
 * slot, the root, which the superclass receives as its only view. No variables or observable
 * fields are bound, so invalidateAll marks the binding dirty and schedules a rebind that only
 * clears the flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;

public class SingleTextBinding3 extends FeedFilterRowFilterViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  private long mDirtyFlags;
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  static {
    sIncludes = (ViewDataBinding.IncludedLayouts)null;
    sViewsWithIds = (SparseIntArray)null;
  }
  
  public SingleTextBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // With no id table and one slot, only the root is mapped.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, (ViewDataBinding.IncludedLayouts)sIncludes, sViewsWithIds));
  }
  
  private SingleTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ThemedTextView)bindings[0]);
    // -1 marks every bit dirty until the invalidateAll call below sets the flag to 1.
    this.mDirtyFlags = -1L;
    setRootTag(root);
    invalidateAll();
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
