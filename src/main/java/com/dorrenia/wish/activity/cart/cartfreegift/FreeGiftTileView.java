/*
 * Shows one free-gift product as a tile with an image, a struck-through list price and a claim
 * button, and the adapter reuses it across positions. Click handlers are attached once, when the
 * tile is inflated. They read the listener, product and position fields at click time, so each
 * bindProduct redirects them without new handlers. Until the first bind the listener is null and
 * clicks do nothing.
 */
package com.dorrenia.wish.activity.cart.cartfreegift;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class FreeGiftTileView extends LinearLayout implements ImageLifecycle {

    private CartFreeGiftAdapter.FreeGiftListener listener;
    private Product product;
    /**
     * -1 until bindProduct sets the grid position.
     */
    private int position = -1;
    private NetworkImageView image;
    private ThemedTextView listPriceView;
    private ThemedTextView claimButton;


    public FreeGiftTileView(Context context) {
        this(context, null);
    }

    public FreeGiftTileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated and handlers attached once per tile.
     */
    public FreeGiftTileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.cart_free_gift_product_tile, this,
                true);
        setOrientation(VERTICAL);

        image = findViewById(R.id.cart_free_gift_cart_product_tile_image);
        listPriceView = findViewById(R.id.cart_free_gift_cart_product_tile_list_price);
        claimButton = findViewById(R.id.cart_free_gift_cart_product_tile_claim_button);

        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first bind there is no listener, so a click is dropped.
                if (listener != null) {
                    listener.onImageClicked(product, position);
                }
            }
        });

        claimButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bound product, which may be null if the adapter bound an out-of-range
                // position.
                if (listener != null) {
                    listener.onClaimClicked(product);
                }
            }
        });
    }

    @Override
    public void releaseImages() {
        // Delegates to the image view; the text views hold no images.
        if (image != null) {
            image.releaseImages();
        }
    }

    @Override
    public void restoreImages() {
        if (image != null) {
            image.restoreImages();
        }
    }

    /**
     * Stores position, product and listener first. With a null product the earlier price and image
     * stay on screen.
     */
    public void bindProduct(int position, Product product, ImagePrefetcher imagePrefetcher,
                            CartFreeGiftAdapter.FreeGiftListener listener) {
        this.position = position;
        this.product = product;
        this.listener = listener;

        if (this.product != null) {
            // The struck-through list price is shown only when it is above zero. Otherwise the view
            // is hidden, so a recycled tile does not keep an earlier price visible.
            if (this.product.getListPrice().getValue() > 0.0) {
                SpannableString spanString = new SpannableString(this.product.getListPrice().toFormattedString());
                // The strike covers the whole formatted price, e.g. all 6 characters of a
                // 6-character price string.
                spanString.setSpan(new StrikethroughSpan(), 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                listPriceView.setText(spanString);
                listPriceView.setVisibility(View.VISIBLE);
            } else {
                listPriceView.setVisibility(View.GONE);
            }

            // The prefetcher is set before the image so the image load can use it.
            image.setImagePrefetcher(imagePrefetcher);
            image.setImage(this.product.getImage());
        }
    }
}
