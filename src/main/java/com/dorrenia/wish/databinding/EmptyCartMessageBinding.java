/*
 * Holds the title and message text views of the empty cart message layout, set when the binding
 * library inflates that layout through one of the two inflate overloads. The shorter overload
 * forwards with the default binding component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class EmptyCartMessageBinding extends ViewDataBinding {
    @NonNull
    public final ThemedTextView messageText;
    @NonNull
    public final ThemedTextView titleText;

    /**
     * Both arguments share a type, so order alone decides that the first is the title and the
     * second the message.
     */
    protected EmptyCartMessageBinding(Object obj, View view, int i, ThemedTextView themedTextView, ThemedTextView themedTextView2) {
        super(obj, view, i);
        this.titleText = themedTextView;
        this.messageText = themedTextView2;
    }

    @NonNull
    public static EmptyCartMessageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyCartMessageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (EmptyCartMessageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.empty_cart_message_view, viewGroup, z, obj);
    }
}
