/*
 * Binds a layout whose only view is a ViewPager2, which is also the root. sViewsWithIds is null,
 * so mapBindings fills one slot from the root's binding tag, and the superclass stores that view
 * as viewPager. Construction clears that tag, attaches this binding to the root and calls
 * invalidateAll, which leaves one dirty bit for executeBindings to clear.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewPagerBinding4 extends PagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewPagerBinding4(DataBindingComponent bindingComponent, View root) {
        // One slot, since the layout has a single tagged view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes,
                sViewsWithIds));
    }

    private ViewPagerBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.viewpager2.widget.ViewPager2) bindings[0]);
        this.mDirtyFlags = -1L;
        // viewPager is also the root view, so clearing its tag clears the root's tag.
        this.viewPager.setTag(null);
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
