/*
 * Supplies a HorizontalListView with NotificationView cells of fixed width and height, one per
 * item in the given notification list. getView reuses a recycled NotificationView when offered one
 * and fills it with the item at that position. clearVisibleImages and restoreVisibleImages walk
 * the list view's current items to release or reload their images.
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

public class NotificationRowAdapter extends HorizontalListView.HorizontalListAdapter {
    private ArrayList<FeedSectionInfo.NotificationItem> notifications;
    private Context context;
    private HorizontalListView listView;
    private ImagePrefetcher imagePrefetcher;

    public NotificationRowAdapter(Context _context, ArrayList<FeedSectionInfo.NotificationItem> notifications, HorizontalListView listView) {
        // The list is kept by reference, so the count and cells follow its contents; the
        // constructor announces a data change right away.
        this.notifications = notifications;
        this.context = _context;
        this.listView = listView;
        notifyDataSetChanged();
    }

    @Override
    public int getItemHeight(int pos) {
        return WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.home_page_notification_list_view_height);
    }

    @Override
    public int getItemWidth(int pos) {
        return WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.home_page_notification_list_view_width);
    }

    @Override
    public int getCount() {
        return this.notifications.size();
    }

    @Override
    public Object getItem(int pos) {
        // Returns the boxed position, not the notification.
        return Integer.valueOf(pos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NotificationView notificationView;
        if (convertView instanceof NotificationView) {
            notificationView = (NotificationView) convertView;
        } else {
            notificationView = new NotificationView(this.context);
            // The prefetcher is attached only to newly created cells, so one set after cells exist
            // reaches only cells created later.
            if (this.imagePrefetcher != null) {
                notificationView.setImagePrefetcher(this.imagePrefetcher);
            }
        }
        notificationView.setNotification(this.notifications.get(position));
        return notificationView;
    }

    public void clearVisibleImages() {
        // Only items that are NotificationView instances are touched; other views in the list are
        // skipped.
        this.listView.forEachItem(view -> {
            if (view instanceof NotificationView) {
                ((NotificationView) view).releaseImages();
            }
        });
    }

    public void restoreVisibleImages() {
        this.listView.forEachItem(view -> {
            if (view instanceof NotificationView) {
                ((NotificationView) view).restoreImages();
            }
        });
    }

    public void setImagePrefetcher(ImagePrefetcher prefetcher) {
        this.imagePrefetcher = prefetcher;
    }
}
