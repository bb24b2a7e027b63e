/*
 * Binds a LinearLayout container holding a ThemedButton, report_issue_success_continue_button. The
 * two-slot array from mapBindings gives the tagged container at slot 0 and the id-matched button
 * at slot 1. mDirtyFlags, held under the object's lock, records a pending rebind from
 * invalidateAll until executeBindings resets it.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class ReportIssueSuccessBinding extends ReportIssueSuccessBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.report_issue_success_continue_button, 1);
    }

    public ReportIssueSuccessBinding(DataBindingComponent bindingComponent,
                                     View root) {
        // Two slots: the tagged container at 0 and the button id at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds));
    }

    private ReportIssueSuccessBinding(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // The button (slot 1) comes before the container (slot 0) to match the superclass
        // parameters.
        super(bindingComponent, root, 0,
                (com.dorrenia.wish.ui.button.ThemedButton) bindings[1],
                (android.widget.LinearLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // Only the container carries a binding tag to clear, because the button was matched by id.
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
