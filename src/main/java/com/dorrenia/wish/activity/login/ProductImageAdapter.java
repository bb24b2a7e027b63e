/*
 * Fills the login grid with network images taken from a caller-supplied list, cycling through it.
 * The item count comes from the configured product count times ten and does not depend on the
 * list's size. getView reuses or creates a network image view, binds the wrapped item and applies
 * the shared padding.
 */
package com.dorrenia.wish.activity.login;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorrenia.home.R;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.ui.image.NetworkImageView;

import java.util.ArrayList;

public class ProductImageAdapter extends ProductGridAdapterBase {

    private Context context;
    /**
     * Stored by reference; each getItem call reads its current size.
     */
    private final ArrayList<ImageSource> items;

    public ProductImageAdapter(Context context, ArrayList<ImageSource> items) {
        this.context = context;
        this.items = items;
    }

    // The items repeat so the grid can keep scrolling.
    @Override
    public int getCount() {
        return 10 * context.getResources().getInteger(R.integer.login_product_count);
    }

    @Override
    public ImageSource getItem(int position) {
        // The position wraps over the list, so with 4 items, position 9 gives items[1]; an empty
        // list makes the modulo throw ArithmeticException.
        return this.items.get(position % this.items.size());
    }

    @Override
    public int resolveItemId(int index, int viewType) {
        return viewType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NetworkImageView itemView;
        if (convertView != null) {
            // The cast assumes recycled views came from this adapter.
            itemView = (NetworkImageView) convertView;
        } else {
            itemView = new NetworkImageView(context);
            itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        ImageSource image = getItem(position);
        if (image != null) {
            itemView.setImage(image);
        }
        applyItemPadding(itemView);
        return itemView;
    }
}
