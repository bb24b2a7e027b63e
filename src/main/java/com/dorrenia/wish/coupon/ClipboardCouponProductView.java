/*
 * Builds a vertical product tile: the product image in a square, white-bordered frame, with a
 * price row beneath it. The whole layout is built once in the constructor through buildLayout. The
 * price row holds the bold current price and, when it is higher and the app config allows it, a
 * struck-through original price. getBackgroundPadding reports the price row height plus fixed
 * padding, which the coupon dialog subtracts from its header background so the background ends
 * above the prices.
 */
package com.dorrenia.wish.coupon;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.data.config.AppConfig;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class ClipboardCouponProductView extends LinearLayout {
    private Product product;
    /**
     * Side length in pixels of the square image frame, chosen by the caller.
     */
    private int size;
    /**
     * Kept as a field so getBackgroundPadding can measure the price row after construction.
     */
    private LinearLayout textContainer;

    public ClipboardCouponProductView(Context context, Product product, int size) {
        super(context);

        this.product = product;
        this.size = size;
        buildLayout(context);
    }

    private void buildLayout(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        // Image container
        FrameLayout imageViewContainer = new FrameLayout(context);
        imageViewContainer.setLayoutParams(new LayoutParams(size, size));
        imageViewContainer.setBackgroundResource(R.color.white);
        // The white background shows through a feed_tile_border inset on all four sides, forming a
        // border around the image.
        imageViewContainer.setPadding(
                WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.feed_tile_border),
                WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.feed_tile_border),
                WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.feed_tile_border),
                WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.feed_tile_border));

        // Image
        NetworkImageView imageView = new NetworkImageView(context);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        imageView.setImage(product.getImage());
        imageViewContainer.addView(imageView);

        addView(imageViewContainer);

        // Text container
        textContainer = new LinearLayout(context);
        textContainer.setOrientation(HORIZONTAL);
        textContainer.setGravity(Gravity.CENTER_HORIZONTAL);

        // Product price
        if (product != null && product.getPrice() != null) {
            ThemedTextView productPrice = new ThemedTextView(context);
            productPrice.setText(product.getPrice().toFormattedString());
            productPrice.setTextColor(WishApplication.getInstance().getResources().getColor(R.color.text_primary));
            productPrice.setTypeface(Typeface.BOLD);
            productPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.text_size_title));

            // This right padding is applied whenever an original price exists, even when the
            // struck-through view below is not added.
            if (product.getOriginalPrice() != null) {
                // Has an original price
                productPrice.setPadding(0, 0, WishApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.two_padding), 0);
            }
            textContainer.addView(productPrice);
        }

        // Original price, struck through
        if (product != null && product.getOriginalPrice() != null && product.getPrice() != null && product.getOriginalPrice().getValue() > product.getPrice().getValue()
                && AppConfig.getInstance().shouldShowOriginalPrice()) {
            ThemedTextView productOriginalPrice = new ThemedTextView(context);
            productOriginalPrice.setText(product.getOriginalPrice().toFormattedString());
            // The strike-through flag is ORed in, so the paint flags already set are kept.
            productOriginalPrice.setPaintFlags(productOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            productOriginalPrice.setTextColor(WishApplication.getInstance().getResources().getColor(R.color.cool_gray3));
            productOriginalPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.text_size_subtitle));
            textContainer.addView(productOriginalPrice);
        }

        addView(textContainer);
    }

    public int getBackgroundPadding() {
        // Measured with UNSPECIFIED specs for its natural height. For example, a 40 px row plus 72
        // px of twenty_four_padding returns 112.
        textContainer.measure(0, 0);
        return textContainer.getMeasuredHeight() + WishApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.twenty_four_padding);
    }
}
