/*
 * Binds a layout with several root views to three views: a section banner, a divider and a
 * collapsible container. The id map is null, so mapBindings fills all three slots from binding
 * tags. Each view's tag is cleared once it has been captured. The first root becomes the main
 * view, and every root is tagged with this binding. No variables are bound, so the dirty flag only
 * marks whether a rebind is pending.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.activity.productdetails.CollapsableContainer;
import com.dorrenia.wish.activity.productdetails.DetailSectionBanner;

public class DetailSectionBannerBinding extends ReferencePriceBySellerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because slots 0 to 2 are all filled from tags, so no id lookup is needed.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1L;

    public DetailSectionBannerBinding(DataBindingComponent dataBindingComponent, View[] viewArr) {
        // The count of 3 matches the highest tag slot plus one (2 + 1).
        this(dataBindingComponent, viewArr, ViewDataBinding.mapBindings(dataBindingComponent, viewArr, 3, sIncludes, sViewsWithIds));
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

    private DetailSectionBannerBinding(DataBindingComponent dataBindingComponent, View[] viewArr, Object[] objArr) {
        // Slots are handed over in the superclass parameter order 2, 1, 0. Swapping any of them
        // would make the casts fail at runtime.
        super(dataBindingComponent, viewArr[0], 0, (DetailSectionBanner) objArr[2], (View) objArr[1], (CollapsableContainer) objArr[0]);
        this.sectionBanner.setTag(null);
        this.divider.setTag(null);
        // All three tags are cleared so that a later scan of these views does not pick them up
        // again as bindable.
        this.detailContainer.setTag(null);
        setRootTag(viewArr);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every id and keeps nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
