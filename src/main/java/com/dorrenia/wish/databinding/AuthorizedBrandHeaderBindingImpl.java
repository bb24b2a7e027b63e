/*
 * Concrete binding built from an array of root views: the constructor gathers five tagged views
 * and hands them to the base binding. No data is bound. A single dirty flag tracks state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class AuthorizedBrandHeaderBindingImpl extends BrandRedirectOverviewViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public AuthorizedBrandHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings fills a five-slot array from each view's binding tag, so the indexes used
        // below must match the layout's tags.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private AuthorizedBrandHeaderBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (android.view.View) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            , (com.dorrenia.wish.activity.feed.newbranded.AuthorizedBrandCircularLogoView) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (android.view.View) bindings[0]
            );
        // Clearing the tags removes the markers mapBindings read, leaving the views' tags free for
        // other use.
        this.background.setTag(null);
        this.titleText.setTag(null);
        this.brandLogo.setTag(null);
        this.subtitleText.setTag(null);
        this.dividerView.setTag(null);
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
            // Written under the same lock that hasPendingBindings takes; requestRebind is called
            // only after the lock is released.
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
    // No observable fields are registered, so no field change ever triggers a rebind.
    return false;
  }
}
