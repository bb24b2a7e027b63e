/*
 * Holds two text views of the cart installments summary layout and inflates that layout through
 * the data binding library.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import com.dorrenia.home.R;

public abstract class CartInstallmentsSummaryBinding extends androidx.databinding.ViewDataBinding {
    public final com.dorrenia.wish.ui.text.ThemedTextView installmentsValue;
    public final com.dorrenia.wish.ui.text.ThemedTextView interestValue;
    /**
     * Three text views come in and two are stored. divider is dropped, summaryTitle becomes
     * installmentsValue and summaryValue becomes interestValue, so writing to installmentsValue
     * changes the view passed as summaryTitle.
     */
    protected CartInstallmentsSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorrenia.wish.ui.text.ThemedTextView divider
        , com.dorrenia.wish.ui.text.ThemedTextView summaryTitle
        , com.dorrenia.wish.ui.text.ThemedTextView summaryValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.installmentsValue = summaryTitle;
        this.interestValue = summaryValue;
    }

    public static CartInstallmentsSummaryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CartInstallmentsSummaryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // The layout resource is cart_items_installments_summary_view. The cast succeeds only if
        // the binding created for that layout extends this type.
        return ((CartInstallmentsSummaryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.cart_items_installments_summary_view, root, attachToRoot, component));
    }

}
