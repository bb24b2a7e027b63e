/*
 * Binds an auction header layout to the fields of AuctionHeaderViewBinding, with no bindable
 * variables or observed fields. The constructor maps the inflated tree into a slot array, hands
 * five of the slots to the superclass and keeps the root ConstraintLayout itself. A single dirty
 * flag, guarded by this object's monitor, tracks whether a rebind is pending: invalidateAll sets
 * it, and executeBindings clears it without evaluating anything.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class AuctionHeaderBinding extends AuctionHeaderViewBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each layout id to its slot in the bindings array; slot 0 is reserved for the root, so the
   * five ids take slots 1 to 5.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.divider_left, 1);
    sViewsWithIds.put(R.id.divider_right, 2);
    sViewsWithIds.put(R.id.shipping_billing, 3);
    sViewsWithIds.put(com.stripe.android.R.id.title, 4);
    sViewsWithIds.put(R.id.live_now, 5);
  }
  // views
  @Nullable
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * All bits are set until the constructor's invalidateAll reduces the value to 1, so the binding
   * reports pending work from the start.
   */
  private long mDirtyFlags = -1L;

  public AuctionHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Six slots: the root plus the five ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private AuctionHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
          , (View) bindings[1]
          , (View) bindings[2]
          , (ThemedTextView) bindings[5]
          , (com.dorrenia.wish.activity.feed.auction.AuctionHeaderShippingBillingView) bindings[3]
          , (com.dorrenia.wish.activity.feed.auction.AuctionHeaderTitleView) bindings[4]
          );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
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
