/*
 * Binds a layout that has several root views and one collapsible container. The id map is null, so
 * mapBindings fills its single slot from a binding tag on the view rather than from an id. The
 * first root is passed to the superclass as the main view, and every root is tagged with this
 * binding. The dirty flag only tracks a pending rebind, because no variables exist.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.activity.productdetails.CollapsableContainer;

public class CollapsableContainerBinding3 extends PickupNowCollapsibleDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only bound view is found through its tag; adding an id-only view would need
     * a map and a larger slot count.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1L;

    public CollapsableContainerBinding3(DataBindingComponent dataBindingComponent, View[] viewArr) {
        this(dataBindingComponent, viewArr, ViewDataBinding.mapBindings(dataBindingComponent, viewArr, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private CollapsableContainerBinding3(DataBindingComponent dataBindingComponent, View[] viewArr, Object[] objArr) {
        // viewArr[0] becomes the binding's root even though every root is tagged. Clearing the
        // container's tag afterwards stops a later scan from treating it as an unbound tagged
        // view.
        super(dataBindingComponent, viewArr[0], 0, (CollapsableContainer) objArr[0]);
        this.detailContainer.setTag(null);
        setRootTag(viewArr);
        invalidateAll();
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
