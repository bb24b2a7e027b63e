/*
 * Lists at most one row, the commerce loan item held by the cart context, and draws it with a
 * dedicated item view. The count depends only on whether that item is null, so the list is empty
 * when the context has no loan item.
 */
package com.dorrenia.wish.activity.cart.commerceloan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.wish.activity.cart.items.CartItemsAdapter;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.model.CommerceLoanCartItem;

public class CommerceLoanCartAdapter extends CartItemsAdapter {
    public CommerceLoanCartAdapter(final Context context, final CommerceLoanCartItemsController controller,
            final CartContext cartContext) {
        super(context, controller, cartContext);
    }

    /**
     * Ignores position: every position maps to the single loan item, which holds because getCount
     * never exceeds one.
     */
    @Override
    public CommerceLoanCartItem getItem(final int position) {
        return getCartContext().getCommerceLoanCartItem();
    }

    @Override
    public int getCount() {
        final boolean commerceLoanPresent = (getCartContext().getCommerceLoanCartItem() != null);
        return commerceLoanPresent ? 1 : 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // The cast assumes convertView is either null or a CommerceLoanCartItemView.
        CommerceLoanCartItemView cartItemView = (CommerceLoanCartItemView) convertView;
        // setup runs only for newly created views; recycled views keep their earlier wiring and
        // only get the item rebound below.
        if (cartItemView == null) {
            cartItemView = new CommerceLoanCartItemView(getContext());
            cartItemView.setup(getCartContext(), getCartItemsHost());
        }

        cartItemView.setItem(getItem(position));
        return cartItemView;
    }
}
