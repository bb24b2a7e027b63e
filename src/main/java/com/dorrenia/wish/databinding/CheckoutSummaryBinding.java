/*
 * Maps a checkout review screen into its parent binding. The screen has rows for quantity,
 * shipping address, payment type and arrival date, plus a Google Pay view, a footer summary, a
 * terms container and a slider button. The layout spans several root views, so the constructors
 * take a View array: the first root goes to the parent, and the whole array is mapped and tagged.
 * The scroll view and a footer LinearLayout are found by tag and cleared; the rest are found by
 * id. No variables exist, so binding only clears the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class CheckoutSummaryBinding extends com.dorrenia.wish.databinding.OneClickBuyReviewOrderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 2 to 17, leaving slots 0 and 1 for the tagged scroll view and footer.
        sViewsWithIds.put(R.id.google_pay_button, 2);
        sViewsWithIds.put(R.id.quantity, 3);
        sViewsWithIds.put(R.id.quantity_value_text, 4);
        sViewsWithIds.put(R.id.shipping_address, 5);
        sViewsWithIds.put(R.id.shipping_address_value_title, 6);
        sViewsWithIds.put(R.id.shipping_address_value_text, 7);
        sViewsWithIds.put(R.id.payment_type, 8);
        sViewsWithIds.put(R.id.payment_type_value_title, 9);
        sViewsWithIds.put(R.id.payment_type_value_text, 10);
        sViewsWithIds.put(R.id.arrival_date, 11);
        sViewsWithIds.put(R.id.arrival_date_value_title, 12);
        sViewsWithIds.put(R.id.arrival_date_value_text, 13);
        sViewsWithIds.put(R.id.arrival_date_value_chevron, 14);
        sViewsWithIds.put(R.id.cart_items_footer_summary_container, 15);
        sViewsWithIds.put(R.id.terms_reaffirmation_container, 16);
        sViewsWithIds.put(R.id.slider_button, 17);
    }
    private final android.widget.LinearLayout footerLayout;

    private long dirtyFlags = -1;
    public CheckoutSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] root) {
        // 18 slots cover indices 0 to 17; mapBindings walks every root in the array, not only the
        // first.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CheckoutSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] root, Object[] bindings) {
        // Only root[0] is handed to the parent as its root view; an empty array throws
        // ArrayIndexOutOfBoundsException here.
        super(bindingComponent, root[0], 0
            , (android.widget.RelativeLayout) bindings[11]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[14]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[13]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ScrollView) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[10]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[7]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[6]
            , (com.dorrenia.wish.ui.button.SliderButton) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            );
        // scrollView is inherited and must be set by the super call above before its tag is
        // cleared.
        this.scrollView.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        // The array overload tags every root with this binding, so any of them leads back to it.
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
