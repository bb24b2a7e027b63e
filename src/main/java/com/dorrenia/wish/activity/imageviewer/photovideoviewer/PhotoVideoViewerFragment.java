/*
 * Builds a ViewPager in code instead of inflating a layout, and refills its adapter from the
 * activity's media list each time the fragment is activated. A tap on an item launches
 * ImageViewerActivity with that list and the tapped index. When the base fragment asks to release
 * or restore images, loading is paused or resumed through the adapter.
 */
package com.dorrenia.wish.activity.imageviewer.photovideoviewer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.dorrenia.wish.activity.imageviewer.ImageViewerActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.util2.IntentUtils;

/** The pages of {@link PhotoVideoViewerActivity}: photos and videos, each a grid. */
public class PhotoVideoViewerFragment extends BaseMainFragment<PhotoVideoViewerActivity> {
    private PhotoVideoPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewPager pager = new ViewPager(layoutInflater.getContext());
        // A pager made in code has no id, and a view needs one for the framework to save and
        // restore its state.
        pager.setId(View.generateViewId());
        adapter = new PhotoVideoPagerAdapter(layoutInflater.getContext(), this::openViewer);
        pager.setAdapter(adapter);
        return pager;
    }

    @Override
    protected int getLayoutId() {
        // Zero because onCreateView builds the view itself and no layout is inflated.
        return 0;
    }

    @Override
    protected void onActivate() {
        // Read from the intent anew on every activation, so the pages always match the launching
        // extras.
        adapter.setItems(getWishActivity().getMediaSources());
    }

    private void openViewer(int position) {
        PhotoVideoViewerActivity activity = getWishActivity();
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        // The whole list goes with the start index. For example, position 2 opens the viewer on
        // the third item of the same list the grid shows.
        IntentUtils.putParcelableListExtra(intent, "ExtraMediaSources", activity.getMediaSources());
        intent.putExtra("ExtraStartIndex", position);
        intent.putExtra("ExtraProductId", activity.getProductId());
        intent.putExtra("ExtraIsStandalone", true);
        startActivity(intent);
    }

    @Override
    public void restoreImages() {
        adapter.resumeAll();
    }

    @Override
    public void releaseImages() {
        adapter.pauseAll();
    }
}
