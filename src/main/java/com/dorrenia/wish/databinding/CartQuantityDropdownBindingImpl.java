package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * Single-root binding. The root is slot 0, and the text and icon are found by id.
 */
public class CartQuantityDropdownBindingImpl extends CartFragmentQuantityDropdownBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Text maps to slot 1 and icon to slot 2. These match the casts in the private constructor.
    sViewsWithIds.put(R.id.cart_fragment_quantity_dropdown_text, 1);
    sViewsWithIds.put(R.id.cart_fragment_quantity_dropdown_icon, 2);
  }

  /**
   * The initial -1 sets all bits, marking the binding dirty until executeBindings().
   */
  private long mDirtyFlags = -1;

  public CartQuantityDropdownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // The count 3 covers slots 0 to 2. It must stay one above the highest mapped slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
      // Sets a single bit, which is enough for hasPendingBindings() to return true before requestRebind().
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private CartQuantityDropdownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The icon, slot 2, is passed before the text, slot 1, following the superclass parameter
    // order.
    super(bindingComponent, root, 0, (AutoReleasableImageView) bindings[2],
        (ThemedTextView) bindings[1], (ConstraintLayout) bindings[0]
    );
    // Only the root's tag is cleared. The id-mapped children keep theirs.
    this.quantityDropdownConstraintLayout.setTag(null);
    // This uses setRootTag(root) with a single root view, unlike the multi-root classes.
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
