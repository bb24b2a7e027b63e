package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * Multi-root binding with ten indexed views and no expressions.
 */
public class TenViewBindingImpl extends BrowseByStoreFeedHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * All bits set at the start, so hasPendingBindings() is true until the first executeBindings().
   */
  private long mDirtyFlags = -1;

  public TenViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
    // The count 10 covers slots 0 to 9. Every slot is cast in the private constructor, so a
    // smaller count would fail at those indexes.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
  }

  // No expressions to bind; only clears the dirty flags.
  @Override
  protected void executeBindings() {
    synchronized(this) {
          mDirtyFlags = 0;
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
          // Marks the binding dirty with a single bit and then calls requestRebind() outside the lock.
          mDirtyFlags = 0x1L;
      }
    requestRebind();
  }

  private TenViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    // Slot numbers do not follow parameter order. For example, slot 0 is the store logo passed
    // ninth, and slot 1 is the image passed third.
    super(bindingComponent, root[0], 0
        , (ThemedTextView) bindings[7]
        , (ThemedTextView) bindings[9]
        , (ImageView) bindings[1]
        , (Guideline) bindings[2]
        , (Guideline) bindings[3]
        , (ThemedTextView) bindings[6]
        , (ThemedTextView) bindings[8]
        , (ThemedTextView) bindings[5]
        , (NetworkImageView) bindings[0]
        , (ThemedTextView) bindings[4]
        );
    // Every one of the ten views has its tag cleared before setRootTag(root) runs.
    this.storeName.setTag(null);
    this.storeAddress.setTag(null);
    this.storeImage.setTag(null);
    this.startGuideline.setTag(null);
    this.endGuideline.setTag(null);
    this.ratingText.setTag(null);
    this.priceText.setTag(null);
    this.storeDistance.setTag(null);
    this.storeLogo.setTag(null);
    this.curbsideBadge.setTag(null);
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
