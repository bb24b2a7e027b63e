/*
 * Maps the cash payment dialog's six views into typed fields. The id table places the close
 * button, header image, title, body and button in slots 1 to 5, and slot 0 is the root linear
 * layout. The constructor passes all six to the superclass in its own parameter order. The flag
 * methods only record and clear whether a rebind is owed.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class CashPaymentDialogBinding extends OfflineCashOrderPlacedDialogBinding {
  
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
  
    /**
     * -1 sets every bit, so the binding reads as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1;
  
    static {
        sIncludes = null;
        // view id -> slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cash_payment_dialog_close_button, 1);
        sViewsWithIds.put(R.id.cash_payment_dialog_header_image, 2);
        sViewsWithIds.put(R.id.cash_payment_dialog_title, 3);
        sViewsWithIds.put(R.id.cash_payment_dialog_body, 4);
        sViewsWithIds.put(R.id.cash_payment_dialog_button, 5);
    }

    public CashPaymentDialogBinding(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CashPaymentDialogBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The order here is root, body, button, close image, header image, title, so the slot
        // numbers 0, 4, 5, 1, 2, 3 jump rather than rise.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            );
        // Clears the tag on the inherited container view before setRootTag attaches this binding
        // to the root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write from racing with the read in hasPendingBindings and
                // the reset in executeBindings on other threads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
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
