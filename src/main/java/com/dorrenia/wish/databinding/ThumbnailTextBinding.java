/*
 * Binds a multi-root layout of a network image and two themed texts, located through binding tags
 * across the roots array. The first root goes to the superclass and every root is tagged with this
 * binding. Nothing is bound to data, so executeBindings only clears the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class ThumbnailTextBinding extends CashCardBinding2 {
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
  
  public ThumbnailTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // Three slots, one per bound view; with no id table, each is found by its binding tag.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, (ViewDataBinding.IncludedLayouts)sIncludes, sViewsWithIds));
  }
  
  private ThumbnailTextBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    // Slots 1 and 2 are the texts and slot 0 the network image, in superclass parameter order.
    super(bindingComponent, root[0], 0, (ThemedTextView)bindings[1], (NetworkImageView)bindings[0], (ThemedTextView)bindings[2]);
    this.mDirtyFlags = -1L;
    // Only the subtitle view's binding marker is cleared.
    subtitle.setTag(null);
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
