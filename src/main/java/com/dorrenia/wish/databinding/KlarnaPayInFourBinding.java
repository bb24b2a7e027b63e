/*
 * Connects a pay-in-four payment form layout to the superclass's fields. The form has an icon, a
 * title, a sub-text container with conditions, a cart total label and value, a payment schedule
 * view, a body info view and a confirm button. mapBindings fills ten slots, and the private
 * constructor casts nine of them into the superclass and keeps slot 0 as the root. No values are
 * bound, so rebinding only clears the dirty flags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class KlarnaPayInFourBinding extends PayInFourFormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    /**
     * Initialized to -1 so every bit counts as dirty before the first pass.
     */
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.klarna_icon, 1);
        sViewsWithIds.put(R.id.klarna_title_text, 2);
        // sub_text_container is itself a ConstraintLayout and is passed to the superclass as its
        // own field, apart from the root ConstraintLayout in slot 0.
        sViewsWithIds.put(R.id.sub_text_container, 3);
        sViewsWithIds.put(R.id.klarna_conditions, 4);
        sViewsWithIds.put(R.id.current_cart_total_text, 5);
        sViewsWithIds.put(R.id.current_cart_total_value, 6);
        sViewsWithIds.put(R.id.payment_schedule, 7);
        sViewsWithIds.put(R.id.body_info, 8);
        // The button sits at slot 9, the highest one, which sets the array size.
        sViewsWithIds.put(R.id.use_this_payment_button, 9);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings and invalidateAll use to write
        // them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public KlarnaPayInFourBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root and nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    private KlarnaPayInFourBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is the body info view from slot 8 and the last is the button from
        // slot 9. The other slots follow the superclass parameter order, not the numbering in the
        // static map.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.activity.cart.billing.PayInFourBodyInfo) bindings[8]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            , (com.dorrenia.wish.activity.cart.billing.KlarnaPayInFourPaymentScheduleView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.dorrenia.wish.ui.button.ThemedButton) bindings[9]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's layout tag. setRootTag then ties this binding to the root so a later
        // lookup on the view finds it.
        this.mRoot.setTag(null);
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
