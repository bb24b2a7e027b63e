/*
 * Binds a fragment layout made of a ConstraintLayout container, a recycler and two included child
 * bindings, a spinner page and a rewards page. Rebinding, pending checks and invalidation each
 * cover this binding's own dirty flag and then both children, so the fragment view is rebound as
 * one unit. The constructor registers both children as contained bindings before the first
 * invalidateAll.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;

public class BlitzBuyFragmentBinding extends BlitzBuyMainViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Children are rebound after the own flag is cleared, and executeBindingsOn runs whatever
        // bindings each child has pending.
        ViewDataBinding.executeBindingsOn(spinnerPage);
        ViewDataBinding.executeBindingsOn(rewardsPage);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The own flag is checked first; if it is zero, each child is asked in turn, so the result
        // is true when any of the three has pending work.
        if (spinnerPage.hasPendingBindings()) {
            return true;
        }
        if (rewardsPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings clears
            // it.
            this.mDirtyFlags = 4L;
        }
        // Children are invalidated before the rebind is requested, so the scheduled pass finds
        // them dirty as well.
        spinnerPage.invalidateAll();
        rewardsPage.invalidateAll();
        requestRebind();
    }

    static {
        // Sized 4 to match the four binding slots; the includes are attached to the view at slot
        // 0.
        sIncludes = (ViewDataBinding.IncludedLayouts)new ViewDataBinding.IncludedLayouts(4);
        // the spinner and rewards layouts are included at binding indexes 1 and 2
        sIncludes.setIncludes(0, new String[] { "blitz_buy_spinner_view", "blitz_buy_rewards" }, new int[] { 1, 2 }, new int[] { R.layout.blitz_buy_spinner_view, R.layout.blitz_buy_rewards });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 3);
    }

    public BlitzBuyFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BlitzBuyFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the container, 3 the recycler, and 2 and 1 the child bindings built from the
        // included layouts.
        super(bindingComponent, root, 2, (ConstraintLayout)bindings[0], (RecyclerView)bindings[3], (BlitzBuyRewardsBinding) bindings[2], (BlitzBuySpinnerViewBinding) bindings[1]);
        this.mDirtyFlags = -1L;
        container.setTag(null);
        // Registering each child links it to this binding, so its rebinds are driven from here.
        setContainedBinding(this.rewardsPage);
        setContainedBinding(this.spinnerPage);
        setRootTag(root);
        invalidateAll();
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
