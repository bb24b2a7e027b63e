/*
 * Binds five tagged views from a multi-root layout, including a WishCardView, to the parent's
 * fields. With no variables, executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

public class WishCardBinding2 extends CartPromoBannerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public WishCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // Five slots, all filled from view tags because sViewsWithIds is null.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private WishCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The casts follow the parent's parameter order: slot 4 goes first, and slot 0, the
        // WishCardView, goes third.
        super(bindingComponent, roots[0], 0
            , (android.view.View) bindings[4]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            , (com.dorrenia.wish.ui.view.WishCardView) bindings[0]
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.backgroundView.setTag(null);
        this.titleText.setTag(null);
        this.cardView.setTag(null);
        this.image.setTag(null);
        this.overlayView.setTag(null);
        // Every root in the array is registered, not only the roots[0] handed to the parent.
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
