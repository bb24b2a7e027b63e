/*
 * Feeds a horizontal list with repeated, square product cells whose size depends on screen width.
 * The product list is repeated 40 times, and each position maps back to a product by modulo. Cell
 * size and start margin are picked once at construction from the display width. getView reuses
 * cells, gives the prefetcher only to new ones, and binds the product on every call.
 */
package com.dorrenia.wish.activity.login.createaccount;

import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.model.LoginHeaderData;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.listview.HorizontalListView;
import com.dorrenia.wish.util2.ScreenUtil;

import java.util.List;

public class SignupProductSlideshowAdapter extends HorizontalListView.HorizontalListAdapter {
    private BaseActivity host;
    private int imageSize;
    private ImagePrefetcher imagePrefetcher;
    private int itemMargin;
    /**
     * Stored by reference, so later getCount and getItem calls see its current size.
     */
    private List<LoginHeaderData> products;

    public SignupProductSlideshowAdapter(BaseActivity host, ImagePrefetcher imagePrefetcher, List<LoginHeaderData> products) {
        this.host = host;
        this.products = products;
        this.imagePrefetcher = imagePrefetcher;
        loadDimensions();
    }

    // The products repeat so the slideshow can keep scrolling.
    @Override
    public int getCount() {
        // With 5 products this reports 200 positions; an empty list gives 0.
        return this.products.size() * 40;
    }

    @Override
    public LoginHeaderData getItem(int position) {
        // Wraps back over the list, so with 5 products, position 203 shows products[3].
        return this.products.get(position % this.products.size());
    }

    private void loadDimensions() {
        // Displays 720 px wide or more use the large size and margin resources. The width is read
        // only here, so a change in width applies only to a newly built adapter.
        int screenWidth = ScreenUtil.getDisplayWidth();
        this.imageSize = WishApplication.getInstance().getResources().getDimensionPixelSize(screenWidth >= 720 ? R.dimen.signup_product_slideshow_item_image_size_large : R.dimen.signup_product_slideshow_item_image_size_small);
        this.itemMargin = WishApplication.getInstance().getResources().getDimensionPixelSize(screenWidth >= 720 ? R.dimen.signup_product_slideshow_item_margin_large : R.dimen.signup_product_slideshow_item_margin_small);
    }

    /**
     * Width and height both return imageSize, so every cell is square.
     */
    @Override
    public int getItemWidth(int index) {
        return this.imageSize;
    }

    @Override
    public int getItemHeight(int index) {
        return this.imageSize;
    }

    @Override
    public int getStartPadding() {
        return this.itemMargin;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SignupProductItemView itemView;
        if (convertView != null) {
            // The cast assumes the list only recycles cells this adapter created.
            itemView = (SignupProductItemView) convertView;
        } else {
            itemView = new SignupProductItemView(this.host);
            // The prefetcher is set only when a cell is created; recycled cells keep it.
            itemView.setImagePrefetcher(this.imagePrefetcher);
        }
        // Every call rebinds the product, because a recycled cell still shows its previous one.
        itemView.setProduct(getItem(position));
        return itemView;
    }
}
