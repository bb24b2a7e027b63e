/*
 * Shows one grid cell of a photo/video viewer: either a photo from an ImageSource, or a video
 * thumbnail bitmap with an icon overlay. Taps report the cell's position to the listener. The
 * constructor inflates the layout into this view and caches the three child views, and every other
 * method relies on them. showVideo and showPhoto swap which of the photo and video views is
 * visible and bind a click handler to the position. Pause, resume and release go to all three
 * children, while the prefetcher goes only to the photo view.
 */
package com.dorrenia.wish.activity.imageviewer.photovideoviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.view.ViewLifecycleCallbacks;
import com.dorrenia.wish.http.ImagePrefetcher;

public class ImageViewerView extends LinearLayout implements ImageLifecycle, ViewLifecycleCallbacks {
    private NetworkImageView photoView;
    private AutoReleasableImageView videoView;
    private AutoReleasableImageView videoIconView;
    /**
     * Receives the cell position on taps; it may be null, which each click handler checks at click
     * time.
     */
    private ImageClickListener listener;

    public ImageViewerView(Context context, ImageClickListener listener) {
        super(context);
        this.listener = listener;
        this.initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) WishApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the inflated children to this layout, so the returned view
        // is this layout and the lookups below search its new children.
        View view = inflater.inflate(R.layout.photo_video_viewer_grid_item, this);
        photoView = view.findViewById(R.id.photo_video_viewer_grid_item_photo);
        videoView = view.findViewById(R.id.photo_video_viewer_grid_item_video);
        videoIconView = view.findViewById(R.id.photo_video_viewer_grid_item_video_icon);
    }

    @Override
    public void pauseLoading() {
        if (videoView != null) {
            videoView.pauseLoading();
        }
        if (photoView != null) {
            photoView.pauseLoading();
        }
        if (videoIconView != null) {
            videoIconView.pauseLoading();
        }
    }

    /**
     * Hides the photo and shows the thumbnail with its icon; only the thumbnail, not the icon,
     * gets a click handler reporting position.
     */
    public void showVideo(Bitmap thumbnail, final int position) {
        photoView.setVisibility(GONE);
        videoView.setVisibility(VISIBLE);
        videoIconView.setVisibility(VISIBLE);
        videoView.setImageBitmap(thumbnail);
        videoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    public void showPhoto(final ImageSource image, final int position, boolean isVideoAutoPlay) {
        photoView.setVisibility(VISIBLE);
        videoView.setVisibility(GONE);

        // On a photo the icon overlay follows this flag, whereas showVideo always shows it.
        if (isVideoAutoPlay) {
            videoIconView.setVisibility(VISIBLE);
        } else {
            videoIconView.setVisibility(GONE);
        }

        // With a null image the photo view keeps whatever image and click handler it had before.
        if (image != null) {
            photoView.setImage(image);
            photoView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public void releaseImages() {
        if (videoView != null) {
            videoView.releaseImages();
        }
        if (photoView != null) {
            photoView.releaseImages();
        }
        if (videoIconView != null) {
            videoIconView.releaseImages();
        }
    }

    @Override
    public void resumeLoading() {
        if (videoView != null) {
            videoView.resumeLoading();
        }
        if (photoView != null) {
            photoView.resumeLoading();
        }
        if (videoIconView != null) {
            videoIconView.resumeLoading();
        }
    }

    public void setImagePrefetcher(ImagePrefetcher imagePrefetcher){
        photoView.setImagePrefetcher(imagePrefetcher);
    }

    public interface ImageClickListener {
        void onItemClick(int position);
    }
}
