/*
 * Concrete binding for a view with a title, a message, an action text, two PrimaryProgressBars and
 * a middle Guideline, built from an array of root views. Six views are found by tag and passed to
 * the superclass in the order its constructor takes them. With no variables, rebinding only clears
 * mDirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.loading.PrimaryProgressBar;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class ProgressGuidelineBinding extends SizingSuggestionsPickerViewBinding {
  private static final ViewDataBinding.IncludedLayouts includes;
  
  private static final SparseIntArray viewsWithIds;
  
  private long mDirtyFlags = -1L;
  
  static {
    includes = null;
    viewsWithIds = null;
  }
  
  public ProgressGuidelineBinding(DataBindingComponent paramDataBindingComponent, View[] paramArrayOfView) {
    // Six slots, one per tagged view.
    this(paramDataBindingComponent, paramArrayOfView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramArrayOfView, 6, includes, viewsWithIds));
  }
  
  private ProgressGuidelineBinding(DataBindingComponent paramDataBindingComponent, View[] paramArrayOfView, Object[] paramArrayOfObject) {
    // Slot 3 is the Guideline and slots 2 and 5 are the two progress bars. Slots 1, 4 and 0 are
    // the three text views, passed in that order.
    super(paramDataBindingComponent, paramArrayOfView[0], 0, (Guideline)paramArrayOfObject[3], (PrimaryProgressBar)paramArrayOfObject[2], (ThemedTextView)paramArrayOfObject[1], (PrimaryProgressBar)paramArrayOfObject[5], (ThemedTextView)paramArrayOfObject[4], (ThemedTextView)paramArrayOfObject[0]);
    // All six tags are cleared once the views are held in fields.
    this.midGuideline.setTag(null);
    this.topProgress.setTag(null);
    this.messageText.setTag(null);
    this.bottomProgress.setTag(null);
    this.title.setTag(null);
    this.actionText.setTag(null);
    setRootTag(paramArrayOfView);
    invalidateAll();
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      // With no bound expressions, only the pending flag changes here.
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
    // Called after the lock is released, with the flag already set to 1.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, this never requests a rebind.
    return false;
  }
}
