/*
 * Binds a layout made of a single FrameLayout, which the superclass holds as frameLayout.
 * mapBindings returns one slot holding that view and its tag is then cleared. setRootTag links the
 * binding to the root, and invalidateAll sets the dirty flag that the next executeBindings resets
 * to 0.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameBinding2 extends FrameLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null id table: the FrameLayout is found by its binding tag alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public FrameBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the layout's only bound view is the root itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FrameBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        this.frameLayout.setTag(null);
        setRootTag(root);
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
        // Pending whenever the flag is nonzero, including the initial -1 before the constructor's
        // invalidateAll.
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
