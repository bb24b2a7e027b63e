/*
 * Holds typed references to the cash-code popup's views and tracks whether a rebind is pending.
 * The public constructor has ViewDataBinding.mapBindings fill a five-slot array, using
 * sViewsWithIds to put the four views that have ids into slots 1 to 4. The private constructor
 * then hands those four to the superclass and keeps slot 0 as the root LinearLayout. dirtyFlags is
 * the only state: invalidateAll sets it and schedules a rebind, and executeBindings clears it
 * without touching any view.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class AppliedCashCodePopupBinding extends AppliedCommerceCashCodePopupViewBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, with all bits set; the constructor's invalidateAll replaces it with 1, and
     * executeBindings is the only place that returns it to 0.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public AppliedCashCodePopupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.applied_commerce_cash_code_popup_message, 1);
        sViewsWithIds.put(R.id.applied_commerce_cash_code_popup_subtitle, 2);
        sViewsWithIds.put(R.id.applied_commerce_cash_code_popup_shop_now_button, 3);
        sViewsWithIds.put(R.id.applied_commerce_cash_code_popup_view_balance_button, 4);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private AppliedCashCodePopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass in the order 1, 3, 2, 4, so the shop-now button, mapped to
        // slot 3 above, becomes the second view argument.
        super(bindingComponent, root, 0, (ThemedTextView) bindings[1], (ThemedButton) bindings[3], (ThemedTextView) bindings[2], (ThemedButton) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
