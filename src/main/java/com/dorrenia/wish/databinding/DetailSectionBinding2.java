/*
 * Binds a multi-root layout of three views (a collapsable container, a divider and a section
 * banner) to the superclass. With no id table, mapBindings fills three slots from the roots array
 * by binding tag. The constructor passes them to the superclass and clears each view's tag
 * afterwards. There are no variables, so each rebind only resets the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.activity.productdetails.CollapsableContainer;

public class DetailSectionBinding2 extends ItemSpecificationDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public DetailSectionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private DetailSectionBinding2(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order is container 0, divider 1, banner 2, and the superclass takes them in
        // reverse. roots must be non-empty for roots[0].
        super(bindingComponent, roots[0], 0
            , (com.dorrenia.wish.activity.productdetails.DetailSectionBanner) bindings[2]
            , (android.view.View) bindings[1]
            , (CollapsableContainer) bindings[0]
            );
        this.sectionBanner.setTag(null);
        this.sectionDivider.setTag(null);
        this.collapsableContainer.setTag(null);
        // All three views carried binding tags, so all three are cleared before setRootTag marks
        // every root.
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
    // Accepts any variable id and value, discards the value, and reports success.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
