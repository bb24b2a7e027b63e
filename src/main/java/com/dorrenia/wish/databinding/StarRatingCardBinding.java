/*
 * Concrete binding that fills the eight view fields of AdSplashLayoutBinding for a layout that
 * inflates into several top-level views. All eight slots come from binding tags, since no id map
 * is given, and the constructor clears each tag after handing the views to the superclass. No data
 * is bound: executeBindings only clears the dirty flag set by invalidateAll.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.starrating.GenericRedesignedStarRatingView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class StarRatingCardBinding extends AdSplashLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public StarRatingCardBinding(DataBindingComponent bindingComponent, View[] root) {
    // The count of 8 gives indexes 0 to 7, matching the eight casts below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private StarRatingCardBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    // Slots go to the superclass in its parameter order: 0, 2, 1, 3, 7, 6, 5, 4.
    super(bindingComponent, root[0], 0
        , (NetworkImageView) bindings[0]
        , (AutoReleasableImageView) bindings[2]
        , (ThemedTextView) bindings[1]
        , (NetworkImageView) bindings[3]
        , (ThemedTextView) bindings[7]
        , (GenericRedesignedStarRatingView) bindings[6]
        , (ThemedTextView) bindings[5]
        , (ThemedTextView) bindings[4]
        );
    this.backgroundImage.setTag(null);
    this.iconImage.setTag(null);
    this.titleText.setTag(null);
    this.bannerImage.setTag(null);
    this.bodyText.setTag(null);
    this.starRatingView.setTag(null);
    this.buttonText.setTag(null);
    this.footerText.setTag(null);
    // Tags each top-level view with this binding so the library can return it from any of them.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound; only the dirty state is reset.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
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
