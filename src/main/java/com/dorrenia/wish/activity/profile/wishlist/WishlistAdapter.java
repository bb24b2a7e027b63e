/*
 * Supplies the wishlist picker's rows from a list that setWishlists replaces as a whole. Each
 * replacement notifies the list view, which then asks again for the count and the rows. Every row
 * shows the wishlist's name beside the same empty image resource.
 */
package com.dorrenia.wish.activity.profile.wishlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.data.model.Wishlist;
import com.dorrenia.wish.ui.image.NetworkImageView;

import java.util.ArrayList;

/**
 * The picker's rows: one wishlist's name each, with the empty-wishlist image.
 */
public class WishlistAdapter extends ArrayAdapter<Wishlist> {
    /**
     * Starts empty and is swapped for the caller's list by setWishlists, with no copy made;
     * getCount reads a null list as no rows.
     */
    private ArrayList<Wishlist> wishlists = new ArrayList<>();

    public WishlistAdapter(Context context) {
        super(context, R.layout.select_wishlist_dialog_row);
    }

    public void setWishlists(ArrayList<Wishlist> wishlists) {
        this.wishlists = wishlists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return wishlists == null ? 0 : wishlists.size();
    }

    @Override
    public Wishlist getItem(int position) {
        return wishlists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so the same wishlist can get a different id after
        // setWishlists.
        return position;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        // A recycled row is reused as it is; its text and its image are both set again below, so
        // nothing from its earlier wishlist remains.
        if (rowView == null) {
            rowView = LayoutInflater.from(getContext()).inflate(R.layout.select_wishlist_dialog_row, parent, false);
        }
        ((TextView) rowView.findViewById(R.id.fragment_select_wishlist_item_text)).setText(getItem(position).getName());
        ((NetworkImageView) rowView.findViewById(R.id.fragment_select_wishlist_item_image)).setImageResource(R.drawable.select_wishlist_dialog_row_image_empty);
        return rowView;
    }
}
