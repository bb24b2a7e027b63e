/*
 * Binds a two-view multi-root layout. With no id table, mapBindings fills slots 0 and 1 from
 * layout tags, the superclass receives them as a NetworkImageView and a ThemedTextView, and both
 * tags are cleared once captured. roots[0] serves as the base root and every root is tagged with
 * this binding. mDirtyFlags, guarded by the instance lock, is the only pending state.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageTextPairBinding extends CreateAccountSlideshowItemBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ImageTextPairBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // The slot count 2 equals the number of tagged views, at indices 0 and 1.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
  }
  private ImageTextPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], 0
        , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[0]
        , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
        );
    this.productImage.setTag(null);
    this.captionText.setTag(null);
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
