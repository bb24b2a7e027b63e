/*
 * Fills CartItemSimpleRowBinding with the twelve views of a cart row: a Barrier, three Guidelines,
 * a plain View, a NetworkImageView, five ThemedTextViews and a ConstraintLayout. mapBindings
 * gathers them by id under one root into a thirteen-slot array, and the private constructor casts
 * each slot into the superclass in order. The rest of the class only keeps a dirty flag for a pass
 * that binds nothing.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The generated binding of cart_item_simple_row: maps the layout's views onto the fields of
 * CartItemSimpleRowBinding.
 */
public class ProductInfoBinding extends CartItemSimpleRowBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Table order sets the slot numbers and so the argument order: the barrier is slot 1, and the
    // guidelines sit at slots 3, 9 and 11.
    sViewsWithIds.put(R.id.barrier, 1);
    sViewsWithIds.put(R.id.view2, 2);
    sViewsWithIds.put(R.id.guideline, 3);
    sViewsWithIds.put(R.id.network_image_view, 4);
    sViewsWithIds.put(R.id.themed_text_view, 5);
    sViewsWithIds.put(R.id.themed_text_view2, 6);
    sViewsWithIds.put(R.id.themed_text_view3, 7);
    sViewsWithIds.put(R.id.themed_text_view4, 8);
    sViewsWithIds.put(R.id.guideline2, 9);
    sViewsWithIds.put(R.id.themed_text_view5, 10);
    sViewsWithIds.put(R.id.guideline3, 11);
    sViewsWithIds.put(R.id.constraint_layout, 12);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public ProductInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen is the twelve ids above plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ProductInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow slots 1 to 12 in turn. Moving a table entry without moving its cast here
    // would hand a view to the wrong field or fail the cast.
    super(bindingComponent, root, 0,
        (Barrier) bindings[1],
        (View) bindings[2],
        (Guideline) bindings[3],
        (NetworkImageView) bindings[4],
        (ThemedTextView) bindings[5],
        (ThemedTextView) bindings[6],
        (ThemedTextView) bindings[7],
        (ThemedTextView) bindings[8],
        (Guideline) bindings[9],
        (ThemedTextView) bindings[10],
        (Guideline) bindings[11],
        (ConstraintLayout) bindings[12]);
    this.mboundView0 = (View) bindings[0];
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
      // Reads the flag under the lock so that a value written by another thread's invalidateAll is
      // seen.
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
