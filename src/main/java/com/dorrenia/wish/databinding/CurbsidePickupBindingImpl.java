/*
 * Binding for a shipping option row with a curbside pickup section, built on
 * CartItemsShippingOptionViewBinding. The public constructor has ViewDataBinding.mapBindings walk
 * the root and collect thirteen views into an array. The private constructor casts those views
 * into the superclass's fields, then tags the root and schedules a rebind. The layout has no
 * variables or expressions, so mDirtyFlags only records whether executeBindings has run since the
 * last invalidateAll.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class CurbsidePickupBindingImpl extends CartItemsShippingOptionViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is left for the
    // root ConstraintLayout, which has no id entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.radio_button, 1);
    sViewsWithIds.put(R.id.first_line_text, 2);
    sViewsWithIds.put(R.id.second_line_text, 3);
    sViewsWithIds.put(R.id.third_line_text, 4);
    sViewsWithIds.put(R.id.curbside_pickup_checkbox, 5);
    sViewsWithIds.put(R.id.curbside_pickup_title, 6);
    sViewsWithIds.put(R.id.curbside_pickup_info, 7);
    sViewsWithIds.put(R.id.curbside_pickup_barrier, 8);
    sViewsWithIds.put(R.id.curbside_pickup_padding, 9);
    sViewsWithIds.put(R.id.curbside_pickup_group, 10);
    sViewsWithIds.put(R.id.pickup_location_text, 11);
    sViewsWithIds.put(R.id.map_link, 12);
  }

  private final ConstraintLayout rootLayout;

  /**
   * All bits set initially, so hasPendingBindings() returns true until the first executeBindings().
   */
  private long mDirtyFlags = -1;

  public CurbsidePickupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // The size is thirteen: twelve id slots plus the root at slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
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
      // Marks the binding dirty with one bit, then calls requestRebind() after leaving the lock.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private CurbsidePickupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the superclass's parameter order, not slot order. For example,
    // R.id.curbside_pickup_barrier maps to slot 8, and that slot is passed first as the Barrier.
    super(bindingComponent, root, 0, (Barrier) bindings[8], (AppCompatCheckBox) bindings[5],
        (Group) bindings[10], (AutoReleasableImageView) bindings[7], (View) bindings[9],
        (ThemedTextView) bindings[6], (ThemedTextView) bindings[2],
        (ThemedTextView) bindings[12], (ThemedTextView) bindings[11],
        (AutoReleasableImageView) bindings[1], (ThemedTextView) bindings[3],
        (ThemedTextView) bindings[4]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Only the root's tag is cleared here; the other twelve views were located by id.
    this.rootLayout.setTag(null);
    // setRootTag(root) and invalidateAll() run only after the final field is assigned.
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
