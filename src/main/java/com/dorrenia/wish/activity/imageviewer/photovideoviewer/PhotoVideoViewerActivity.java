/*
 * Supplies the media grid screen: it puts PhotoVideoViewerFragment in the activity and reads the
 * product's media list and id from the launching intent. The fragment reads both when it fills its
 * pages and when it opens the full-screen viewer.
 */
package com.dorrenia.wish.activity.imageviewer.photovideoviewer;

import com.dorrenia.wish.activity.imageviewer.WrappedMediaSources;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.model.MediaSource;

import java.util.ArrayList;

/**
 * Grid of all photos and videos of a product, one tab each; a tap opens the full-screen viewer on
 * that item.
 */
public class PhotoVideoViewerActivity extends BaseActivity2 {

    @Override
    protected BaseMainFragment createMainFragment() {
        return new PhotoVideoViewerFragment();
    }

    public ArrayList<MediaSource> getMediaSources() {
        WrappedMediaSources wrapped = getIntent().getParcelableExtra("ArgExtraWrappedMediaSources");
        // A missing extra gives an empty list, never null, so callers can pass the result on as
        // is.
        return wrapped != null ? wrapped.getMediaSources() : new ArrayList<>();
    }

    public String getProductId() {
        // Null when the intent carries no product id.
        return getIntent().getStringExtra("ArgExtraProductId");
    }
}
