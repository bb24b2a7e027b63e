/*
 * A product tile for feed rows and grids. setProduct fills the title, image and prices, using the
 * static bindPrices, which other views can call as well. Three flags shape the card: superscript
 * prices, the view button and edit mode. The footer shows only when the view button is on and edit
 * mode is off, and every setter that changes either flag reapplies that rule. Selection in edit
 * mode is marked by a translucent foreground tint.
 */
package com.dorrenia.wish.feed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.databinding.ProductFeedTileBinding;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.model.AuctionPrice;
import com.dorrenia.wish.model.BadgeSpec;

/**
 * A product card of a horizontal product row: image, title, price against the crossed-out
 * original price, and a "view" button when asked for.
 */
public class BaseFeedCardView extends FrameLayout {
    /**
     * Inflated with attach set to true, so the tile layout becomes this FrameLayout's child.
     */
    private final ProductFeedTileBinding binding;
    private Product product;
    private int position;
    private boolean showViewButton;
    private boolean editModeEnabled;
    private boolean shouldSuperscriptPrice;

    public BaseFeedCardView(Context context) {
        // Passes null attributes and style 0 to the full constructor.
        this(context, null, 0);
    }

    public BaseFeedCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        binding = ProductFeedTileBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public ProductFeedTileBinding getBinding() {
        return binding;
    }

    /** Shows price against the original price; a lower sale price crosses the original out. */
    public static void bindPrices(AuctionPrice price, AuctionPrice originalPrice, TextView priceView,
                                  TextView originalPriceView, boolean hidePrice, String priceLabel) {
        // A hidden or missing price hides both views, so no original price can show without a
        // current one.
        if (hidePrice || price == null) {
            priceView.setVisibility(GONE);
            originalPriceView.setVisibility(GONE);
            return;
        }
        priceView.setVisibility(VISIBLE);
        // A non-null priceLabel replaces the formatted price text.
        priceView.setText(priceLabel != null ? priceLabel : price.toFormattedString());
        // The original price shows only when it is strictly higher: price 10 with original 15
        // shows 15 struck through; equal values of 10 and 10 hide it.
        if (originalPrice != null && originalPrice.getValue() > price.getValue()) {
            originalPriceView.setVisibility(VISIBLE);
            originalPriceView.setText(originalPrice.toFormattedString());
            originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            originalPriceView.setVisibility(GONE);
        }
    }

    /**
     * product must not be null; its name, image and prices are read at once.
     */
    public void setProduct(Product product) {
        this.product = product;
        binding.productTitleText.setText(product.getName());
        binding.productImage.setImage(product.getImage());
        bindPrices(product.getPrice(), product.getOriginalPrice(), binding.priceText, binding.retailPriceText, false, null);
        // Overwrites the text bindPrices just set, so superscript formatting wins over the plain
        // form.
        if (shouldSuperscriptPrice && product.getPrice() != null) {
            binding.priceText.setText(AuctionPrice.formatPrice(product.getPrice(), false, true, true, true));
        }
        binding.footerLayout.setVisibility(showViewButton && !editModeEnabled ? VISIBLE : GONE);
    }

    /**
     * The height a card takes in a grid column of the given width: the square image and the
     * lines below it.
     */
    public static int getExpectedHeight(int columnWidth) {
        // A square image as tall as the column is wide, plus the fixed info height: a 300 px
        // column with a 120 px info height gives 420 px. The application-wide resources are used,
        // so no view instance is needed.
        return columnWidth + WishApplication.getInstance().getResources()
                .getDimensionPixelSize(R.dimen.product_feed_card_info_height);
    }

    /** With superscript prices the cents are raised and smaller. */
    public void setShouldSuperscriptPrice(boolean shouldSuperscriptPrice) {
        this.shouldSuperscriptPrice = shouldSuperscriptPrice;
    }

    /** In edit mode the card is picked by a tap rather than opened, so its view button hides. */
    public void setEditModeEnabled(boolean editModeEnabled) {
        this.editModeEnabled = editModeEnabled;
        binding.footerLayout.setVisibility(showViewButton && !editModeEnabled ? VISIBLE : GONE);
    }

    /** Only a card that shows a product can be picked in edit mode. */
    public boolean isSelectable() {
        // True once setProduct has run.
        return product != null;
    }

    /** A picked card is marked by a tint over it. */
    public void setProductSelected(boolean selected) {
        setSelected(selected);
        // ANDing with 0x40FFFFFF keeps the colour's RGB and cuts its alpha, so an opaque
        // 0xFFRRGGBB becomes 0x40RRGGBB, about a quarter opaque. Deselecting removes the
        // foreground.
        setForeground(selected ? new ColorDrawable(ContextCompat.getColor(getContext(), R.color.main_primary) & 0x40FFFFFF) : null);
    }

    public Product getProduct() {
        return product;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setImagePrefetcher(ImagePrefetcher imagePrefetcher) {
        binding.productImage.setImagePrefetcher(imagePrefetcher);
    }

    public void setShowViewButton(boolean showViewButton) {
        this.showViewButton = showViewButton;
        binding.footerLayout.setVisibility(showViewButton && !editModeEnabled ? VISIBLE : GONE);
    }

    /** The compact card of narrow rows: no rating or shipping line. */
    public void useSmallLayout() {
        binding.ratingContainer.setVisibility(GONE);
        binding.shippingText.setVisibility(GONE);
    }

    /** Marks the product as free; an out of stock one is shown faded. */
    public void showFreeState(boolean isOutOfStock) {
        binding.soldText.setVisibility(VISIBLE);
        binding.soldText.setText(R.string.free);
        setAlpha(isOutOfStock ? 0.5f : 1f);
    }

    /** Whether a badge of the product shows on the card. */
    public boolean shouldShowBadge(BadgeSpec badge) {
        // Here every badge shows.
        return true;
    }
}
