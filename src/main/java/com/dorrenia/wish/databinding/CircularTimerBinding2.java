/*
 * Binds a layout with one or more root views; its single bound view is a CircularTimerView that
 * goes to the superclass. mapBindings fills a one-slot array from the roots. The superclass
 * receives roots[0] as its root and slot 0 as its timer view. invalidateAll then sets the dirty
 * flag that executeBindings clears.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CircularTimerBinding2 extends PowerHourTimerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null: no views are looked up by id, so the slot is filled only from a view's binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public CircularTimerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private CircularTimerBinding2(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots must hold at least one view, because roots[0] is read here.
        super(bindingComponent, roots[0], 0
            , (com.dorrenia.wish.activity.engagementreward.powerhour.timer.CircularTimerView) bindings[0]
            );
        this.timerView.setTag(null);
        // Tags every root in the array with this binding, not only the first.
        setRootTag(roots);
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
                mDirtyFlags = 1;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id and value without storing either.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
