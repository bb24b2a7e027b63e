/*
 * Renders one fixed-size product tile for the empty-cart feed, showing its image, current price
 * and an optional crossed-out original price. All three constructors chain into initView, which
 * sets binding, so setImagePrefetcher and setProduct can use it right after construction.
 */
package com.dorrenia.wish.activity.cart.emptycartfeed;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.model.AuctionPrice;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.data.config.AppConfig;
import com.dorrenia.wish.databinding.EmptyCartProductFeedViewBinding;

public class EmptyCartFeedTileView extends ConstraintLayout {
    private EmptyCartProductFeedViewBinding binding;

    public EmptyCartFeedTileView(Context context) {
        this(context, null);
    }

    public EmptyCartFeedTileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyCartFeedTileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        // Inflated with attachToParent true, so the layout's views become children of this tile
        // and binding keeps references to them for setProduct.
        binding = EmptyCartProductFeedViewBinding.inflate(LayoutInflater.from(context), this, true);

        // Width and height both come from dimension resources, so every tile gets the same pixel
        // size.
        setLayoutParams(new ConstraintLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.empty_cart_product_feed_tile_width),
                getResources().getDimensionPixelSize(R.dimen.empty_cart_product_feed_tile_height)));

        // The strike-through flag is OR-ed into the existing paint flags once here, so any text
        // later set on titleText is drawn crossed out and its other flags stay as they were.
        binding.titleText.setPaintFlags(binding.titleText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void setImagePrefetcher(com.dorrenia.wish.http.ImagePrefetcher imagePrefetcher) {
        binding.productImage.setImagePrefetcher(imagePrefetcher);
    }

    public void setProduct(Product product) {
        binding.productImage.setImage(product.getImage());

        AuctionPrice productPrice = product.getPrice();
        // A missing price, or one with value zero or below, shows the free string instead of an
        // amount; e.g. value 0 shows the free label, while value 4.5 shows its formatted text.
        if (productPrice != null && productPrice.getValue() > 0) {
            binding.subtitleText.setText(productPrice.toFormattedString());
        } else {
            binding.subtitleText.setText(R.string.free);
        }

        // The higher original price is shown crossed out next to the current price
        AuctionPrice costPrice = product.getOriginalPrice();
        // The original price shows only when a current price exists, the original is strictly
        // greater and the app config allows it; e.g. 20 against 12 shows it, while 12 against 12
        // hides it.
        if (productPrice != null && costPrice.getValue() > productPrice.getValue()
                && AppConfig.getInstance().shouldShowOriginalPrice()) {
            binding.titleText.setText(costPrice.toFormattedString());
            binding.titleText.setVisibility(VISIBLE);
        } else {
            binding.titleText.setVisibility(GONE);
        }

        // Forcing layout on both text views and the tile makes the new text widths and the changed
        // titleText visibility get measured on the next layout pass.
        binding.titleText.forceLayout();
        binding.subtitleText.forceLayout();
        requestLayout();
    }
}
