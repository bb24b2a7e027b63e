/*
 * Concrete binding for the payments billing title layout: a LinearLayout root holding one themed
 * text view that becomes the parent ThemedTextViewBinding's field. The public constructor has the
 * binding library scan the view into two slots. The private one casts them, keeps the root in
 * mboundView0, tags the root with this binding and requests a first rebind. Nothing is bound from
 * data, so executeBindings only clears the dirty flag.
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

public class PaymentsBillingTitleBinding extends ThemedTextViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    /**
     * Starts dirty with every bit set until invalidateAll() runs.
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
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The title id goes to slot 1; slot 0 is the root, found by its layout tag.
        sparseIntArray.put(R.id.payments_billing_title, 1);
    }

    public PaymentsBillingTitleBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Two slots: the root and the title.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    private PaymentsBillingTitleBinding(DataBindingComponent component, View view, Object[] objArr) {
        // Each cast must match the view type declared in the layout, or a ClassCastException is
        // thrown during construction.
        super(component, view, 0, (ThemedTextView) objArr[1]);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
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
