/*
 * Concrete binding for a constraint-layout screen with no included layouts and no bound
 * expressions. The public constructor maps the inflated tree into 11 slots and passes slots 1 to
 * 10, typed, to the superclass. Slot 0 is the root, which is kept privately, and the root view is
 * then tagged with this binding. invalidateAll sets mDirtyFlags and schedules a pass;
 * executeBindings only clears the flags, and hasPendingBindings reads them, all under the instance
 * lock.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrenia.home.R;

public class FreeGiftBinding3 extends BrandFreeGiftAddToCartLayoutBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Each id found under the root is stored at the mapped index. For example, action_button lands
    // in slot 10, which is the first view argument to the superclass. An id that matches no view
    // leaves its slot null.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.giftbox_background, 1);
    sViewsWithIds.put(R.id.space, 2);
    sViewsWithIds.put(R.id.lower_space, 3);
    sViewsWithIds.put(R.id.end_button, 4);
    sViewsWithIds.put(R.id.product_image, 5);
    sViewsWithIds.put(R.id.free_gift_title, 6);
    sViewsWithIds.put(R.id.free_gift_subtitle, 7);
    sViewsWithIds.put(com.stripe.android.R.id.title, 8);
    sViewsWithIds.put(R.id.subtitle, 9);
    sViewsWithIds.put(R.id.action_button, 10);
  }

  private long mDirtyFlags = -1L;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FreeGiftBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FreeGiftBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[10]
        , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[4]
        , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[7]
        , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.Space) bindings[3]
        , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[5]
        , (android.widget.Space) bindings[2]
        , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[9]
        , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[8]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root carries a tag from the layout compiler that is used to find it during mapping; the
    // tag is cleared once the view has been captured.
    this.rootLayout.setTag(null);
    setRootTag(root);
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
