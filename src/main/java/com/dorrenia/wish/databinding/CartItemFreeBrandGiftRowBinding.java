/*
 * Abstract binding base for the cart's free brand gift row, exposing three of its text views to
 * the code that fills them; static inflate methods build the concrete binding from
 * R.layout.cart_item_free_brand_gift_row.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class CartItemFreeBrandGiftRowBinding extends ViewDataBinding {

    public final ThemedTextView actionButton;
    public final ThemedTextView heading;
    public final ThemedTextView title;

    /**
     * Views arrive in slot order; detailText becomes actionButton and priceText becomes heading,
     * so match each field by its assignment rather than by its name.
     */
    protected CartItemFreeBrandGiftRowBinding(final Object dataBindingComp,
            final View root,
            final int localFieldCount,
            final ThemedTextView detailText,
            final View topDivider,
            final ThemedTextView priceText,
            final ImageView thumbnail,
            final ThemedTextView titleText) {
        super(dataBindingComp, root, localFieldCount);
        this.title = titleText;
        this.heading = priceText;
        this.actionButton = detailText;
    }

    public static CartItemFreeBrandGiftRowBinding inflate(final LayoutInflater inflater,
            final ViewGroup      root,
            final boolean        attachToRoot) {
        // Uses DataBindingUtil's default component; the four-argument overload does the inflation
        // and the cast.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CartItemFreeBrandGiftRowBinding inflate(final LayoutInflater inflater,
            final ViewGroup      root,
            final boolean        attachToRoot,
            final Object         dataBindingComp) {
        // A result of any other binding type would fail this cast with ClassCastException.
        return (CartItemFreeBrandGiftRowBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.cart_item_free_brand_gift_row, root, attachToRoot, dataBindingComp);
    }

}
