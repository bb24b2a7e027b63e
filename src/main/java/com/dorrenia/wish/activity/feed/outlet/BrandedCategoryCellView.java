/*
 * Builds one tile of the category strip: a vertical layout with a rounded bordered background,
 * inflated from a layout that holds an image and a title. setCategory binds a category's image URL
 * and name. The image lifecycle calls forward to the inner image view, so an owner can release and
 * restore the tile's image, and onRecycle also clears it.
 */
package com.dorrenia.wish.activity.feed.outlet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.model.CategoryItem;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.ViewLifecycleCallbacks;

public class BrandedCategoryCellView extends LinearLayout implements ImageLifecycle, ViewLifecycleCallbacks {
    private NetworkImageView imageView;
    private ThemedTextView titleView;

    public BrandedCategoryCellView(Context context) {
        super(context);
        initViews();
    }

    public void initViews() {
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.rounded_bordered_tile_bg);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's children to this view, so the lookups
        // below find them on it.
        View v = inflater.inflate(R.layout.branded_category_cell, this);

        this.imageView = v.findViewById(R.id.branded_category_cell_image);
        this.titleView = v.findViewById(R.id.branded_category_cell_text);
    }

    @Override
    public void releaseImages() {
        imageView.releaseImages();
    }

    @Override
    public void onRecycle() {
        imageView.releaseImages();
        // Besides releasing, the image is cleared so the recycled tile holds no image until the
        // next category sets one.
        imageView.setImage(null);
    }

    @Override
    public void restoreImages() {
        imageView.restoreImages();
    }

    public void setCategory(CategoryItem categoryItem) {
        imageView.setImageUrl(categoryItem.getImageUrl());
        titleView.setText(categoryItem.getName());
    }

    public void setImagePrefetcher(ImagePrefetcher imagePrefetcher) {
        // Passed straight to the image view. The adapter calls this only when it creates the tile.
        imageView.setImagePrefetcher(imagePrefetcher);
    }
}
