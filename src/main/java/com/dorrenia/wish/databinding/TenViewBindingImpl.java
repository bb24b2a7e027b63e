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
  private static final ViewDataBinding.d_2 sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * All bits set at the start, so q() is true until the first g().
   */
  private long mDirtyFlags = -1;

  public TenViewBindingImpl(androidx.databinding.d_2 bindingComponent, View[] roots) {
    // The count 10 covers slots 0 to 9. Every slot is cast in the private constructor, so a
    // smaller count would fail at those indexes.
    this(bindingComponent, roots, ViewDataBinding.w(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
  }

  // No expressions to bind; only clears the dirty flags.
  @Override
  protected void g() {
    synchronized(this) {
          mDirtyFlags = 0;
      }
  }

  @Override
  public boolean q() {
    synchronized(this) {
          if (mDirtyFlags != 0) {
            return true;
          }
        }
    return false;
  }

  @Override
  public void s() {
    synchronized(this) {
          // Marks the binding dirty with a single bit and then calls z() outside the lock.
          mDirtyFlags = 0x1L;
      }
    z();
  }

  private TenViewBindingImpl(androidx.databinding.d_2 bindingComponent, View[] root, Object[] bindings) {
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
    // Every one of the ten views has its tag cleared before C(root) runs.
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.storeImage.setTag(null);
    this.startGuideline.setTag(null);
    this.endGuideline.setTag(null);
    this.ratingText.setTag(null);
    this.priceText.setTag(null);
    this.dateText.setTag(null);
    this.storeLogo.setTag(null);
    this.badgeText.setTag(null);
    C(root);
    s();
  }
}
