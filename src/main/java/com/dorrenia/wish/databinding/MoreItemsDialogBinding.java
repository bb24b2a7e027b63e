/*
 * Concrete binding for a constraint-layout dialog with two item images, a count text, a close
 * button, a title, a description and yes and no buttons. mapBindings fills 9 slots: slot 0 is the
 * root kept here, and slots 1 to 8 come from the id table. The constructor passes those eight to
 * the superclass in its own argument order. The layout binds no expressions, so mDirtyFlags,
 * changed only under the instance lock, is the whole pending state.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrenia.home.R;

public class MoreItemsDialogBinding extends CartOutOfStockCheckoutDialogBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // For example, close_button maps to slot 4, which is the first view argument below, and
    // yes_button maps to slot 7, which is the last. title resolves through a different R class
    // than the other ids.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.item_image_first, 1);
    sViewsWithIds.put(R.id.item_image_second, 2);
    sViewsWithIds.put(R.id.item_more_text, 3);
    sViewsWithIds.put(R.id.close_button, 4);
    sViewsWithIds.put(com.stripe.android.R.id.title, 5);
    sViewsWithIds.put(R.id.description, 6);
    sViewsWithIds.put(R.id.yes_button, 7);
    sViewsWithIds.put(R.id.no_button, 8);
  }

  private long mDirtyFlags = -1L;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public MoreItemsDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private MoreItemsDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[4]
        , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6]
        , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[1]
        , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[2]
        , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
        , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[8]
        , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5]
        , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[7]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // This first invalidateAll schedules one pass, which clears the flags so that
    // hasPendingBindings then returns false.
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
