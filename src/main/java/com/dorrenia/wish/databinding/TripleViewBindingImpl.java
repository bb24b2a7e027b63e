/*
 * Concrete binding over WishStoryProgressBarBinding for a layout inflated as several root views
 * rather than one. mapBindings fills three slots from the roots array, and the first root serves
 * as the binding root. The dirty flag only records whether executeBindings has run since the last
 * invalidateAll.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TripleViewBindingImpl extends WishStoryProgressBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    public TripleViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // roots must hold at least one view, since the private constructor reads roots[0]. An
        // empty array throws ArrayIndexOutOfBoundsException once mapBindings has run.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private TripleViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.view.View) bindings[0]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Clears the tags on the three inherited view fields. setRootTag(roots) then links every
        // root back to this binding.
        this.maxProgress.setTag(null);
        this.frontProgress.setTag(null);
        this.segmentThree.setTag(null);
        setRootTag(roots);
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
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false tells ViewDataBinding that no observed field change needs a rebind.
    return false;
  }
}
