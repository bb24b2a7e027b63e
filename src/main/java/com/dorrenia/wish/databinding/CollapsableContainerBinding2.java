/*
 * Holds a layout with two root views, a CollapsableContainer and a plain View, and passes them to
 * the parent binding without binding any data to them. With no id table, both views are found by
 * their binding tags at slots 0 and 1. The constructor then clears those tags, tags the roots with
 * this binding and marks everything dirty.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dorrenia.wish.activity.productdetails.CollapsableContainer;

public class CollapsableContainerBinding2 extends VatCustomsViewBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private long mDirtyFlags = -1;
    public CollapsableContainerBinding2(DataBindingComponent bindingComponent, View[] roots) {
        // The count 2 sizes the array that mapBindings fills, and it must be one more than the
        // highest slot read, here 1.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    private CollapsableContainerBinding2(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            ,(CollapsableContainer) bindings[0]
            ,(View) bindings[1]
            );
        this.vatCustomsCollapsibleContainer.setTag(null);
        this.spacerView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
            }
        // Schedules a binding pass, and because executeBindings binds nothing, the pass only
        // clears the flag.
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

    // Nothing is bound here; only the dirty flags are reset.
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
    return false;
  }
}
