/*
 * Shows one home-feed notification as a title plus either one full-size image or a primary image
 * with two secondary images. The layout is inflated once in the constructor, and setNotification
 * picks the image arrangement from the number of image urls. releaseImages, restoreImages and
 * onRecycled let a list drop and reload the three network images, and setImagePrefetcher routes
 * all three through one prefetcher.
 */
package com.dorrenia.wish.homefeed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.model.FeedSectionInfo;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.ViewLifecycleCallbacks;

import java.util.ArrayList;

public class NotificationView extends RelativeLayout implements ImageLifecycle, ViewLifecycleCallbacks {
    /**
     * Package-visible; holds the last item passed to setNotification.
     */
    FeedSectionInfo.NotificationItem notification;
    private NetworkImageView primaryImage;
    /**
     * Saved from the inflated layout so the three-image case can restore it after the one- or
     * two-image case has replaced it.
     */
    private ViewGroup.LayoutParams primaryImageLayoutParams;
    private NetworkImageView topSecondaryImage;
    private NetworkImageView bottomSecondaryImage;
    private ThemedTextView collectionTitle;

    public NotificationView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        View contentView = ((LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.home_page_notification_view, this);
        this.primaryImage = (NetworkImageView) contentView.findViewById(R.id.home_page_notification_view_cell_primary_image);
        this.primaryImageLayoutParams = this.primaryImage.getLayoutParams();
        this.topSecondaryImage = (NetworkImageView) contentView.findViewById(R.id.home_page_notification_view_cell_top_secondary_image);
        this.bottomSecondaryImage = (NetworkImageView) contentView.findViewById(R.id.home_page_notification_view_cell_bottom_secondary_image);
        // Scales a square whose side is the container height to fit inside a box of half width by
        // container height, keeping the aspect ratio and aligning to the end edges. Example: with
        // a half width of 50 and a height of 100 pixels the square shrinks to 50 by 50 and sits at
        // the bottom of the box.
        Matrix imageMatrix = new Matrix();
        imageMatrix.setRectToRect(
                new RectF(0.0f, 0.0f,
                        WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.home_page_notification_list_view_image_container_height),
                        WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.home_page_notification_list_view_image_container_height)),
                new RectF(0.0f, 0.0f,
                        WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.home_page_notification_list_view_half_image_width),
                        WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.home_page_notification_list_view_image_container_height)),
                Matrix.ScaleToFit.END);
        // Both secondary images share one matrix instance.
        this.bottomSecondaryImage.setImageMatrix(imageMatrix);
        this.topSecondaryImage.setImageMatrix(imageMatrix);
        this.collectionTitle = (ThemedTextView) contentView.findViewById(R.id.home_page_notification_view_cell_collection_title);
    }

    /**
     * With four or more urls no branch runs, so the view keeps whatever images and visibility it
     * had before.
     */
    private void setImages(ArrayList<String> urls) {
        // With no urls the primary image is hidden. The other branches make it visible again.
        if (urls.size() == 0) {
            this.primaryImage.setVisibility(View.GONE);
        } else if (urls.size() <= 2) {
            // Both values are -1, which means MATCH_PARENT. The three-image branch restores the
            // original params.
            this.primaryImage.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            this.primaryImage.setVisibility(View.VISIBLE);
            this.topSecondaryImage.setVisibility(View.GONE);
            this.bottomSecondaryImage.setVisibility(View.GONE);
            // With one or two urls only the first is shown; a second url is ignored.
            this.primaryImage.setImage(new ImageSource(urls.get(0)));
        } else if (urls.size() == 3) {
            this.primaryImage.setLayoutParams(this.primaryImageLayoutParams);
            this.primaryImage.setVisibility(View.VISIBLE);
            this.topSecondaryImage.setVisibility(View.VISIBLE);
            this.bottomSecondaryImage.setVisibility(View.VISIBLE);
            this.primaryImage.setImage(new ImageSource(urls.get(0)));
            this.topSecondaryImage.setImage(new ImageSource(urls.get(1)));
            this.bottomSecondaryImage.setImage(new ImageSource(urls.get(2)));
        }
    }

    /**
     * Unlike onRecycled, this does not clear the image sources with setImage(null).
     */
    @Override
    public void releaseImages() {
        this.primaryImage.releaseImages();
        this.bottomSecondaryImage.releaseImages();
        this.topSecondaryImage.releaseImages();
    }

    @Override
    public void onRecycled() {
        this.primaryImage.releaseImages();
        this.primaryImage.setImage(null);
        this.topSecondaryImage.releaseImages();
        this.topSecondaryImage.setImage(null);
        this.bottomSecondaryImage.releaseImages();
        this.bottomSecondaryImage.setImage(null);
    }

    @Override
    public void restoreImages() {
        this.primaryImage.restoreImages();
        this.topSecondaryImage.restoreImages();
        this.bottomSecondaryImage.restoreImages();
    }

    public void setImagePrefetcher(ImagePrefetcher prefetcher) {
        // All three images share the same prefetcher.
        this.primaryImage.setImagePrefetcher(prefetcher);
        this.topSecondaryImage.setImagePrefetcher(prefetcher);
        this.bottomSecondaryImage.setImagePrefetcher(prefetcher);
    }

    public void setNotification(FeedSectionInfo.NotificationItem item) {
        // The item is stored, the image arrangement is chosen from its url count, and then the
        // title is set.
        this.notification = item;
        setImages(this.notification.getImageUrls());
        this.collectionTitle.setText(this.notification.getTitle());
    }
}
