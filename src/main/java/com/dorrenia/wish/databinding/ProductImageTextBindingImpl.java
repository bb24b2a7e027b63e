package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * Multi-root binding with seven index-resolved views and no id lookups.
 */
public class ProductImageTextBindingImpl extends CollectionFeedTileBinding {
  private static final ViewDataBinding.d_2 sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts fully set, so the binding reads as dirty until g() clears it.
   */
  private long mDirtyFlags = -1;

  public ProductImageTextBindingImpl(androidx.databinding.d_2 bindingComponent,
      View[] roots) {
    // The count 7 covers slots 0 to 6. All of them are cast in the private constructor.
    this(bindingComponent, roots, ViewDataBinding.w(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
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
    // Both reading and writing the flags use this object's monitor.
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
          // A single bit is enough to make q() true before z() is called.
          mDirtyFlags = 0x1L;
      }
    z();
  }

  private ProductImageTextBindingImpl(androidx.databinding.d_2 bindingComponent, View[] root,
      Object[] bindings) {
    // Slot order differs from parameter order. The divider, slot 6, is first and the rating text,
    // slot 1, is last.
    super(bindingComponent, root[0], 0
        , (View) bindings[6]
        , (NetworkImageView) bindings[0]
        , (ImageView) bindings[2]
        , (Space) bindings[5]
        , (ThemedTextView) bindings[4]
        , (ThemedTextView) bindings[3]
        , (ThemedTextView) bindings[1]
        );
    // All seven views have their tags cleared before C(root) and s().
    this.dividerView.setTag(null);
    this.productImage.setTag(null);
    this.badgeImage.setTag(null);
    this.spacer.setTag(null);
    this.titleText.setTag(null);
    this.priceText.setTag(null);
    this.ratingText.setTag(null);
    C(root);
    s();
  }
}
