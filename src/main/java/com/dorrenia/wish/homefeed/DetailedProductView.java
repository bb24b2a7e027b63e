/*
 * Stacks a ProductView, a one-line title and a price text vertically. setProduct fills all three
 * from a Product, and image work (image view, prefetcher, release and restore) goes straight to
 * the ProductView, the only child here that shows an image.
 */
package com.dorrenia.wish.homefeed;

import android.content.Context;
import android.widget.LinearLayout;

import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The product cell of a detailed home page row: the product's picture (a ProductView) with its
 * name and price under it.
 */
public class DetailedProductView extends LinearLayout implements ImageLifecycle {
    private final ProductView productView;
    private final ThemedTextView titleText;
    private final ThemedTextView priceText;

    public DetailedProductView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        productView = new ProductView(context);
        addView(productView);
        titleText = new ThemedTextView(context);
        titleText.setMaxLines(1);
        addView(titleText);
        priceText = new ThemedTextView(context);
        addView(priceText);
    }

    public NetworkImageView getImageView() {
        return productView.getImageView();
    }

    public void setImagePrefetcher(ImagePrefetcher prefetcher) {
        productView.setImagePrefetcher(prefetcher);
    }

    public void setProduct(Product product) {
        productView.setProduct(product);
        titleText.setText(product.getName());
        // A null price clears the text rather than leaving the previous product's price showing.
        priceText.setText(product.getPrice() != null ? product.getPrice().toFormattedString() : null);
    }

    /**
     * Releasing and restoring touch only the ProductView, since the two text views hold no images.
     */
    @Override
    public void releaseImages() {
        productView.releaseImages();
    }

    @Override
    public void restoreImages() {
        productView.restoreImages();
    }
}
