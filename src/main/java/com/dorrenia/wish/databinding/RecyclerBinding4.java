/*
 * Binds a FrameLayout container holding a RecyclerView recycler. mapBindings fills two slots: slot
 * 0 is the tagged FrameLayout, which the superclass stores as container, and slot 1 is the
 * recycler found by id. After construction, invalidateAll sets the one dirty bit and requests a
 * rebind, and executeBindings clears it without writing any view.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class RecyclerBinding4 extends ProductFeed2Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 1);
    }

    public RecyclerBinding4(DataBindingComponent bindingComponent, View root) {
        // Two slots: the tagged container at 0 and the recycler at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds));
    }

    private RecyclerBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[0],
                (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.mDirtyFlags = -1L;
        // The container is also the root here, so its binding tag is cleared through the
        // superclass field instead of a local one.
        this.container.setTag(null);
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
