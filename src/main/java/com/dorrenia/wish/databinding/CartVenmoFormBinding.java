/*
 * Gives access to one icon of a cart payment form layout and inflates that layout through the data
 * binding library.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import com.dorrenia.home.R;

public abstract class CartVenmoFormBinding extends androidx.databinding.ViewDataBinding {
    public final com.dorrenia.wish.ui.image.AutoReleasableImageView venmoIcon;
    /**
     * Of the nine views passed in, only arrowIcon is stored, and it goes into the field venmoIcon.
     * The constructor's own venmoIcon parameter and the other seven are dropped.
     */
    protected CartVenmoFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorrenia.wish.ui.image.AutoReleasableImageView arrowIcon
        , com.dorrenia.wish.ui.image.AutoReleasableImageView phoneNumberCheckImage
        , com.dorrenia.wish.ui.image.AutoReleasableImageView phoneNumberFailiureImage
        , com.dorrenia.wish.ui.text.ThemedTextView phoneNumberFailiureText
        , com.dorrenia.wish.ui.text.ThemedTextView planDescription
        , com.dorrenia.wish.ui.image.AutoReleasableImageView venmoIcon
        , com.dorrenia.wish.ui.text.ThemedTextView venmoLoginEditText
        , com.dorrenia.wish.ui.text.ThemedTextView venmoLoginWidget
        , com.dorrenia.wish.ui.text.ThemedTextView venmoPhoneNumberText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.venmoIcon = arrowIcon;
    }

    public static CartVenmoFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CartVenmoFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.cart_fragment_payment_form_venmo. With attachToRoot true the new views
        // are added to root; with false, root only supplies layout parameters.
        return ((CartVenmoFormBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.cart_fragment_payment_form_venmo, root, attachToRoot, component));
    }

}
