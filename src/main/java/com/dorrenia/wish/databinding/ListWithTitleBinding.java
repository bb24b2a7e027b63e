/*
 * Binds a header text, a RecyclerView list and a footer text, supplied as root views, to
 * SearchPillListViewBinding, and tracks pending rebinds with one dirty bit. No id table is given,
 * so mapBindings relies on the layout's binding tags to fill slots 0 to 2. The constructor clears
 * those tags once the views are handed over.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

public class ListWithTitleBinding extends com.dorrenia.wish.databinding.SearchPillListViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListWithTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed in the order 1, 0, 2. The RecyclerView sits in slot 0 yet is the second
     * superclass argument, between the two text views.
     */
    private ListWithTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            );
        this.header.setTag(null);
        this.list.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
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
    // Accepts any variable id and value without storing them and reports true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
