/*
 * Feeds the commerce cash cart list with at most one row: the cart note held by the cart context,
 * drawn by a CommerceCashItemView. The row count follows whether a note exists, and every position
 * maps to that same note.
 */
package com.dorrenia.wish.activity.cart.commercecash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.wish.activity.cart.items.CartItemsAdapter;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.model.CartNote;

public class CommerceCashCartAdapter extends CartItemsAdapter {
    public CommerceCashCartAdapter(Context _context, CommerceCashCartItems data, CartContext cartContext) {
        super(_context, data, cartContext);
    }

    @Override
    public int getCount() {
        // The list has zero rows until the cart context holds a note, and exactly one afterwards.
        return getCartContext().getCartNote() != null ? 1 : 0;
    }

    @Override
    public Object getItem(int position) {
        // Position is ignored because the only possible row is the note itself.
        return getCartContext().getCartNote();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View returnView = convertView;
        // The cast expects any recycled view to be a CommerceCashItemView created by this adapter.
        CommerceCashItemView itemView = (CommerceCashItemView) returnView;
        if (itemView == null) {
            itemView = new CommerceCashItemView(getContext(), getCartContext());
            returnView = itemView;
        }

        final CartNote commerceCash = (CartNote) getItem(position);
        // Binding on every call lets a reused view show the current note.
        itemView.setItem(commerceCash);
        return returnView;
    }
}
