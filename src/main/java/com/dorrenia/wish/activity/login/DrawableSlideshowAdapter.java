/*
 * Fills a staggered grid with images bundled in the app, looked up by name at runtime. getCount
 * reports ten times the configured product count, and getItem folds each position back into that
 * range and resolves the drawable named "login_product_" plus the index. getView reuses or creates
 * an image view, sets the drawable when one was found, and then applies the base class padding.
 */
package com.dorrenia.wish.activity.login;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;

public class DrawableSlideshowAdapter extends ProductGridAdapterBase {

    private Context context;

    public DrawableSlideshowAdapter(Context context) {
        this.context = context;
    }

    // The drawables repeat so the grid can keep scrolling.
    @Override
    public int getCount() {
        return 10 * context.getResources().getInteger(R.integer.login_product_count);
    }

    @Override
    public Integer getItem(int position) {
        // The position wraps over the configured count, so with a count of 5, position 12 gives
        // index 2 and resolves "login_product_2".
        int index = position % context.getResources().getInteger(R.integer.login_product_count);
        int drawableId = context.getResources().getIdentifier("login_product_" + index, "drawable", context.getPackageName());
        // getIdentifier returns 0 when no drawable has that name, so the item becomes null and
        // getView leaves the view's image as it was.
        return drawableId != 0 ? drawableId : null;
    }

    @Override
    public int resolveItemId(int index, int viewType) {
        // The item id is just the view type; the index plays no part.
        return viewType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AutoReleasableImageView itemView;
        if (convertView != null) {
            // The cast assumes the grid only hands back views this adapter created.
            itemView = (AutoReleasableImageView) convertView;
        } else {
            itemView = new AutoReleasableImageView(context);
            itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        Integer image = getItem(position);
        if (image != null) {
            itemView.setImageResource(image);
        }
        applyItemPadding(itemView);
        return itemView;
    }
}
