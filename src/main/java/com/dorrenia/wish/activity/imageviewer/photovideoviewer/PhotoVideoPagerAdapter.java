/*
 * Drives a three-tab ViewPager over one media list: tab 0 lists everything, tab 1 only images and
 * tab 2 only videos. setItems stores the list in allItems keyed by list index and splits it into
 * photoItems and videoItems, which keep those same keys, so a thumbnail in any tab carries its
 * index in the full list. instantiateItem builds a new PhotoVideoPageView per tab, hands it the
 * matching array and binds it. The pages list tracks live pages so refreshAll, pauseAll and
 * resumeAll reach them until destroyItem drops them, and trackTab logs analytics events per tab.
 */
package com.dorrenia.wish.activity.imageviewer.photovideoviewer;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.model.MediaSource;
import com.dorrenia.wish.ui.grid.StaggeredGridView;

import java.util.ArrayList;

public class PhotoVideoPagerAdapter extends PagerAdapter {
    private Context context;

    /**
     * The arrays handed to pages are these same objects, passed by reference through
     * setExtraImages.
     */
    private SparseArray<MediaSource> allItems;
    private SparseArray<MediaSource> photoItems;
    private SparseArray<MediaSource> videoItems;

    /**
     * Pages currently held by the pager, added in instantiateItem and removed in destroyItem.
     */
    private ArrayList<PhotoVideoPageView> pages;
    private ImageViewerView.ImageClickListener viewerListener;
    private PageItemListener itemListener;

    /**
     * These flags make each tab's impression event fire at most once per adapter instance.
     */
    private boolean allTabImpressionLogged = false;
    private boolean videoTabImpressionLogged = false;
    private boolean photoTabImpressionLogged = false;

    public interface PageItemListener {
        void onItemClick(int pagePosition, int itemPosition, View view);
    }

    public PhotoVideoPagerAdapter(Context context, ImageViewerView.ImageClickListener listener) {
        this.context = context;

        allItems = new SparseArray<>();
        photoItems = new SparseArray<>();
        videoItems = new SparseArray<>();

        pages = new ArrayList<>();
        viewerListener = listener;
    }

    public void refreshAll() {
        for (PhotoVideoPageView page : pages) {
            page.handleReload();
        }
    }

    public void setItems(ArrayList<MediaSource> items) {
        if (items != null) {
            for(int i = 0; i < items.size(); i++) {
                // Existing entries are not cleared first; put replaces keys 0 to size-1, so for
                // example items [Image, Video, Image] give keys 0, 1 and 2.
                allItems.put(i, items.get(i));
            }
            splitByMediaType();
        }
    }

    // Only re-split when the photo and video buckets no longer cover all items
    private void splitByMediaType() {
        // With keys 0, 1 and 2 holding Image, Video and Image, photoItems gets {0, 2} and
        // videoItems gets {1}, so 2 + 1 matches 3 and later calls skip the loop. Items of any
        // other type go into neither bucket, so the sums never match and each call walks the list
        // again; put on an existing key replaces rather than duplicates.
        if (allItems.size() > 0 &&
                (photoItems.size() + videoItems.size()) != allItems.size()) {
            for (int i = 0; i < allItems.size(); i++) {
                int key = allItems.keyAt(i);
                MediaSource item = allItems.get(key);
                if (item.getType() == MediaSource.MediaType.Image) {
                    photoItems.put(key, item);
                } else if (allItems.get(key).getType() == MediaSource.MediaType.Video) {
                    videoItems.put(key, item);
                }
            }
        }
    }

    public void setItemListener(PageItemListener onItemClickListener) {
        this.itemListener = onItemClickListener;
    }

    public int getPhotoCount() {
        return photoItems == null ? 0 : photoItems.size();
    }

    public int getVideoCount() {
        return videoItems == null ? 0 : videoItems.size();
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final PhotoVideoPageView page = new PhotoVideoPageView(context);
        // Runs the split again before handing out buckets; it does nothing once the buckets cover
        // all items.
        splitByMediaType();
        // Only tab 2 gets the video wording for its empty message, and tab 0 uses the image
        // wording.
        boolean isVideo = position == 2;
        if (position == 1) {
            page.setExtraImages(photoItems);
        } else if (position == 2) {
            page.setExtraImages(videoItems);
        } else {
            page.setExtraImages(allItems);
        }
        if (!pages.contains(page)) {
            pages.add(page);
        }
        // The grid's visibility callback is forwarded as onItemClick with this page's tab
        // position, captured by the closure.
        page.bind(viewerListener, isVideo, new StaggeredGridView.OnViewVisibleListener() {
            @Override
            public void onViewVisible(int itemPosition, View childView) {
                if (itemListener != null) {
                    itemListener.onItemClick(position, itemPosition, childView);
                }
            }
        });
        page.setTag(position);
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof PhotoVideoPageView) {
            PhotoVideoPageView page = (PhotoVideoPageView)object;
            pages.remove(page);
            // Pauses the page's prefetcher and grid images before the page leaves the container.
            page.releaseImages();
            container.removeView(page);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity is the match.
        return view == object;
    }

    @Override
    public String getPageTitle(int position) {
        // Titles follow the same tab order as instantiateItem: 1 is photos, 2 is videos and any
        // other position is all.
        if (position == 1) {
            return context.getString(R.string.photos);
        } else if (position == 2) {
            return context.getString(R.string.videos);
        } else {
            return context.getString(R.string.all);
        }
    }

    public void resumeAll() {
        if(pages != null) {
            for (PhotoVideoPageView page : pages) {
                page.restoreImages();
            }
        }
    }

    public void pauseAll() {
        if (pages != null) {
            for (PhotoVideoPageView page : pages) {
                page.releaseImages();
            }
        }
    }

    public void trackTab(int position, boolean isPageSelected, String pid) {
        // The impression is logged the first time a tab is tracked, whatever isPageSelected is,
        // while the click event is logged on every call with isPageSelected true; selecting the
        // photos tab twice logs one impression and two clicks.
        if (position == 1) {
            if (!photoTabImpressionLogged) {
                EventTracker.logEventWithInfo(EventTracker.EventName.IMPRESSION_PHOTO_VIDEO_VIEWER_PHOTO_TAB, pid);
                photoTabImpressionLogged = true;
            }
            if (isPageSelected) {
                EventTracker.logEventWithInfo(EventTracker.EventName.CLICK_PHOTO_VIDEO_VIEWER_PHOTOS_TAB, pid);
            }
        } else if (position == 2) {
            if (!videoTabImpressionLogged) {
                EventTracker.logEventWithInfo(EventTracker.EventName.IMPRESSION_PHOTO_VIDEO_VIEWER_VIDEO_TAB, pid);
                videoTabImpressionLogged = true;
            }
            if (isPageSelected) {
                EventTracker.logEventWithInfo(EventTracker.EventName.CLICK_PHOTO_VIDEO_VIEWER_VIDEOS_TAB, pid);
            }
        } else {
            if (!allTabImpressionLogged) {
                EventTracker.logEventWithInfo(EventTracker.EventName.IMPRESSION_PHOTO_VIDEO_VIEWER_ALL_TAB, pid);
                allTabImpressionLogged = true;
            }
            if (isPageSelected) {
                EventTracker.logEventWithInfo(EventTracker.EventName.CLICK_PHOTO_VIDEO_VIEWER_ALL_TAB, pid);
            }
        }
    }
}
