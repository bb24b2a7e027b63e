/*
 * Concrete binding for a horizontal list row with a title, a HorizontalListView and a see-all
 * text, built from an array of root views. It finds its views through binding tags alone. With no
 * variables or observed fields, rebinding only moves mDirtyFlags between pending and clean.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.listview.HorizontalListView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class HorizontalListBinding2 extends WishSaverRowViewBinding {
  /**
   * Both lookups are null, so mapBindings finds views only by their binding tags.
   */
  private static final ViewDataBinding.IncludedLayouts includes = null;
  
  private static final SparseIntArray viewsWithIds = null;
  
  /**
   * Starts at -1, is set to 1 by invalidateAll in the constructor, and drops to 0 in
   * executeBindings. Any nonzero value means a rebind is pending.
   */
  private long mDirtyFlags = -1L;
  
  public HorizontalListBinding2(DataBindingComponent paramDataBindingComponent, View[] paramArrayOfView) {
    // Reserves three slots, one per tagged view.
    this(paramDataBindingComponent, paramArrayOfView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramArrayOfView, 3, includes, viewsWithIds));
  }
  
  private HorizontalListBinding2(DataBindingComponent paramDataBindingComponent, View[] paramArrayOfView, Object[] paramArrayOfObject) {
    // Slot 2 goes to the first text argument, slot 1 to the list and slot 0 to the last text
    // argument.
    super(paramDataBindingComponent, paramArrayOfView[0], 0, (ThemedTextView)paramArrayOfObject[2], (HorizontalListView)paramArrayOfObject[1], (ThemedTextView)paramArrayOfObject[0]);
    this.titleText.setTag(null);
    this.itemList.setTag(null);
    this.seeAllText.setTag(null);
    // Tags every root in the array with this binding.
    setRootTag(paramArrayOfView);
    invalidateAll();
  }
  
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id and discards the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
