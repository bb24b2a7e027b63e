/*
 * Binds the four tagged views of a multi-root layout. Three go to the parent binding, and the
 * first root is kept in a field of its own. With no variables, the binding only tracks a dirty
 * flag that invalidateAll sets and executeBindings clears.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

public class CartHeaderRadioBinding extends InstallmentsSelectionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final com.dorrenia.wish.ui.view.CartHeaderTitle mboundView0;
    private long mDirtyFlags = -1L;

    public CartHeaderRadioBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // The roots-array form serves a layout with several top-level views. Because sViewsWithIds
        // is null, all four slots are filled from view tags.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private CartHeaderRadioBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] goes to the parent as its root, while setRootTag below registers every
        // root.
        super(bindingComponent, roots[0], 0
            , (com.dorrenia.wish.ui.button.WishRadioButton) bindings[2]
            , (com.dorrenia.wish.ui.button.WishRadioButton) bindings[1]
            , (com.dorrenia.wish.activity.cart.installments.InstallmentsScheduleBox) bindings[3]
            );
        this.mboundView0 = (com.dorrenia.wish.ui.view.CartHeaderTitle) bindings[0];

        // Each mapped view has its tag cleared, which frees the tag once mapping is over.
        this.mboundView0.setTag(null);
        this.firstRadioButton.setTag(null);
        this.secondRadioButton.setTag(null);
        this.schedules.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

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
                mDirtyFlags = 1;
        }
        requestRebind();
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
