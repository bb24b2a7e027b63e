/*
 * Binds a layout rooted in a ConstraintLayout to nine views located by id. These are a navigation
 * header, a pay-with item, three dividers, two left-right text rows, a slider button and a
 * constraint Group. mapBindings fills a ten-slot array, with slot 0 for the root and slots 1 to 9
 * from the static map. The constructor gives the children to the superclass in that class's
 * parameter order and keeps the root locally. No variables are bound, so the dirty flag only
 * signals a pending rebind.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.SliderButton;
import com.dorrenia.wish.ui.text.LeftRightText;
import com.dorrenia.wish.ui.view.ModalNavigationHeader;
import com.dorrenia.wish.ui.view.ShippingPaymentItem;

public class PaymentReviewBinding extends ShippingPaymentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 9 in layout order. Slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public PaymentReviewBinding(DataBindingComponent dataBindingComponent, View view) {
        // The count of 10 is the root plus nine mapped ids; a missing id would leave its slot
        // null.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.modal_navigation_header, 1);
        sViewsWithIds.put(R.id.pay_with, 2);
        sViewsWithIds.put(R.id.divider_1, 3);
        sViewsWithIds.put(R.id.overdue, 4);
        sViewsWithIds.put(R.id.divider_2, 5);
        sViewsWithIds.put(R.id.total, 6);
        sViewsWithIds.put(R.id.divider_3, 7);
        sViewsWithIds.put(R.id.cart_fragment_cart_items_checkout_slider_button, 8);
        // A constraint Group lets its member views be shown or hidden together.
        sViewsWithIds.put(R.id.review_payment_group, 9);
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

    private PaymentReviewBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The superclass takes the slider button (slot 8) first, then the dividers in slots 3, 5
        // and 7, then the header, the text rows, the pay-with item and the group, so the indices
        // must stay paired with those types.
        super(dataBindingComponent, view, 0, (SliderButton) objArr[8], (View) objArr[3], (View) objArr[5], (View) objArr[7], (ModalNavigationHeader) objArr[1], (LeftRightText) objArr[4], (ShippingPaymentItem) objArr[2], (Group) objArr[9], (LeftRightText) objArr[6]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding for later lookup.
        setRootTag(view);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any variable without storing it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
