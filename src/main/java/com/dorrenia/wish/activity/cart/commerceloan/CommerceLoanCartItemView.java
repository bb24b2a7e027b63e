/*
 * Shows one commerce loan row: the binding is inflated into this frame at construction, and
 * setItem fills the name, image and price from the item. setup must run before setItem for the
 * price to follow the cart's total; otherwise the row shows the loan's own payment details.
 */
package com.dorrenia.wish.activity.cart.commerceloan;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dorrenia.wish.activity.cart.items.CartItemsController;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.databinding.CommerceLoanCartItemBinding;
import com.dorrenia.wish.model.CommerceLoanCartItem;

/**
 * The single row of the commerce loan cart: the loan's name and image and the amount to repay.
 */
public class CommerceLoanCartItemView extends FrameLayout {
    private final CommerceLoanCartItemBinding binding;
    /**
     * Null until setup is called, and setItem reads it each time it binds.
     */
    private CartContext cartContext;

    public CommerceLoanCartItemView(Context context) {
        super(context);
        binding = CommerceLoanCartItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setup(CartContext cartContext, CartItemsController host) {
        this.cartContext = cartContext;
    }

    /**
     * The amount is the cart's total when a cart context is set up, else the loan's own amount.
     */
    public void setItem(CommerceLoanCartItem item) {
        if (item == null) {
            return;
        }
        binding.nameText.setText(item.getName());
        binding.productImage.setImageUrl(item.getImageUrl());
        // A cart total is used only when the context exists and its total is non-null, so an item
        // bound before setup still gets a price. Whichever value is chosen must be non-null, since
        // toFormattedString is called on it.
        binding.priceText.setText((cartContext != null && cartContext.getTotal() != null
                ? cartContext.getTotal() : item.getPaymentDetails()).toFormattedString());
    }
}
