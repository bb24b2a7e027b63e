/*
 * Maps a pay-in-four option row into the constructor of its parent binding, whose own fields then
 * hold the views. The row has a radio button, option text, an icon, subtext, a learn-more link and
 * a payment schedule. The public constructor gathers seven slots. The private one passes them up
 * in the parent's argument order, clears the root's tag and schedules a first bind; nothing is
 * bound beyond that.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

public class CartPayInFourBinding extends com.dorrenia.wish.databinding.KlarnaPayInFourBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views 1 to 6 are found by id, while slot 0, the ConstraintLayout root, comes from its
        // tag, which is why only rootLayout is cleared below.
        sViewsWithIds.put(com.dorrenia.home.R.id.cart_pay_in_four_radio_button, 1);
        sViewsWithIds.put(com.dorrenia.home.R.id.cart_pay_in_four_option_text, 2);
        sViewsWithIds.put(com.dorrenia.home.R.id.cart_pay_in_four_option_icon, 3);
        sViewsWithIds.put(com.dorrenia.home.R.id.cart_pay_in_four_option_subtext, 4);
        sViewsWithIds.put(com.dorrenia.home.R.id.cart_pay_in_four_learn_more_link, 5);
        sViewsWithIds.put(com.dorrenia.home.R.id.pay_in_four_dates, 6);
    }

    private long dirtyFlags = -1;
    public CartPayInFourBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CartPayInFourBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots go in as 5, 3, 0, 4, 2, 1, 6 to match the parent's parameter order. Moving one
        // puts a view in the wrong field or throws ClassCastException on the cast.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (com.dorrenia.wish.activity.cart.billing.KlarnaPayInFourPaymentScheduleView) bindings[6]
            );
        // rootLayout is the parent's field and must already be set by the super call when its tag
        // is cleared here.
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
