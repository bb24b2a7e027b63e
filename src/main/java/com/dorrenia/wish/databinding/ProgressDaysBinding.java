/*
 * Concrete binding for a subscription dashboard progress layout. It supplies its parent
 * SubscriptionDashboardProgressBinding with a title, a divider, a days text and a rounded-corner
 * progress bar. One mapBindings scan fills five slots, which the private constructor casts and
 * passes on, keeping the root ConstraintLayout privately. The dirty flag is the only state:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * is true while it is nonzero.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.stripe.android.R;

public class ProgressDaysBinding extends SubscriptionDashboardProgressBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Starts at all bits set so the binding counts as pending before the constructor's first invalidateAll()
     * call.
     */
    private long mDirtyFlags = -1L;

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        // Slots 1 to 4 come from ids and slot 0 is the root, so the array size of five passed
        // below must stay one above the highest slot.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sparseIntArray.put(com.dorrenia.home.R.id.divider, 2);
        sparseIntArray.put(com.dorrenia.home.R.id.days, 3);
        sparseIntArray.put(com.dorrenia.home.R.id.progress_bar, 4);
    }

    public ProgressDaysBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private ProgressDaysBinding(DataBindingComponent component, View view, Object[] objArr) {
        // The parent takes days, divider, progress bar, then title, which is not slot order, so
        // each index must stay paired with the id mapped to it.
        super(component, view, 0, (ThemedTextView) objArr[3], (View) objArr[2], (RoundCornerProgressBar) objArr[4], (ThemedTextView) objArr[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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
