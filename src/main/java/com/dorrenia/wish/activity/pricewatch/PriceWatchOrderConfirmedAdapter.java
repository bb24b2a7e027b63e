/*
 * Supplies price watch cards to a horizontal list on the order-confirmed screen. Every card has
 * the same size, read from dimension resources, and the list has no header or footer. Each card is
 * bound in compact mode and given a gray border. The adapter is the listener for every card it
 * creates. Item taps open product details from the adapter's context, and buy taps are logged and
 * then passed with the product to an OrderConfirmedListener. Remove taps do nothing, because the
 * compact card hides that button.
 */
package com.dorrenia.wish.activity.pricewatch;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.model.WishPriceWatchSpec;
import com.dorrenia.wish.ui.listview.HorizontalListView;

import java.util.HashMap;
import java.util.List;

public class PriceWatchOrderConfirmedAdapter extends HorizontalListView.HorizontalListAdapter implements PriceWatchItemView.PriceWatchItemListener {
    private Context context;
    private List<WishPriceWatchSpec.PriceWatchItem> items;
    private ImagePrefetcher imagePrefetcher;
    private OrderConfirmedListener listener;

    private int itemWidth;
    private int itemHeight;

    public PriceWatchOrderConfirmedAdapter(Context context, List<WishPriceWatchSpec.PriceWatchItem> items) {
        this.context = context;
        this.items = items;

        // Both sizes are read once here as pixel offsets, so every position reports the same width
        // and height.
        itemWidth = WishApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.price_watch_order_confirmed_view_product_width);
        itemHeight = WishApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.price_watch_order_confirmed_view_product_height);
    }

    @Override
    public int getItemHeight(int position) {
        return itemHeight;
    }

    @Override
    public int getItemWidth(int position) {
        return itemWidth;
    }

    @Override
    public int getCount() {
        // A null item list counts as empty.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public boolean isHeaderEnabled() {
        return false;
    }

    @Override
    public boolean isFooterEnabled() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PriceWatchItemView itemView;
        if (convertView == null) {
            itemView = new PriceWatchItemView(context);
            itemView.setListener(this);

            // A prefetcher set after a card was created never reaches that card, so
            // setImagePrefetcher must be called before the first cards are made.
            if (imagePrefetcher != null) {
                itemView.setImagePrefetcher(imagePrefetcher);
            }
        } else {
            itemView = (PriceWatchItemView) convertView;
        }

        itemView.bind(this.items.get(position), true);

        // The border is set again on every call, so recycled cards keep it.
        itemView.setBackgroundResource(R.drawable.gray_5_border);

        return itemView;
    }

    @Override
    public WishPriceWatchSpec.PriceWatchItem getItem(int position) {
        // Comparing with getCount means a null list returns null here rather than throwing.
        return position < getCount() ? this.items.get(position) : null;
    }

    @Override
    public void onRemoveClicked(String productId) {
        // A no-op, because compact cards hide the remove button.
        return;
    }

    @Override
    public void onItemClicked(String productId) {
        EventTracker.logEvent(EventTracker.EventName.CLICK_PRICE_WATCH_ORDER_CONFIRMED_ITEM);

        Product product = new Product(productId);
        Intent intent = new Intent();
        intent.setClass(this.context, ProductDetailsActivity.class);
        ProductDetailsActivity.putProductExtras(intent, product);
        // The details screen is started from the context given to the constructor.
        this.context.startActivity(intent);
    }

    @Override
    public void onBuyClicked(String productId, Product product, double priceDifference, double originalPrice) {
        HashMap<String, String> extraData = new HashMap<>();
        extraData.put("price_difference", String.valueOf(priceDifference));
        extraData.put("original_price", String.valueOf(originalPrice));
        extraData.put("product_id", productId);
        EventTracker.logEventWithExtras(EventTracker.EventName.CLICK_PRICE_WATCH_ORDER_CONFIRMED_BUY_BUTTON, extraData);

        // Without a listener a buy tap is only logged.
        if (listener != null) {
            listener.onOrderConfirmedBuyClicked(productId, product);
        }
    }

    public void setListener(OrderConfirmedListener listener) {
        this.listener = listener;
    }

    public void setImagePrefetcher(ImagePrefetcher imagePrefetcher) {
        this.imagePrefetcher = imagePrefetcher;
    }

    public interface OrderConfirmedListener {
        void onOrderConfirmedBuyClicked(String productId, Product product);
    }
}
