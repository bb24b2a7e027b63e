/*
 * Supplies a HorizontalListView with OrderStatusView cells of fixed size, one per order status
 * item. getView reuses a recycled OrderStatusView when given one and binds the item at that
 * position. clearVisibleImages and restoreVisibleImages release or reload images on the list
 * view's current order status cells.
 */
package com.dorrenia.wish.homefeed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.model.FeedSectionInfo;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.listview.HorizontalListView;

import java.util.ArrayList;

public class OrderStatusRowAdapter extends HorizontalListView.HorizontalListAdapter {
    private ArrayList<FeedSectionInfo.OrderStatusItem> orderStatuses;
    private HorizontalListView listView;
    private Context context;
    private ImagePrefetcher imagePrefetcher;

    public OrderStatusRowAdapter(Context _context, ArrayList<FeedSectionInfo.OrderStatusItem> products, HorizontalListView listView) {
        // The products parameter holds the order status items and is kept by reference; unlike the
        // notification adapter, no data change is announced here.
        this.orderStatuses = products;
        this.listView = listView;
        this.context = _context;
    }

    @Override
    public int getItemHeight(int pos) {
        return WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.home_page_order_status_list_view_height);
    }

    @Override
    public int getItemWidth(int pos) {
        return WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.home_page_order_status_list_view_width);
    }

    @Override
    public int getCount() {
        return this.orderStatuses.size();
    }

    @Override
    public Object getItem(int pos) {
        // Returns the boxed position rather than the item.
        return Integer.valueOf(pos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderStatusView orderStatusView;
        if (convertView instanceof OrderStatusView) {
            orderStatusView = (OrderStatusView) convertView;
        } else {
            orderStatusView = new OrderStatusView(this.context);
            // Only newly created cells receive the prefetcher; reused cells keep whatever they
            // were given when created.
            if (this.imagePrefetcher != null) {
                orderStatusView.setImagePrefetcher(this.imagePrefetcher);
            }
        }
        orderStatusView.setOrderStatus(this.orderStatuses.get(position));
        return orderStatusView;
    }

    public void clearVisibleImages() {
        // Views that are not OrderStatusView are skipped.
        this.listView.forEachItem(view -> {
            if (view instanceof OrderStatusView) {
                ((OrderStatusView) view).releaseImages();
            }
        });
    }

    public void restoreVisibleImages() {
        this.listView.forEachItem(view -> {
            if (view instanceof OrderStatusView) {
                ((OrderStatusView) view).restoreImages();
            }
        });
    }

    public void setImagePrefetcher(ImagePrefetcher prefetcher) {
        this.imagePrefetcher = prefetcher;
    }
}
