/*
 * Feeds price watch items to the fragment's ListView and acts as the listener for every item view
 * it creates. Remove and buy taps are logged and handed back to the fragment. Item taps open
 * product details straight from here. The list is replaced wholesale by setItems, and the caller
 * must call notifyDataSetChanged afterwards, as the fragment does.
 */
package com.dorrenia.wish.activity.pricewatch;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.model.WishPriceWatchSpec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PriceWatchAdapter extends BaseAdapter implements PriceWatchItemView.PriceWatchItemListener {
    private PriceWatchFragment fragment;
    private List<WishPriceWatchSpec.PriceWatchItem> items = new ArrayList<>();
    private ImagePrefetcher imagePrefetcher;

    public PriceWatchAdapter(PriceWatchFragment fragment, ImagePrefetcher imagePrefetcher) {
        this.imagePrefetcher = imagePrefetcher;
        this.fragment = fragment;
    }

    @Override
    public void onRemoveClicked(String productId) {
        EventTracker.logEvent(EventTracker.EventName.CLICK_PRICE_WATCH_REMOVE_BUTTON);
        // Removal is only requested here; the list on screen changes only when the fragment passes
        // in new items.
        fragment.removeItem(productId);
    }

    @Override
    public void onItemClicked(String productId) {
        EventTracker.logEvent(EventTracker.EventName.CLICK_PRICE_WATCH_ITEM);

        Product product = new Product(productId);
        Intent intent = new Intent();
        intent.setClass(fragment.getWishActivity(), ProductDetailsActivity.class);
        ProductDetailsActivity.putProductExtras(intent, product);
        fragment.getWishActivity().startActivity(intent);
    }

    @Override
    public void onBuyClicked(String productId, Product product, double priceDifference, double originalPrice) {
        // Both prices are logged as text via String.valueOf, so a difference of 2.5 is sent as
        // "2.5".
        HashMap<String, String> extraData = new HashMap<>();
        extraData.put("price_difference", String.valueOf(priceDifference));
        extraData.put("original_price", String.valueOf(originalPrice));
        extraData.put("product_id", productId);
        EventTracker.logEventWithExtras(EventTracker.EventName.CLICK_PRICE_WATCH_BUY_BUTTON, extraData);

        // The Product argument is not used; the fragment resolves the product again from its id.
        fragment.addProductToCart(productId);
    }

    public void setItems(List<WishPriceWatchSpec.PriceWatchItem> items) {
        // Stores the caller's list reference as given; a null list is tolerated by getCount, which
        // then reports zero.
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public WishPriceWatchSpec.PriceWatchItem getItem(int position) {
        // Positions at or past the end return null instead of throwing.
        return position < this.items.size() ? this.items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setItems calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PriceWatchItemView itemView;
        // A recycled view already received the listener and prefetcher when it was created, so
        // only bind has to run again.
        if (convertView != null) {
            itemView = (PriceWatchItemView) convertView;
        } else {
            itemView = new PriceWatchItemView(fragment.getWishActivity());
            itemView.setListener(this);

            if (imagePrefetcher != null) {
                itemView.setImagePrefetcher(imagePrefetcher);
            }
        }

        // false selects the full layout with its remove button.
        itemView.bind(this.items.get(position), false);

        return itemView;
    }
}
