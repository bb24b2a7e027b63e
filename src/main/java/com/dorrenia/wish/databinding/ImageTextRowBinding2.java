/*
 * Binds a multi-root layout holding a network image, an auto-releasable image and a text, all
 * found through binding tags across the roots. The first root becomes the superclass root and
 * every root is tagged with this binding. Nothing is bound to data, so a rebind only resets the
 * dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class ImageTextRowBinding2 extends BuyerGuaranteeBannerViewBinding {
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
  
  public ImageTextRowBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // Three slots, one per bound view; the null id table means no view is found by id alone.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, (ViewDataBinding.IncludedLayouts)sIncludes, sViewsWithIds));
  }
  
  private ImageTextRowBinding2(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    // Slot 2 is the network image, 0 the auto-releasable image and 1 the text, in superclass
    // parameter order.
    super(bindingComponent, root[0], 0, (NetworkImageView)bindings[2], (AutoReleasableImageView)bindings[0], (ThemedTextView)bindings[1]);
    this.mDirtyFlags = -1L;
    // Only the badge view's binding marker is cleared here.
    badge.setTag(null);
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
