/*
 * Shows one order status item as an image with title, description and detail text from an inflated
 * layout. setOrderStatus clears the previous image before binding the new values. The
 * ImageLifecycle and recycling callbacks let a list release, restore or drop the network image.
 */
package com.dorrenia.wish.homefeed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.model.FeedSectionInfo;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.ViewLifecycleCallbacks;

public class OrderStatusView extends LinearLayout implements ImageLifecycle, ViewLifecycleCallbacks {
    FeedSectionInfo.OrderStatusItem orderStatus;
    private NetworkImageView contestImage;
    private ThemedTextView title;
    private ThemedTextView detail;
    private ThemedTextView description;

    public OrderStatusView(Context context) {
        super(context);
        initViews();
    }

    public void initViews() {
        setOrientation(VERTICAL);
        // The layout is inflated into this view, which stacks its children vertically.
        View contentView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.home_page_order_status_view, this);

        this.contestImage = (NetworkImageView) contentView.findViewById(R.id.home_page_order_status_view_contest_image);
        this.title = (ThemedTextView) contentView.findViewById(R.id.home_page_order_status_view_title);
        this.description = (ThemedTextView) contentView.findViewById(R.id.home_page_order_status_view_description);
        this.detail = (ThemedTextView) contentView.findViewById(R.id.home_page_order_status_view_detail);
    }

    public void clearImage() {
        this.contestImage.setImage(null);
    }

    @Override
    public void releaseImages() {
        this.contestImage.releaseImages();
    }

    @Override
    public void onRecycled() {
        this.contestImage.releaseImages();
        this.contestImage.setImage(null);
    }

    @Override
    public void restoreImages() {
        this.contestImage.restoreImages();
    }

    public void setImagePrefetcher(ImagePrefetcher prefetcher) {
        this.contestImage.setImagePrefetcher(prefetcher);
    }

    public void setOrderStatus(FeedSectionInfo.OrderStatusItem item) {
        this.orderStatus = item;
        // The old image is cleared first, so a reused cell drops the previous item's image before
        // the new source is set.
        clearImage();
        this.title.setText(this.orderStatus.getTitle());
        this.description.setText(this.orderStatus.getDescription());
        this.contestImage.setImage(new ImageSource(this.orderStatus.getImageUrl()));
        this.detail.setText(this.orderStatus.getDetail());
    }
}
