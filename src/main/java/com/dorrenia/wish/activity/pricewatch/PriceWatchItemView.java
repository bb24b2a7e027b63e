/*
 * Renders one watched product in one of two layouts: a full list row with a remove button, or a
 * compact order-confirmed card without one. bind fills the title, image, timestamp, price-change
 * indicator and now/was prices. It also sets click listeners that pass the item id to the
 * PriceWatchItemListener. Image lifecycle calls are forwarded to the inner image view. The
 * compact-layout changes are never undone in bind, but each of the two adapters always passes the
 * same flag, so a recycled view keeps its mode.
 */
package com.dorrenia.wish.activity.pricewatch;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.model.WishPriceWatchSpec;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class PriceWatchItemView extends LinearLayout implements ImageLifecycle {
    private PriceWatchItemListener listener;
    private ThemedTextView titleText;
    private NetworkImageView image;
    private ThemedTextView priceChangeText;
    private ThemedTextView noPriceChangeText;
    private ThemedTextView timestampText;
    private ThemedTextView nowPriceText;
    private ThemedTextView wasPriceText;
    private ThemedTextView removeButton;
    private ThemedButton buyButton;
    private View priceInfoView;

    public PriceWatchItemView(Context context) {
        this(context, null, 0);
    }

    /**
     * The views are looked up during construction, so bind and setImagePrefetcher always find
     * their fields set.
     */
    public PriceWatchItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public void releaseImages() {
        if (this.image != null) {
            this.image.releaseImages();
        }
    }

    @Override
    public void restoreImages() {
        if (this.image != null) {
            this.image.restoreImages();
        }
    }

    public void bind(final WishPriceWatchSpec.PriceWatchItem item, boolean orderConfirmed) {
        this.titleText.setText(item.getTitle());

        this.image.setImage(item.getImage());
        // The corner radius is applied again on every bind, including on recycled views.
        this.image.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.corner_radius));

        this.timestampText.setText(item.getTimestamp());

        double priceChange = item.getPriceChange();
        // This is an exact comparison with zero, so any nonzero change shows an arrow. For
        // example, -1.5 gets the decrease arrow and color, and 2.0 gets the increase arrow and
        // color.
        if (priceChange == 0.0) {
            this.noPriceChangeText.setVisibility(View.VISIBLE);
            this.priceChangeText.setVisibility(View.GONE);
        } else {
            this.noPriceChangeText.setVisibility(View.GONE);

            Drawable arrow;
            int arrowHeight = WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.price_watch_price_change_arrow_height);
            if (priceChange < 0.0) {
                arrow = ContextCompat.getDrawable(getContext(), R.drawable.price_watch_price_decrease_arrow);
                this.priceChangeText.setTextColor(WishApplication.getInstance().getResources().getColor(R.color.price_watch_price_decrease_color));
            } else {
                arrow = ContextCompat.getDrawable(getContext(), R.drawable.price_watch_price_increase_arrow);
                this.priceChangeText.setTextColor(WishApplication.getInstance().getResources().getColor(R.color.price_watch_price_increase_color));
            }
            // setCompoundDrawables uses these bounds as given, so the arrow is drawn as a square
            // with the height from the dimension resource on both sides.
            arrow.setBounds(0, 0, arrowHeight, arrowHeight);
            this.priceChangeText.setCompoundDrawables(arrow, null, null, null);

            // The shown text comes from the item, not from the priceChange number tested above.
            this.priceChangeText.setText(item.getPriceChangeText());
            this.priceChangeText.setVisibility(View.VISIBLE);
        }

        String nowPriceString;
        String wasPriceString;

        // An amount of exactly 0 shows the "free" string instead of a formatted price. Either
        // result is then placed into the now_price and was_price format strings.
        if (item.getNowPrice().getAmount() == 0) {
            nowPriceString = getResources().getString(R.string.free);
        } else {
            nowPriceString = item.getNowPrice().getFormattedAmount();
        }

        if (item.getWasPrice().getAmount() == 0) {
            wasPriceString = getResources().getString(R.string.free);
        } else {
            wasPriceString = item.getWasPrice().getFormattedAmount();
        }

        this.nowPriceText.setText(getContext().getString(R.string.now_price, nowPriceString));
        this.wasPriceText.setText(getContext().getString(R.string.was_price, wasPriceString));

        // Listeners are replaced on every bind so a recycled view reports the item it currently
        // shows.
        this.buyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The was price value is passed as the original price, and the tap is dropped
                    // if no listener has been set.
                    listener.onBuyClicked(item.getId(), item.getProduct(), item.getPriceDifference(), item.getWasPrice().getValue());
                }
            }
        });

        View.OnClickListener productClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClicked(item.getId());
                }
            }
        };

        this.image.setOnClickListener(productClickListener);
        // The image, price area and title all share one listener, so each opens the same item.
        this.priceInfoView.setOnClickListener(productClickListener);
        this.titleText.setOnClickListener(productClickListener);


        if (orderConfirmed) {
            // Compact layout without a remove button for the order confirmed carousel
            this.removeButton.setVisibility(View.GONE);

            // Compact mode clears this view's padding and replaces its layout params with
            // wrap-content params.
            setPadding(0,0,0,0);
            setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            // The image's current params are copied into new params, and a twelve_padding margin
            // is set on every side.
            LayoutParams imageLayoutParams = new LayoutParams(this.image.getLayoutParams());
            int padding = WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.twelve_padding);
            imageLayoutParams.setMargins(padding, padding, padding, padding);
            this.image.setLayoutParams(imageLayoutParams);

            this.titleText.setPadding(0, padding, 0, 0);
        } else {
            // The remove listener is set only in full mode; in compact mode the button is hidden
            // instead.
            this.removeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRemoveClicked(item.getId());
                    }
                }
            });
        }
    }

    private void initViews() {
        // Inflating with attach set to true adds the layout's children directly to this
        // LinearLayout.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.price_watch_item_view, this, true);
        this.titleText = view.findViewById(R.id.price_watch_item_title);
        this.image = view.findViewById(R.id.price_watch_item_image);
        this.priceChangeText = view.findViewById(R.id.price_watch_price_change_text);
        this.noPriceChangeText = view.findViewById(R.id.price_watch_no_price_change_text);
        this.timestampText = view.findViewById(R.id.price_watch_timestamp_text);
        this.nowPriceText = view.findViewById(R.id.price_watch_now_text);
        this.wasPriceText = view.findViewById(R.id.price_watch_was_text);
        this.removeButton = view.findViewById(R.id.price_watch_remove_button);
        this.buyButton = view.findViewById(R.id.price_watch_buy_button);
        this.priceInfoView = view.findViewById(R.id.price_watch_price_info);
    }

    public void setImagePrefetcher(ImagePrefetcher imagePrefetcher) {
        // The prefetcher is forwarded to the inner image view, which alone uses it.
        if (this.image != null) {
            this.image.setImagePrefetcher(imagePrefetcher);
        }
    }

    public void setListener(PriceWatchItemListener listener) {
        this.listener = listener;
    }

    public interface PriceWatchItemListener {
        void onRemoveClicked(String productId);
        void onItemClicked(String productId);
        void onBuyClicked(String productId, Product product, double priceDifference, double originalPrice);
    }
}
