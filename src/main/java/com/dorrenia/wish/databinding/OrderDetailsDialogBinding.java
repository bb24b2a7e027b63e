/*
 * Maps an order details layout into its parent binding and keeps the ConstraintLayout root
 * privately. The layout has an icon, a close button, a title, a description and two buttons, pay
 * now and order details. The six inner views are found by id into slots 1 to 6, and the root by
 * its tag in slot 0. The private constructor passes them up, clears the root's tag, tags the root
 * with this binding and schedules a first bind that only resets the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class OrderDetailsDialogBinding extends com.dorrenia.wish.databinding.OverduePaymentDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        // Only title takes its id from the library resource class, so the layout's title view must
        // carry that id to be mapped into slot 3.
        sViewsWithIds.put(com.stripe.android.R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.pay_now_button, 5);
        sViewsWithIds.put(R.id.order_details_button, 6);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;
    public OrderDetailsDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 7 slots: the root plus six id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderDetailsDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments run 2, 4, 1, 6, 5, 3 to match the parent's parameter order.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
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
