/*
 * Binds a layout with several root views to a star rating view and two text views. With a null id
 * map, mapBindings fills all three slots from binding tags. The constructor passes slots 2, 1 and
 * 0 to the superclass as rating title, rating count and rating view, then clears each view's tag
 * and tags every root. Nothing is bound, so executeBindings only resets the pending flag that
 * invalidateAll set.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.starrating.RedesignedPrimaryStarRatingView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class StarRatingBinding extends ProductDetailsOverviewStarRatingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is located through its tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1L;

    public StarRatingBinding(DataBindingComponent dataBindingComponent, View[] viewArr) {
        // The count of 3 covers tag slots 0 to 2.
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

    private StarRatingBinding(DataBindingComponent dataBindingComponent, View[] viewArr, Object[] objArr) {
        // The rating view sits in slot 0, so viewArr[0] and slot 0 may refer to the same root
        // view.
        super(dataBindingComponent, viewArr[0], 0, (ThemedTextView) objArr[2], (ThemedTextView) objArr[1], (RedesignedPrimaryStarRatingView) objArr[0]);
        this.ratingTitleText.setTag(null);
        this.ratingCountText.setTag(null);
        // Clearing every tag stops these views from being picked up again as bindable.
        this.starRatingView.setTag(null);
        setRootTag(viewArr);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every variable as set without storing it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
