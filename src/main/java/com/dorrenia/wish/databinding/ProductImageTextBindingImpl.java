/*
 * Binding for a feed tile on CollectionFeedTileBinding whose layout has several root views.
 * Because sViewsWithIds is null, mapBindings fills all seven slots from tags on the views rather
 * than from ids. The private constructor casts them into the superclass's fields and passes
 * root[0] as the binding's root, while setRootTag receives the whole array. There are no variables
 * or expressions, so mDirtyFlags only records whether executeBindings has run since invalidateAll.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class ProductImageTextBindingImpl extends CollectionFeedTileBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts fully set, so the binding reads as dirty until executeBindings() clears it.
   */
  private long mDirtyFlags = -1;

  public ProductImageTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View[] roots) {
    // The 7 must cover the highest slot index read below, which is bindings[6].
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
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
          // A single bit is enough to make hasPendingBindings() true before requestRebind() is called.
          mDirtyFlags = 0x1L;
      }
    requestRebind();
  }

  private ProductImageTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root,
      Object[] bindings) {
    // The arguments follow the superclass's parameter order. The NetworkImageView in slot 0 is the
    // second view argument, and the View in slot 6 is the first.
    super(bindingComponent, root[0], 0
        , (View) bindings[6]
        , (NetworkImageView) bindings[0]
        , (ImageView) bindings[2]
        , (Space) bindings[5]
        , (ThemedTextView) bindings[4]
        , (ThemedTextView) bindings[3]
        , (ThemedTextView) bindings[1]
        );
    // All seven views have their tags cleared before setRootTag(root) and invalidateAll().
    this.dividerView.setTag(null);
    this.image.setTag(null);
    this.badgeImage.setTag(null);
    this.spacer.setTag(null);
    this.titleText.setTag(null);
    this.priceText.setTag(null);
    this.ratingText.setTag(null);
    setRootTag(root);
    // This replaces the initial -1 with 1, which is still nonzero, and calls requestRebind so that
    // the first executeBindings is scheduled.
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
