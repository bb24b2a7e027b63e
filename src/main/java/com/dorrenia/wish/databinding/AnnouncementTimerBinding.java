/*
 * Binds a view tree rooted at a ConstraintLayout, holding an announcement text view and a timer
 * view, to fields of the superclass. The public constructor asks mapBindings for a three-slot
 * array. The private constructor passes slots 1 and 2 to the superclass and keeps slot 0 as the
 * root. No variables or observable fields are bound, so executeBindings only clears the dirty flag
 * that invalidateAll sets.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class AnnouncementTimerBinding extends EngagementRewardFeedBannerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to array slots: announcement to slot 1 and timer to slot 2. Slot 0 is left for
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.announcement, 1);
        sViewsWithIds.put(R.id.timer, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * A nonzero value means a rebind is pending. It starts at -1, so the binding reads as pending
     * even before invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public AnnouncementTimerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 must be at least the highest mapped slot plus one, or reading bindings[2]
        // would go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AnnouncementTimerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            , (com.dorrenia.wish.ui.timer.TimerTextView) bindings[2]
            );
        // The root is read from slot 0 and its tag cleared. setRootTag then links this binding to
        // the root view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind. Because executeBindings binds nothing, that pass only resets
        // the flag to 0.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
