/*
 * Binds a layout with several top-level views, two auto-releasable images and a text, reached
 * through a roots array rather than one root. All three views are located by binding tags because
 * no id table is given. The first root becomes the superclass root, while setRootTag tags every
 * root with this binding.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class DualImageTextBinding extends DetailSectionBannerBinding2 {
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
    // With no id table, mapBindings finds views only through their binding tags.
    sViewsWithIds = (SparseIntArray)null;
  }
  
  public DualImageTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, (ViewDataBinding.IncludedLayouts)sIncludes, sViewsWithIds));
  }
  
  private DualImageTextBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    // Slots 2 and 1 are the two images and slot 0 the text; the array has three slots, one per
    // bound view.
    super(bindingComponent, root[0], 0, (AutoReleasableImageView)bindings[2], (AutoReleasableImageView)bindings[1], (ThemedTextView)bindings[0]);
    this.mDirtyFlags = -1L;
    // Clearing the tags removes the binding markers that mapping relied on, on both images.
    leftImage.setTag(null);
    this.rightImage.setTag(null);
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
