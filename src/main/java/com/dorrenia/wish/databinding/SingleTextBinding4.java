/*
 * Concrete binding for a layout whose root is a single text view used as the body. It finds that
 * view by tag and has no variables or observed fields. It keeps only mDirtyFlags to report whether
 * a rebind is pending.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;

public class SingleTextBinding4 extends UkVatBottomSheetDialogContentBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  
  private static final SparseIntArray viewsWithIds = null;
  
  private long mDirtyFlags = -1L;
  
  public SingleTextBinding4(DataBindingComponent paramDataBindingComponent, View paramView) {
    // One slot, holding the root view itself.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 1, includes, viewsWithIds));
  }
  
  private SingleTextBinding4(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Slot 0 is the root, so textViewBody and the root are the same view.
    super(paramDataBindingComponent, paramView, 0, (ThemedTextView)paramArrayOfObject[0]);
    // Clears the tag used during lookup.
    this.textViewBody.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  protected void executeBindings() {
    // With no bound values, this only marks the binding clean so hasPendingBindings returns false.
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
    // Requested after the lock is released.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id and ignores the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
