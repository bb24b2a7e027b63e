/*
 * Concrete binding for a heading row with an image, a heading, a title, an action and a divider.
 * mapBindings fills 6 slots; slots 1 to 5 come from the id table and go, typed, to the superclass
 * in its own argument order. Slot 0, the constraint-layout root, is kept here. With no includes
 * and no expressions, a binding pass only clears mDirtyFlags under the instance lock, and
 * invalidateAll sets the flags before scheduling a pass.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.stripe.android.R;

public class HeadingActionBinding extends CartItemFreeBrandGiftRowBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The unqualified R here is the imported class, so image and title resolve there, while
    // heading, action_button and divider use the app's R class. An id that matches no view leaves
    // its slot null.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(com.dorrenia.home.R.id.heading, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(com.dorrenia.home.R.id.action_button, 4);
    sViewsWithIds.put(com.dorrenia.home.R.id.divider, 5);
  }

  private long mDirtyFlags = -1L;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public HeadingActionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private HeadingActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
        , (android.view.View) bindings[5]
        , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
