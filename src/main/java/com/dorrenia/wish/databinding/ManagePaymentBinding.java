/*
 * Concrete binding that fills the views of AchManagePaymentsHeaderCellBinding from an already
 * inflated root. mapBindings walks the root, using viewIdToIndex to place each found view into a
 * four-slot array: slot 0 is the root ConstraintLayout, and slots 1 to 3 hold the header text, the
 * edit text and the divider. dirtyFlags tracks whether a rebind is pending. invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reads it, all under the
 * instance lock. No view values are set during binding.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class ManagePaymentBinding extends AchManagePaymentsHeaderCellBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Keys are view ids and values are slots in the array built by mapBindings. Index 0 is not
     * listed here, so mapBindings stores the root view in slot 0.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.manage_payment_header_text, 1);
        viewIdToIndex.put(R.id.manage_payment_edit, 2);
        viewIdToIndex.put(R.id.bot_divider, 3);
    }

    private final ConstraintLayout rootLayout;

    public ManagePaymentBinding(DataBindingComponent bindingComponent, View root) {
        // The size 4 covers the root plus the three mapped views. A smaller size would leave no
        // room for index 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex));
    }

    /**
     * The field initializer runs after the super call, so the private constructor first sees -1
     * here. Its invalidateAll then overwrites the value with 1.
     */
    private long dirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        // executeBindings reads no variables and writes no views; it only marks the binding as
        // clean.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check is made under the same lock used by the writers. For example, right after
            // construction dirtyFlags is 1 and this returns true; after executeBindings it is 0
            // and this returns false.
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // requestRebind is called outside the synchronized block, so the lock is not held while
        // the rebind is scheduled.
        this.requestRebind();
    }

    private ManagePaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in reverse order: slot 3 (divider view), slot 2 (edit text) and
        // slot 1 (header text) fill the superclass parameters.
        super(bindingComponent, root, 0, (View)bindings[3], (ThemedTextView)bindings[2], (ThemedTextView)bindings[1]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clearing the root tag before setRootTag removes the layout tag the inflater left on the
        // view. setRootTag then ties this binding to root.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Stores nothing and returns true for any variableId.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field change, so no observable change marks this binding dirty.
    return false;
  }
}
