/*
 * Shows one product as a single square network image sized from a dimension resource, and
 * setProduct loads the product's medium-size image url. The image lifecycle methods let a list
 * release, restore or, on recycling, drop that image. setImagePrefetcher routes its loading
 * through a shared prefetcher.
 */
package com.dorrenia.wish.homefeed;

import android.content.Context;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.view.ViewLifecycleCallbacks;

public class ProductView extends LinearLayout implements ImageLifecycle, ViewLifecycleCallbacks {
    private Product product;
    private NetworkImageView imageView;

    public ProductView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        this.imageView = new NetworkImageView(getContext());
        int imageSize = WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.home_page_product_cell_view_height);
        // The same dimension is used for width and height, so the image is square.
        LayoutParams params = new LayoutParams(imageSize, imageSize);
        this.imageView.setLayoutParams(params);
        addView(this.imageView);
    }

    @Override
    public void releaseImages() {
        this.imageView.releaseImages();
    }

    public NetworkImageView getImageView() {
        return this.imageView;
    }

    @Override
    public void onRecycled() {
        this.imageView.releaseImages();
        this.imageView.setImage(null);
    }

    @Override
    public void restoreImages() {
        this.imageView.restoreImages();
    }

    public void setImagePrefetcher(ImagePrefetcher prefetcher) {
        this.imageView.setImagePrefetcher(prefetcher);
    }

    public void setProduct(Product product) {
        this.product = product;
        // Asks the product image for its MEDIUM size url and loads that into the single image
        // view.
        this.imageView.setImage(new ImageSource(this.product.getImage().getUrlString(ImageSource.ImageSize.MEDIUM)));
    }
}
