/*
 * Feeds album rows into a dialog list, holding its own album list instead of using ArrayAdapter's
 * internal storage, so every count, item and row lookup reads that field. setWishlists swaps the
 * list and asks the list view to redraw. getView reuses rows through a holder kept in the view tag
 * and rebuilds each row's text and image on every bind.
 */
package com.dorrenia.wish.activity.profile.wishlist;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.model.Album;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.ui.image.NetworkImageView;

import java.util.ArrayList;

public class WishlistSelectAdapter extends ArrayAdapter<Album> {
    /**
     * The super constructor is given no objects, so ArrayAdapter's own add or remove calls would
     * not change what this adapter shows.
     */
    private ArrayList<Album> wishlists;

    public WishlistSelectAdapter(Context context) {
        super(context, R.layout.select_wishlist_dialog_row);

        wishlists = new ArrayList<>();
    }

    @Override
    public Album getItem(int index) {
        return wishlists.get(index);
    }

    @Override
    public long getItemId(int index) {
        // The position doubles as the id, so ids shift whenever the list is replaced.
        return index;
    }

    /**
     * The list is kept by reference, not copied; a null list would make getCount throw.
     */
    public void setWishlists(ArrayList<Album> wishlists) {
        this.wishlists = wishlists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return wishlists.size();
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        WishlistRowHolder holder;
        // Inflation casts the context to Activity, so this adapter must be built with an Activity
        // context.
        if (rowView == null) {
            // Inflate the view
            rowView = ((Activity)getContext()).getLayoutInflater().inflate(
                    R.layout.select_wishlist_dialog_row, parent, false);

            // Setup the holder
            holder = new WishlistRowHolder();
            holder.nameText = rowView.findViewById(R.id.fragment_select_wishlist_item_text);
            holder.imageView = rowView.findViewById(R.id.fragment_select_wishlist_item_image);
            holder.imageView.setBackgroundColor(getContext().getResources().getColor(R.color.light_gray_3));
            rowView.setTag(holder);
        } else {
            // Use the existing holder
            holder = (WishlistRowHolder)rowView.getTag();
        }
        // Text color and gravity are set again on every bind, not only at inflation, so a reused
        // row always gets them.
        holder.nameText.setTextColor(getContext().getResources().getColor(R.color.text_primary));

        // Get the wishlist to display in this row
        Album wishlist = wishlists.get(position);

        holder.imageView.setVisibility(View.VISIBLE);
        holder.nameText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        // Set the title text
        holder.nameText.setText(wishlist.getName());

        // Set the image if we have one to show
        holder.imageView.setImage(null);
        // Both the network image and the bitmap are cleared first, so a reused row cannot keep the
        // previous album's picture.
        holder.imageView.setImageBitmap(null);
        if (wishlist.getPreviews() != null && wishlist.getPreviews().size() > 0) {
            // Only the first preview is shown; each preview is cast to Product, so any other
            // element type throws ClassCastException.
            String imageUrl = ((Product) wishlist.getPreviews().get(0)).getImage().getUrlString(ImageSource.ImageSize.MEDIUM);
            holder.imageView.setImage(new ImageSource(imageUrl));
        } else {
            holder.imageView.setImageResource(R.drawable.select_wishlist_dialog_row_image_empty);
        }

        return rowView;
    }

    static class WishlistRowHolder {
        TextView nameText;
        NetworkImageView imageView;
    }
}
