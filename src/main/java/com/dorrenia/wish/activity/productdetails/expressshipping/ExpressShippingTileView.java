/*
 * Shows one product tile: an image, the current price, a struck-through original price, and either
 * an icon badge or a small ad label. bindProduct can run many times on one reused tile, so it
 * resets visibility on each call and detaches the ellipsis listener left by the previous bind. Two
 * layout listeners adjust the original-price line once Android has laid out the text. One sets its
 * weight from how many lines the main price takes. The other hides it as soon as its first line is
 * ellipsized. The image lifecycle callbacks pause, resume and reset the network image.
 */
package com.dorrenia.wish.activity.productdetails.expressshipping;

import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.feed.FeedFilter;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.model.AuctionPrice;
import com.dorrenia.wish.model.BadgeSpec;
import com.dorrenia.wish.model.BannerSpec;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.data.config.AppConfig;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.ViewLifecycleCallbacks;

import java.util.Locale;

public class ExpressShippingTileView extends LinearLayout implements ImageLifecycle, ViewLifecycleCallbacks {
    private NetworkImageView image;
    private ThemedTextView subPriceText;
    private ThemedTextView mainPriceText;
    private ThemedTextView boostBadge;
    private AutoReleasableImageView badge;
    private ViewTreeObserver.OnGlobalLayoutListener subPriceLayoutListener;

    public ExpressShippingTileView(Context context) {
        super(context);

        initViews();
    }

    public void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.product_details_express_shipping_tile, this);

        mainPriceText = view.findViewById(R.id.product_details_express_shipping_tile_price_main_text);
        subPriceText = view.findViewById(R.id.product_details_express_shipping_tile_price_sub_text);
        // Set once at inflation, so every later bind keeps the strike-through.
        subPriceText.setPaintFlags(subPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        image = view.findViewById(R.id.product_details_express_shipping_tile_image);
        badge = view.findViewById(R.id.product_details_express_shipping_tile_badge);
        boostBadge = view.findViewById(R.id.product_details_express_shipping_tile_boost_badge);
    }

    public void setImagePrefetcher(ImagePrefetcher imagePrefetcher) {
        image.setImagePrefetcher(imagePrefetcher);
    }

    public void bindProduct(final Product product, final FeedFilter.DataMode dataMode) {
        if (product == null) {
            return;
        }
        image.setPlaceholderColor(ContextCompat.getColor(getContext(), R.color.image_placeholder_light_background));
        image.setImage(product.getImage());
        // Both price lines are made visible first, so a tile reused from a product that hid them
        // starts over. The branches below then hide whatever does not apply.
        mainPriceText.setVisibility(VISIBLE);
        subPriceText.setVisibility(VISIBLE);

        // A price of zero or less shows the free label. Otherwise the retail price appears only
        // when it is positive, above the sale price, and express shipping is enabled. For example,
        // price 5 with retail 12 shows both lines, while retail 5 shows only the main price.
        if (product.getPrice().getValue() > 0) {
            AuctionPrice.setPriceText(product.getPrice(), mainPriceText,
                    AppConfig2.getInstance().getPriceFormat(), AppConfig2.getInstance().getSubPriceFormat());
            if (product.getRetailPrice().getValue() > product.getPrice().getValue() &&
                    product.getRetailPrice().getValue() > 0 && AppConfig.getInstance().isExpressShippingEnabled()) {
                subPriceText.setVisibility(VISIBLE);
                AuctionPrice.setPriceText(product.getRetailPrice(), subPriceText,
                        AppConfig2.getInstance().getPriceFormat(), AppConfig2.getInstance().getSubPriceFormat());
            } else {
                subPriceText.setVisibility(GONE);
            }
        } else {
            mainPriceText.setText(R.string.free);
            subPriceText.setVisibility(GONE);
        }

        // Give the sub price its own weight once the main price wraps onto several lines.
        mainPriceText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // This runs after layout, when getLineCount reflects the real width. A main price
                // on two lines gives the sub price weight 1; a single line gives 0.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) subPriceText.getLayoutParams();
                layoutParams.weight = (mainPriceText.getLineCount() > 1 ? 1 : 0);
                subPriceText.setLayoutParams(layoutParams);
                // Removed after the first callback, so the weight is set once per bind. Each bind
                // adds a fresh listener.
                mainPriceText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Detaches the ellipsis listener from the previous bind, so it cannot hide the sub price
        // of the product now shown.
        if (subPriceLayoutListener != null) {
            subPriceText.getViewTreeObserver().removeOnGlobalLayoutListener(subPriceLayoutListener);
            subPriceLayoutListener = null;
        }

        // In this mode the icon badge is hidden, and the lowercased ad label appears only for
        // BADGE-type banners. Every other mode, including the null mode passed by setProduct,
        // shows an icon badge instead.
        if (dataMode == FeedFilter.DataMode.PRODUCT_DETAIL_VIEW_ALL_EXPRESS) {
            badge.setVisibility(GONE);

            BannerSpec banner = product.getBanner();
            if (banner != null && banner.getType() == BannerSpec.BannerType.BADGE) {
                boostBadge.setText(getResources().getString(R.string.ad).toLowerCase(Locale.getDefault()));
                boostBadge.setVisibility(VISIBLE);
            } else {
                boostBadge.setVisibility(GONE);
            }

            // Hide the sub price when it gets ellipsized.
            subPriceLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The text has no layout until it has been laid out, so this waits for a later
                    // pass.
                    Layout subTextLayout = subPriceText.getLayout();
                    if (subTextLayout == null) {
                        return;
                    }

                    // Only the first line is checked. The listener stays attached until an
                    // ellipsis appears or the tile is bound again.
                    int ellipsisCount = subTextLayout.getEllipsisCount(0);
                    // Only an ellipsis hides the line and detaches the listener. Without one, the
                    // listener keeps checking on every layout pass.
                    if (ellipsisCount > 0) {
                        subPriceText.setVisibility(GONE);
                        subPriceText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            };
            subPriceText.getViewTreeObserver().addOnGlobalLayoutListener(subPriceLayoutListener);
        } else {
            // Cleared first, so a reused tile shows no badge when the product has no type-2 badge.
            // If several badges match, the last one in the list wins.
            badge.setImageDrawable(null);
            for (BadgeSpec badgeSpec : product.getProductBadges()) {
                if (badgeSpec.getBadgeType() == 2) {
                    badge.setImageResource(badgeSpec.getIconRes());
                }
            }
        }
    }

    @Override
    public void onViewRecycled() {
        // Stops pending loads and sets the image to null, so a recycled tile does not carry the
        // previous product's picture.
        image.pauseLoading();
        image.setImage(null);
    }

    @Override
    public void pauseLoading() {
        image.pauseLoading();
    }

    @Override
    public void resumeLoading() {
        image.resumeLoading();
    }

    public void setProduct(Product product) {
        // A null mode sends bindProduct down the icon-badge branch.
        bindProduct(product, null);
    }
}
