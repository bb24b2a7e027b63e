/*
 * Binds an installments banner layout to InstallmentsBannerBinding2 by looking up a container, the
 * banner view and a close button by id. mapBindings fills four slots, with the root
 * ConstraintLayout in slot 0. The private constructor passes slots 3, 2 and 1 to the parent in
 * that order. Construction tags the root and schedules a first rebind, which only clears the dirty
 * flag because nothing is bound.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class InstallmentsBannerBinding extends InstallmentsBannerBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.installments_banner_container, 1);
        sViewsWithIds.put(R.id.full_cart_installments_banner, 2);
        sViewsWithIds.put(R.id.close_button, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * A nonzero value means a rebind is pending: -1 at start, 1 after invalidateAll, 0 after
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public InstallmentsBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InstallmentsBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[3]
            , (com.dorrenia.wish.activity.cart.billing.InstallmentsBannerView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's layout tag after mapping.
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
            // Reads the flag under the same lock that writes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no tracked fields, changes are never reported.
    return false;
  }
}
