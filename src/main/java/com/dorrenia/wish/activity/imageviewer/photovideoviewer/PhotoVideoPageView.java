/*
 * Shows one tab of the media viewer: a loading page whose content layout holds a StaggeredGridView
 * of thumbnails and a text shown when there is nothing to list. The caller sets the items with
 * setExtraImages, then calls bind, which builds a fresh ImagePrefetcher and PhotoGridAdapter,
 * picks between the grid and the empty text, and ends loading. releaseImages and restoreImages
 * pause and resume the prefetcher together with the grid's images.
 */
package com.dorrenia.wish.activity.imageviewer.photovideoviewer;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.dorrenia.home.R;
import com.dorrenia.wish.model.MediaSource;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.grid.StaggeredGridView;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.loading.LoadingHelper;
import com.dorrenia.wish.ui.loading.LoadingPageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class PhotoVideoPageView extends LoadingPageView implements LoadingPageView.LoadingPageListener, ImageLifecycle {
    private StaggeredGridView gridView;
    private ThemedTextView emptyText;
    private PhotoGridAdapter adapter;

    /**
     * Items for this tab; only bind reads them, so they must be set before bind is called.
     */
    private SparseArray<MediaSource> extraImages;
    private ImagePrefetcher imagePrefetcher;

    public PhotoVideoPageView(Context context) {
        super(context);
        // The page acts as its own loading page listener, supplying the content layout and finding
        // the views below.
        setLoadingPageManager(this);
    }

    @Override
    public boolean isDataBindingEnabled() {
        return LoadingHelper.isDataBindingEnabled(this);
    }

    @Override
    public View getLoadingContentDataBindingView() {
        return LoadingHelper.getLoadingContentDataBindingView(this);
    }

    @Override
    public int getLoadingContentLayoutResourceId() {
        return R.layout.photo_video_viewer_page_view;
    }

    @Override
    public boolean usesCustomLoadingView() {
        return LoadingHelper.usesCustomLoadingView(this);
    }

    @Override
    public void initializeLoadingContentView(View view) {
        // These are the only assignments of gridView and emptyText, which bind uses without null
        // checks.
        gridView = findViewById(R.id.photo_video_viewer_page_view_grid_view);
        emptyText = findViewById(R.id.photo_video_viewer_no_items_text);
    }

    @Override
    public boolean canPullToRefresh() {
        return false;
    }

    @Override
    public boolean hasItems() {
        return true;
    }

    @Override
    public void handleReload() {
        gridView.reloadData();
    }

    public void bind(ImageViewerView.ImageClickListener listener, boolean isVideo, StaggeredGridView.OnViewVisibleListener viewVisibleListener) {
        // Each bind makes a new prefetcher and adapter; the grid cells and the release and restore
        // calls all use this same prefetcher.
        imagePrefetcher = new ImagePrefetcher();
        adapter = new PhotoGridAdapter(getContext(), listener);
        adapter.setImagePrefetcher(imagePrefetcher);
        // A null or empty item array hides the grid and shows a message chosen by isVideo; the
        // adapter is still attached and keeps its own empty array.
        if (extraImages != null && extraImages.size() > 0) {
            emptyText.setVisibility(GONE);
            adapter.setMediaItems(extraImages);
        } else {
            emptyText.setVisibility(VISIBLE);
            gridView.setVisibility(GONE);
            if (isVideo) {
                emptyText.setText(R.string.photo_video_viewer_no_videos_text);
            } else {
                emptyText.setText(R.string.photo_video_viewer_no_images_text);
            }
        }
        gridView.setOnViewVisibleListener(viewVisibleListener);
        markLoadingComplete();
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void setExtraImages(SparseArray<MediaSource> items) {
        this.extraImages = items;
    }

    @Override
    public void releaseImages() {
        // Both checks cover calls made before bind or before the content view is set up.
        if (imagePrefetcher != null) {
            imagePrefetcher.pause();
        }
        if (gridView !=  null) {
            gridView.releaseImages();
        }
    }

    @Override
    public void restoreImages() {
        if (imagePrefetcher != null) {
            imagePrefetcher.resume();
        }
        if (gridView !=  null) {
            gridView.restoreImages();
        }
    }
}
