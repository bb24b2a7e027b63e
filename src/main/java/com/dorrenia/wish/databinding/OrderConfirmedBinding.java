/*
 * Binds the order confirmation layout, a LinearLayout root with dozens of child views, to the
 * parent's fields. Slots 2 to 44 are found by resource id and slot 1 by its layout tag. Unlike the
 * other bindings here, it has one expression: whenever dirty bit 0x1 is set, the rebind pass
 * resolves the secondary color against discountText and applies it through TextStyler.
 * Construction sets that bit, so the color is applied on the first scheduled pass and again after
 * each invalidateAll.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class OrderConfirmedBinding extends CartStoreUpsellBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 2 to 44 in order. Slot 1 is absent because that view is found by its
        // layout tag, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_confirmed_email_title, 2);
        sViewsWithIds.put(R.id.order_confirmed_email_text, 3);
        sViewsWithIds.put(R.id.wish_saver_info_container, 4);
        sViewsWithIds.put(R.id.wish_saver_title, 5);
        sViewsWithIds.put(R.id.wish_saver_text, 6);
        sViewsWithIds.put(R.id.order_confirmed_extra_message_container, 7);
        sViewsWithIds.put(R.id.order_confirmed_extra_message_text, 8);
        sViewsWithIds.put(R.id.order_confirmed_shipping_container, 9);
        sViewsWithIds.put(R.id.order_confirmed_shipping_text, 10);
        sViewsWithIds.put(R.id.installment_schedules, 11);
        sViewsWithIds.put(R.id.order_confirmed_loan_container, 12);
        sViewsWithIds.put(R.id.order_confirmed_loan_text, 13);
        sViewsWithIds.put(R.id.order_confirmed_loan_repayment_container, 14);
        sViewsWithIds.put(R.id.order_confirmed_loan_repayment_text, 15);
        sViewsWithIds.put(R.id.order_confirmed_boleto_container, 16);
        sViewsWithIds.put(R.id.order_confirmed_boleto_text, 17);
        sViewsWithIds.put(R.id.view_boleto_receipt_button, 18);
        sViewsWithIds.put(R.id.order_confirmed_xendit_invoice_container, 19);
        sViewsWithIds.put(R.id.order_confirmed_xendit_invoice_divider, 20);
        sViewsWithIds.put(R.id.order_confirmed_xendit_invoice_text, 21);
        sViewsWithIds.put(R.id.order_confirmed_xendit_invoice_pay_before_due_date_text, 22);
        sViewsWithIds.put(R.id.order_confirmed_xendit_invoice_view_invoice_button, 23);
        sViewsWithIds.put(R.id.view_oxxo_voucher_button, 24);
        sViewsWithIds.put(R.id.order_confirmed_text_box, 25);
        sViewsWithIds.put(R.id.view_detail_button, 26);
        sViewsWithIds.put(R.id.view_order_details_container, 27);
        sViewsWithIds.put(R.id.view_order_details_top_divider, 28);
        sViewsWithIds.put(R.id.view_order_details_text, 29);
        sViewsWithIds.put(R.id.conformity_guarantee_divider, 30);
        sViewsWithIds.put(R.id.conformity_guarantee_link, 31);
        sViewsWithIds.put(R.id.product_summary_container, 32);
        sViewsWithIds.put(R.id.cart_store_upsell_view, 33);
        sViewsWithIds.put(R.id.order_confirmed_sweepstakes_banner_container, 34);
        sViewsWithIds.put(R.id.order_confirmed_sweepstakes_banner_image, 35);
        sViewsWithIds.put(R.id.order_confirmed_sweepstakes_banner_title, 36);
        sViewsWithIds.put(R.id.order_confirmed_sweepstakes_banner_subtitle, 37);
        sViewsWithIds.put(R.id.order_confirmed_sweepstakes_celebration_icon, 38);
        sViewsWithIds.put(R.id.order_confirmed_sweepstakes_prize_title, 39);
        sViewsWithIds.put(R.id.order_confirmed_sweepstakes_prize_detail, 40);
        sViewsWithIds.put(R.id.order_confirmed_sweepstakes_change_prize, 41);
        sViewsWithIds.put(R.id.order_confirmed_rebates_banner, 42);
        sViewsWithIds.put(R.id.order_confirmed_rebates_banner_title, 43);
        sViewsWithIds.put(R.id.order_confirmed_rebates_banner_subtitle, 44);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public OrderConfirmedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 45 slots: the root at 0, one tagged view at 1, and 43 id-mapped views at 2 to 44.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private OrderConfirmedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 44 casts must line up with the parent constructor's parameter order, which is not
        // slot order: slot 33 comes first and slot 1 sits in the 29th position. A cast to the
        // wrong type fails with ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.activity.cart.items.CartStoreUpsellOfferView) bindings[33]
            , (android.view.View) bindings[30]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[31]
            , (com.dorrenia.wish.activity.cart.installments.InstallmentsScheduleBox) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[17]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[15]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[42]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[44]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[43]
            , (android.widget.LinearLayout) bindings[9]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[34]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[35]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[37]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[36]
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[38]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[41]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[40]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[39]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[25]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (android.view.View) bindings[20]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[22]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[21]
            , (com.dorrenia.wish.ui.button.ThemedButton) bindings[23]
            , (android.widget.LinearLayout) bindings[32]
            , (com.dorrenia.wish.ui.button.ThemedButton) bindings[18]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[29]
            , (android.view.View) bindings[28]
            , (com.dorrenia.wish.ui.button.ThemedButton) bindings[24]
            , (android.widget.LinearLayout) bindings[4]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This is the only child whose tag is cleared here, and the same view is styled in
        // executeBindings.
        this.discountText.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, which executeBindings needs in order to style discountText on the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass clears the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // A local copy, so the work below runs on a snapshot taken under the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one synchronized block means an invalidateAll that arrives
            // after this point sets the bit again and schedules another pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set by construction and by invalidateAll. For example, after invalidateAll
        // mDirtyFlags is 1, and 1 & 0x1 is 1, so the styling runs; after the pass the field is 0,
        // and nothing runs again until the next invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
                // getColorFromResource resolves R.color.secondary through discountText's context,
                // and the resulting color int is handed to TextStyler rather than set on the view
                // here.
                TextStyler.applyTextAppearance(this.discountText, ViewDataBinding.getColorFromResource(this.discountText, R.color.secondary));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null.textColor
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is reported as handled; none is stored, so the color never depends on a
    // variable.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields, so only invalidateAll can re-run the styling.
    return false;
  }
}
