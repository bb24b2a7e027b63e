/*
 * Exposes the promo code footer's root, apply button, code input, label text and a progress
 * overlay view, and inflates the footer layout through the data binding library. Four fields come
 * straight from constructor arguments. progressOverlay is looked up in the root by id during
 * construction.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.login.LoginFormEditText;

public abstract class CartPromoCodeFooterBinding extends androidx.databinding.ViewDataBinding {
    public final com.dorrenia.wish.ui.button.ThemedButton applyButton;
    public final RelativeLayout root;
    public final LoginFormEditText promoCodeInput;
    public final com.dorrenia.wish.ui.text.ThemedTextView promoCodeText;
    // The spinner shown over the form while a code is being applied, found by its id.
    public final View progressOverlay;
    /**
     * The Barrier argument is accepted but not stored.
     */
    protected CartPromoCodeFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout root
        , com.dorrenia.wish.ui.button.ThemedButton applyButton
        , com.dorrenia.wish.activity.login.LoginFormEditText promoCodeInput
        , com.dorrenia.wish.ui.text.ThemedTextView promoCodeText
        , androidx.constraintlayout.widget.Barrier promoCodeTextViewBarrier
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.applyButton = applyButton;
        this.promoCodeInput = promoCodeInput;
        this.promoCodeText = promoCodeText;
        // findViewById searches _root and its descendants and returns null when no view carries
        // R.id.loading_spinner_container, so progressOverlay can be null. The lookup runs once, so
        // a view added later is not picked up.
        this.progressOverlay = _root.findViewById(R.id.loading_spinner_container);
    }

    public static CartPromoCodeFooterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CartPromoCodeFooterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ((CartPromoCodeFooterBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.cart_fragment_cart_items_footer_promo_code, root, attachToRoot, component));
    }

}
