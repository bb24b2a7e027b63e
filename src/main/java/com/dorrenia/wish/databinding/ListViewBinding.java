/*
 * Concrete binding for a layout whose root is a ListView, with no variables and no observed
 * fields. mDirtyFlags starts at -1, invalidateAll in the constructor sets it to 1 and requests a
 * rebind, and executeBindings sets it to 0, the value hasPendingBindings reads.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ListViewBinding extends AuctionProductFeedListViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    // State
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot is mapped, so bindings[0] is the root list view; there are no includes or extra
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ListViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[0]
        );
        // Clears the marker tag mapBindings used, after which setRootTag links the root to this
        // binding.
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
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
