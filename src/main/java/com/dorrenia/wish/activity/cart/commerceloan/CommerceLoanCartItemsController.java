/*
 * Builds the headerless item list for the commerce loan cart, choosing between the regular cart
 * adapter and the single-row loan adapter. The choice depends on the loan item in the fragment's
 * cart context at the moment the adapter is created.
 */
package com.dorrenia.wish.activity.cart.commerceloan;

import android.os.Bundle;

import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.cart.items.CartItemsAdapter;
import com.dorrenia.wish.activity.cart.items.CartItemsController;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.model.CommerceLoanCartItem;

public class CommerceLoanCartItemsController extends CartItemsController {
    public CommerceLoanCartItemsController(CommerceLoanCartFragment cartFragment, final CartActivity cartActivity,
            final Bundle savedInstanceState) {
        super(cartFragment, cartActivity, savedInstanceState);
    }

    @Override
    protected boolean shouldShowHeader() {
        return false;
    }

    @Override
    protected CartItemsAdapter createCartAdapter() {
        // A null context, a null loan item, or an item that does not ask for default items all
        // fall through to the loan adapter at the end.
        CartContext cartContext = getCartFragment().getCartContext();
        if (cartContext != null) {
            final CommerceLoanCartItem cartItem = cartContext.getCommerceLoanCartItem();
            // Items flagged for the default view use the regular cart adapter
            if (cartItem != null && cartItem.shouldShowDefaultCartItems()) {
                return new CartItemsAdapter(getContext(), this, cartContext);
            }
        }

        return new CommerceLoanCartAdapter(getContext(), this, cartContext);
    }
}
