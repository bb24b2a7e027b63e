/*
 * Builds the buddy buy info binding from an inflated view tree. mapBindings fills an eight-slot
 * array with the root and the seven views of the id table. The private constructor casts slots 1
 * to 7 to their fully qualified view classes and passes them to the superclass in slot order. The
 * constructor's invalidateAll requests a rebind, and executeBindings only clears the flag because
 * the layout binds no variables.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;

/**
 * The generated binding of buddy_buy_info: maps the layout's views onto the fields of
 * BuddyBuyInfoBinding.
 */
public class BuddyBuyInfoBindingImpl extends BuddyBuyInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label_text, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.price_text, 3);
    sViewsWithIds.put(R.id.buddy_image, 4);
    sViewsWithIds.put(R.id.subtitle_text, 5);
    sViewsWithIds.put(R.id.tag_image, 6);
    // label_barrier is slot 7, the last, and reaches the superclass as a ConstraintLayout Barrier;
    // the two AutoReleasableImageView slots are 4 and 6.
    sViewsWithIds.put(R.id.label_barrier, 7);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public BuddyBuyInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    // Eight slots: the root plus the seven ids, so this count has to rise whenever the table
    // grows.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private BuddyBuyInfoBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0,
        (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1],
        (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2],
        (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3],
        (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[4],
        (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5],
        (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[6],
        (androidx.constraintlayout.widget.Barrier) bindings[7]);
    this.mboundView0 = (View) bindings[0];
    // Clears the layout tag on the root before setRootTag stores this binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
