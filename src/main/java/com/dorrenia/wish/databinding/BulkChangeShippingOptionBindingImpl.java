/*
 * Turns an inflated bulk-change shipping option layout into a binding object. The static table
 * maps eight view ids to slots, mapBindings fills a nine-slot array from the view tree, and the
 * private constructor casts each slot into the typed field of the parent class. The binding has no
 * variables or observed fields. Its only state is a dirty flag that invalidateAll sets and
 * executeBindings clears, with no view updates in between.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The generated binding of bulk_change_shipping_option: maps the layout's views onto the fields of
 * BulkChangeShippingOptionBinding.
 */
public class BulkChangeShippingOptionBindingImpl extends BulkChangeShippingOptionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is left for the root view, so ids start at 1. For example, R.id.recycler lands in
    // slot 7 and is cast to RecyclerView in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_background, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.item_count, 3);
    sViewsWithIds.put(R.id.pickup_store_container, 4);
    sViewsWithIds.put(R.id.store_info, 5);
    sViewsWithIds.put(R.id.change_store, 6);
    sViewsWithIds.put(R.id.recycler, 7);
    sViewsWithIds.put(R.id.action_button, 8);
  }

  @NonNull
  private final View mboundView0;

  /**
   * Starts with every bit set. The constructor's invalidateAll then narrows it to 1, and any
   * nonzero value counts as pending.
   */
  private long mDirtyFlags = -1;

  public BulkChangeShippingOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the root slot plus the eight ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private BulkChangeShippingOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (View) bindings[1],
        (ThemedTextView) bindings[2],
        (ThemedTextView) bindings[3],
        (FrameLayout) bindings[4],
        (ThemedTextView) bindings[5],
        (ThemedTextView) bindings[6],
        (RecyclerView) bindings[7],
        (ThemedButton) bindings[8]);
    this.mboundView0 = (View) bindings[0];
    // Clears the plain tag on the root that mapBindings read. setRootTag then stores this binding
    // on the root under its own keyed tag, so the binding can later be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for a rebind at once, so hasPendingBindings is true until
    // executeBindings runs.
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
    // No variables exist here, so the value is dropped and every id is reported as set.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to write to the views. Clearing the flag under the same lock as
    // invalidateAll is what ends the pending state.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
