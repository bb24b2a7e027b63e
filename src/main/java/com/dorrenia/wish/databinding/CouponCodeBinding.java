/*
 * Maps the coupon banner's views into the superclass fields. Slot 0 is the root constraint layout,
 * and slots 1 to 5 come from the id table. All six go straight to the superclass, so this class
 * keeps no view field of its own. The remaining methods only track whether a rebind is pending.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class CouponCodeBinding extends UrgentInfoBannerViewBinding {
  
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
  
    private long mDirtyFlags = -1;
    static {
        sIncludes = null;
        // view id -> slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is passed first to the superclass as an AutoReleasableImageView, so the view with
        // this id must be of that type or the cast throws.
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(com.stripe.android.R.id.image, 2);
        sViewsWithIds.put(com.stripe.android.R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.coupon_code, 5);
    }

    public CouponCodeBinding(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CouponCodeBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The root in slot 0 goes in as the second argument, not the first.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5]
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            );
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
            // Resets the pending flag; no view is updated here.
            mDirtyFlags = 0;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field change, so no observed field marks this binding dirty.
    return false;
  }
}
