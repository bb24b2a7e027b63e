/*
 * Concrete binding that maps nineteen id-tagged views of a ConstraintLayout root into a
 * twenty-slot array and passes them, reordered, to the WishSaverOverviewBinding superclass. Slot 0
 * is the root, kept privately as mRoot, and slots 1 to 19 follow the id table in the static block.
 * No variables are bound, so after construction the only state is a dirty flag that invalidateAll
 * sets and executeBindings clears.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class WishSaverSubscriptionBinding extends WishSaverOverviewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // mapBindings puts the view with each id at the listed slot, so changing a number here also
    // means changing the cast index in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.action_text_link, 2);
    sViewsWithIds.put(R.id.header_icon, 3);
    sViewsWithIds.put(R.id.wish_saver_header, 4);
    sViewsWithIds.put(R.id.main_text, 5);
    sViewsWithIds.put(R.id.wish_saver_radio, 6);
    sViewsWithIds.put(R.id.one_time_purchase_button, 7);
    sViewsWithIds.put(R.id.one_time_purchase_price, 8);
    sViewsWithIds.put(R.id.subscription_button, 9);
    sViewsWithIds.put(R.id.repeat_purchase_text, 10);
    sViewsWithIds.put(R.id.delivery_frequency_container, 11);
    sViewsWithIds.put(R.id.first_delivery_text, 12);
    sViewsWithIds.put(R.id.discount_first_delivery, 13);
    sViewsWithIds.put(R.id.first_delivery_price, 14);
    sViewsWithIds.put(R.id.recurring_deliveries, 15);
    sViewsWithIds.put(R.id.discount_recurring_deliveries, 16);
    sViewsWithIds.put(R.id.recurring_deliveries_price, 17);
    sViewsWithIds.put(R.id.delivery_frequency, 18);
    sViewsWithIds.put(R.id.manage_subscription_text, 19);
  }

  @NonNull
  private final ConstraintLayout mRoot;
  /**
   * Starts with all bits set; the constructor's invalidateAll call replaces this with 0x1 before
   * any rebind runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public WishSaverSubscriptionBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twenty slots: one for the root plus the nineteen ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private WishSaverSubscriptionBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Views are passed in the superclass's parameter order, not slot order: R.id.title_text sits
    // in slot 1 and is the seventeenth view argument, while slot 6, R.id.wish_saver_radio, is cast
    // to ConstraintLayout and passed last.
    super(bindingComponent, root, 0, (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2],
        (com.dorrenia.wish.ui.text.ThemedTextView) bindings[18],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[11],
        (com.dorrenia.wish.ui.text.ThemedTextView) bindings[13],
        (com.dorrenia.wish.ui.text.ThemedTextView) bindings[16],
        (com.dorrenia.wish.ui.text.ThemedTextView) bindings[14],
        (com.dorrenia.wish.ui.text.ThemedTextView) bindings[12],
        (android.widget.ImageView) bindings[3],
        (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5],
        (com.dorrenia.wish.ui.text.ThemedTextView) bindings[19],
        (androidx.appcompat.widget.AppCompatRadioButton) bindings[7],
        (com.dorrenia.wish.ui.text.ThemedTextView) bindings[8],
        (com.dorrenia.wish.ui.text.ThemedTextView) bindings[15],
        (com.dorrenia.wish.ui.text.ThemedTextView) bindings[17],
        (com.dorrenia.wish.ui.text.ThemedTextView) bindings[10],
        (androidx.appcompat.widget.AppCompatRadioButton) bindings[9],
        (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1],
        (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]);
    // The root from slot 0 is kept only here and is not one of the superclass's view arguments.
    this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first executeBindings pass runs once requestRebind schedules
    // it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any remaining dirty bit means a rebind is still pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every variable id without storing anything, so setting a variable changes
    // no view.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 no fields are observed, so this never asks for a rebind.
    return false;
  }
}
