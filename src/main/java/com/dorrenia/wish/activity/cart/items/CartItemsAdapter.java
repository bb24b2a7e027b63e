/*
 * Feeds a cart list with two kinds of rows, the cart's items followed by the items saved for
 * later, in one flat run of positions. getItem splits positions at the item count, and
 * getItemViewType marks saved items as type 1. getView then builds or reuses a SaveForLaterItem or
 * a CartItemView to match. setCartContext swaps the backing context and tells the list to redraw.
 */
package com.dorrenia.wish.activity.cart.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.data.model.SavedCartItem;
import com.dorrenia.wish.model.CartItem;

public class CartItemsAdapter extends BaseAdapter {

    private Context context;
    private CartContext cartContext;
    private CartItemsController cartItemsHost;

    public CartItemsAdapter(Context context, CartItemsController host, CartContext cartContext) {
        super();

        this.context = context;
        cartItemsHost = host;

        this.cartContext = cartContext;
    }

    public CartContext getCartContext() {
        return cartContext;
    }

    protected CartItemsController getCartItemsHost() {
        return cartItemsHost;
    }

    protected Context getContext() {
        return context;
    }

    public void setCartContext(CartContext cartContext) {
        this.cartContext = cartContext;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A missing cart or item list gives zero rows; otherwise the count is items plus saved
        // items, e.g. 3 items and 2 saved items give 5 rows.
        if (cartContext.getCart() == null || cartContext.getCart().getItems() == null) {
            return 0;
        }
        return cartContext.getCart().getItems().size() + cartContext.getCart().getSavedItems().size();
    }

    /**
     * The cart's items, then the items saved for later.
     */
    @Override
    public Object getItem(int position) {
        // Positions below the item count index cart items, and later ones are shifted down by that
        // count into the saved items; e.g. with 3 items, position 4 is saved item 1.
        int itemCount = cartContext.getCart().getItems().size();
        return position < itemCount ? cartContext.getCart().getItems().get(position)
                : cartContext.getCart().getSavedItems().get(position - itemCount);
    }

    @Override
    public int getViewTypeCount() {
        // Two view types make the list recycle a row only into a row of the same kind, which keeps
        // the convertView casts in getView valid.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The type follows the class of the object getItem returns, so it always matches the
        // branch getView takes for that position.
        return getItem(position) instanceof SavedCartItem ? 1 : 0;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 1) {
            // The first saved item carries the section's title.
            SaveForLaterItem savedItemView = convertView != null ? (SaveForLaterItem) convertView
                    : new SaveForLaterItem(context, cartItemsHost.getCartFragment(), null);
            // The first flag is true at the first saved row, where the position equals the item
            // count (3 when there are 3 items); the second is true only for the last row overall.
            savedItemView.bindItem((SavedCartItem) getItem(position),
                    position == cartContext.getCart().getItems().size(), position == getCount() - 1);
            return savedItemView;
        }
        CartItemView cartItemView = (CartItemView) convertView;
        if (cartItemView == null) {
            cartItemView = new CartItemView(context, cartItemsHost.getCartFragment());
        }

        CartItem cartItem = (CartItem) getItem(position);
        cartItemView.bind(cartItem, position);
        // The last row has no divider below it
        if (position == getCount() - 1) {
            cartItemView.setDividerVisible(false);
        }
        return cartItemView;
    }
}
