/*
 * Binds a two-root layout with a ThemedTextView title in slot 0 and a SizingSuggestionsView in
 * slot 1. sViewsWithIds is null, so both views are found by their binding tags. root[0] is the
 * superclass root, both views have their tags cleared, and setRootTag tags every root in the
 * array. mDirtyFlags holds one pending bit from invalidateAll until executeBindings clears it.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SizingSuggestionsBinding3 extends SizingSuggestionsDetailViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SizingSuggestionsBinding3(DataBindingComponent bindingComponent,
                                     View[] roots) {
        // Two slots, one per tagged view.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes,
                sViewsWithIds));
    }

    private SizingSuggestionsBinding3(DataBindingComponent bindingComponent, View[] root,
                                      Object[] bindings) {
        // suggestionsView (slot 1) is passed before title (slot 0), following the superclass
        // parameter order.
        super(bindingComponent, root[0], 0,
                (com.dorrenia.wish.activity.productdetails.sizingsuggestions.SizingSuggestionsView) bindings[1],
                (com.dorrenia.wish.ui.text.ThemedTextView) bindings[0]);
        this.mDirtyFlags = -1L;
        this.suggestionsView.setTag(null);
        this.title.setTag(null);
        // Receives the whole root array, not just root[0].
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
