/*
 * Concrete binding for the payment_billing_address layout. The public constructor runs mapBindings
 * over the inflated root to collect six views, passes five of them by index to the
 * PaymentBillingAddressBinding superclass and keeps index 0 as the root LinearLayout. One long of
 * dirty flags, read and written while synchronized on this, tracks whether a rebind is pending.
 * The layout has no variables or observed fields, so executeBindings only clears the flag,
 * setVariable returns true for any id and onFieldChange reports no change.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class PaymentBillingAddressBindingImpl extends PaymentBillingAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 1 to 5 here must match the
        // casts in the private constructor, and slot 0, absent from this table, is read there as
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_billing_address_layout, 1);
        sViewsWithIds.put(R.id.payment_billing_address_radio_button, 2);
        sViewsWithIds.put(R.id.payment_billing_address_pin, 3);
        sViewsWithIds.put(R.id.payment_billing_address_text, 4);
        sViewsWithIds.put(R.id.payment_billing_address_bottom_divider, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public PaymentBillingAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array, one more than the highest slot, 5, in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PaymentBillingAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing is observed. Each cast must match its slot
        // in sViewsWithIds: slot 2 holds the radio button, and a wrong index throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag stores this binding on the root
        // view, so the binding can later be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only dirty bit used, because the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only resets the flag, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Stores nothing and returns true whatever the id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never asks for a rebind.
    return false;
  }
}
