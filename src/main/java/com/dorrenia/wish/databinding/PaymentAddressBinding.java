/*
 * Binds a two-slot layout, a LinearLayout root and one themed text view, to SingleTextBinding.
 * mapBindings fills the array from the single root, and the private constructor passes slot 1 to
 * the superclass and keeps slot 0 locally. It then tags the root and calls invalidateAll.
 * executeBindings has no expressions to apply and only resets the dirty flag.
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
import com.dorrenia.wish.ui.text.ThemedTextView;

public class PaymentAddressBinding extends SingleTextBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // payment_add_address_text goes to slot 1, which the private constructor passes to the
        // superclass; slot 0 is the root.
        sViewsWithIds.put(R.id.payment_add_address_text, 1);
    }
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1;

    public PaymentAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PaymentAddressBinding(DataBindingComponent bindingComponent, View
             root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ThemedTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
