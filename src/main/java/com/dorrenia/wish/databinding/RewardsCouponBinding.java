/*
 * Binds the layout of a rewards coupon card. mapBindings collects ten views into an array, and the
 * private constructor hands nine of them to the abstract parent's fields by slot index, keeping
 * the root here. No variables or observables are bound, so the dirty flag only records whether a
 * rebind is queued: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads
 * it.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

public class RewardsCouponBinding extends BlitzBuyRewardsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps nine view ids to slots 1 to 9; slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * -1 has every bit set, so a pending bind is reported until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  private final ConstraintLayout rootLayout;

  static {
    // View id -> index in the bindings array
    sViewsWithIds.put(R.id.trophy, 1);
    sViewsWithIds.put(R.id.rewards_title, 2);
    sViewsWithIds.put(R.id.rewards_subtitle, 3);
    sViewsWithIds.put(R.id.automatic_apply, 4);
    sViewsWithIds.put(R.id.coupon, 5);
    sViewsWithIds.put(R.id.timer_pretext, 6);
    sViewsWithIds.put(R.id.timer, 7);
    sViewsWithIds.put(R.id.button, 8);
    sViewsWithIds.put(R.id.terms, 9);
  }

  public RewardsCouponBinding(DataBindingComponent component, View root) {
    // 10 is the array size: the root in slot 0 plus the nine id-mapped views.
    this(component, root, ViewDataBinding.mapBindings(component, root, 10, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags under the lock means a concurrent invalidateAll() call is not lost half-written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the same lock that invalidateAll and executeBindings use to write it.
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
      mDirtyFlags = 1;
    }

    requestRebind();
  }

  private RewardsCouponBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Slots follow the parent's parameter order: automatic-apply text 4, button 8, coupon 5,
    // subtitle 3, title 2, terms 9, timer 7, timer pretext 6, trophy image 1.
    super(component, root, 0 , (ThemedTextView) bindings[4], (ThemedButton) bindings[8], (ThemedTextView) bindings[5], (ThemedTextView) bindings[3], (ThemedTextView) bindings[2], (ThemedTextView) bindings[9], (TimerTextView) bindings[7], (ThemedTextView) bindings[6], (ImageView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the binding tag that placed the root in slot 0.
    this.rootLayout.setTag(null);

    // Lets DataBindingUtil.getBinding(root) return this instance.
    this.setRootTag(root);

    // Marks the binding dirty and schedules its first pass.
    this.invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any variableId without storing the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so this always reports no change.
    return false;
  }
}
