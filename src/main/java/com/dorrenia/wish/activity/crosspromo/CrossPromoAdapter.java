/*
 * Backs the cross-promo ListView. Each row shows one CrossPromoItem's title, message and image,
 * plus a rounded call-to-action button in the item's color. The adapter keeps no list of its own
 * and reads the count and items from the fragment on every call, so it reflects whatever list the
 * fragment holds at that moment. pauseImages and resumeImages let the owner release and restore
 * the images of rows currently on screen.
 */
package com.dorrenia.wish.activity.crosspromo;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.model.CrossPromoItem;
import com.dorrenia.wish.ui.image.NetworkImageView;

public class CrossPromoAdapter extends BaseAdapter {

    private CrossPromoActivity activity;
    private CrossPromoFragment fragment;

    public CrossPromoAdapter(CrossPromoActivity activity, CrossPromoFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public int getViewTypeCount() {
        // All rows share a single layout, so one view type, always 0, is reported.
        return 1;
    }

    @Override
    public int getItemViewType(int row) {
        return 0;
    }

    @Override
    public CrossPromoItem getItem(int position) {
        return fragment.getItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when the list changes.
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    public void pauseImages(ListView listView) {
        // Only child views currently attached to the ListView are visited, and rows without a
        // ViewHolder tag are skipped.
        for (int i = 0; i < listView.getChildCount(); i++) {
            View view = listView.getChildAt(i);
            Object tag = view.getTag();
            if (tag != null && tag instanceof ViewHolder) {
                ((ViewHolder)tag).image.releaseImages();
            }
        }
    }

    public void resumeImages(ListView listView) {
        for (int i = 0; i < listView.getChildCount(); i++) {
            View view = listView.getChildAt(i);
            Object tag = view.getTag();
            if (tag != null && tag instanceof ViewHolder) {
                ((ViewHolder)tag).image.restoreImages();
            }
        }
    }

    @Override
    public int getCount() {
        return fragment.getItems().size();
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available: inflate one, look up its children
        // once into a ViewHolder and set up the image placeholder. Recycled rows reuse the holder
        // stored in their tag.
        if (v == null) {
            LayoutInflater vi = this.activity.getLayoutInflater();
            holder = new ViewHolder();

            v = vi.inflate(
                    R.layout.cross_promo_fragment_row,
                    parent, false);
            holder.title = v.findViewById(R.id.cross_promo_fragment_row_title);
            holder.message = v.findViewById(R.id.cross_promo_fragment_row_message);
            holder.image = v.findViewById(R.id.cross_promo_fragment_row_image);
            holder.button = (TextView)v
                    .findViewById(R.id.cross_promo_fragment_row_button);
            holder.image.setPlaceholderColor(WishApplication.getInstance()
                    .getResources().getColor(R.color.image_placeholder_background));
            holder.image.enablePlaceholder();

            v.setTag(holder);
        } else {
            holder = (ViewHolder)v.getTag();
        }

        CrossPromoItem item = getItem(position);

        holder.title.setText(item.getTitle());
        holder.message.setText(item.getMessage());
        holder.image.setImageUrl(item.getImageUrl());

        // A new drawable is built on every bind so rows never share one background. parseColor
        // throws IllegalArgumentException if the item's button color cannot be parsed.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.corner_radius));
        background.setColor(android.graphics.Color.parseColor(item.getButtonColor()));
        holder.button.setBackgroundDrawable(background);
        holder.button.setText(item.getButtonText());

        return v;
    }

    static class ViewHolder {
        TextView title;
        TextView message;
        NetworkImageView image;
        TextView button;
    }
}
