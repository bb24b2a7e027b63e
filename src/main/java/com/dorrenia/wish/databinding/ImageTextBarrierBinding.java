/*
 * Binds a multi-root layout whose views all carry layout tags. With no id table, mapBindings fills
 * all 7 slots from those tags, and the constructor clears each tag after passing the typed views
 * to the superclass. roots[0] becomes the base binding's root, and setRootTag marks every root
 * with this binding. mDirtyFlags is the only pending state; invalidateAll sets it and
 * executeBindings clears it, both under the instance lock.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageTextBarrierBinding extends SweepstakesBannerBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  /**
   * The count 7 passed to mapBindings must cover the highest slot index read below, which is 6; a
   * smaller count leaves that view unmapped.
   */
  public ImageTextBarrierBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
  }
  private ImageTextBarrierBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], 0
        , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5]
        , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[4]
        , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[0]
        , (androidx.constraintlayout.widget.Barrier) bindings[3]
        , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
        , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
        , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6]
        );
    // Every slot here is found by tag, so each captured view has its tag cleared, not just the
    // root.
    this.titleText.setTag(null);
    this.leftImage.setTag(null);
    this.rightImage.setTag(null);
    this.contentBarrier.setTag(null);
    this.subtitleText.setTag(null);
    this.bannerText.setTag(null);
    this.actionText.setTag(null);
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
