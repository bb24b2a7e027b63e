/*
 * Feeds a three-column StaggeredGridView with thumbnail cells built from a SparseArray of media
 * items, each cell an ImageViewerView that shows a photo or a video thumbnail. The owner supplies
 * items through setMediaItems and may share one ImagePrefetcher with every cell, and the click
 * listener given at construction goes to each new cell.
 */
package com.dorrenia.wish.activity.imageviewer.photovideoviewer;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.model.MediaSource;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.grid.StaggeredGridView;

public class PhotoGridAdapter extends StaggeredGridView.GridAdapter {
    private final Context context;
    private ImageViewerView.ImageClickListener listener;
    /**
     * Grid positions are turned into keys through keyAt in getView, so the keys need not run 0 to
     * n-1.
     */
    private SparseArray<MediaSource> mediaItems;
    private ImagePrefetcher imagePrefetcher;

    public PhotoGridAdapter(Context context, ImageViewerView.ImageClickListener listener) {
        this.context = context;
        mediaItems = new SparseArray<>();
        this.listener = listener;
    }

    @Override
    public int getColumnCount() {
        return 3;
    }

    @Override
    public int getItemSpacing() {
        return WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.two_padding);
    }

    @Override
    public int getItemHeight(int columnIndex, int columnWidth) {
        return WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.photo_video_viewer_thumbnail_size);
    }

    @Override
    public MediaSource getItem(int position) {
        // Returns null for a position at or past the count; otherwise it looks the position up
        // directly as a key, not through keyAt.
        return getCount() > position ? mediaItems.get(position) : null;
    }

    public void setImagePrefetcher(ImagePrefetcher imagePrefetcher) {
        this.imagePrefetcher = imagePrefetcher;
    }

    public void setMediaItems(SparseArray<MediaSource> mediaItems) {
        this.mediaItems = mediaItems;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null array passed to setMediaItems counts as empty here.
        return mediaItems == null ? 0 : mediaItems.size();
    }

    @Override
    public View getView(int position, View recycledView, ViewGroup parent) {
        ImageViewerView view;
        if (recycledView != null) {
            view = (ImageViewerView) recycledView;
        } else {
            view = new ImageViewerView(context, listener);
        }
        if (imagePrefetcher != null) {
            view.setImagePrefetcher(imagePrefetcher);
        }

        // Position is an index into the array, and the key found here is what the cell receives;
        // for example, with keys {1, 4}, position 1 gives key 4.
        int key = mediaItems.keyAt(position);
        boolean isVideo = mediaItems.get(key).getType() == MediaSource.MediaType.Video;
        // Media that is present wins even for videos, shown with the video flag set; a video
        // without media falls back to its thumbnail, and any other item without media gets neither
        // call.
        if (mediaItems.get(key).getMedia() != null) {
            view.showPhoto(mediaItems.get(key).getMedia(), key, isVideo);
        } else if (isVideo) {
            view.showVideo(mediaItems.get(key).getVideoThumbnail(), key);
        }

        return view;
    }
}
