/*
 * Binds a row layout whose ConstraintLayout root holds a RecyclerView collections_list, a view_all
 * text and a title. The public constructor fills a four-slot array through mapBindings. The
 * private constructor passes slots 1 to 3 to the superclass and keeps slot 0 as rootLayout with
 * its binding tag cleared. mDirtyFlags, guarded by the object's lock, is set by invalidateAll and
 * cleared by executeBindings, which writes no view.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class CollectionsListBinding extends SavedCollectionsRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collections_list, 1);
        sViewsWithIds.put(R.id.view_all, 2);
        sViewsWithIds.put(com.stripe.android.R.id.title, 3);
    }

    public CollectionsListBinding(DataBindingComponent bindingComponent,
                                  View root) {
        // Four slots: the tagged root at 0 plus the id slots 1 to 3 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private CollectionsListBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // The title (slot 3) goes before view_all (slot 2), which follows the superclass parameter
        // order, not slot order.
        super(bindingComponent, root, 0,
                (androidx.recyclerview.widget.RecyclerView) bindings[1],
                (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3],
                (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]);
        // -1L flags everything dirty until invalidateAll sets 0x1 at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Requests the rebind after the lock is released.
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
    // Takes any id, stores nothing and returns true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
