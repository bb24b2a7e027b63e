/*
 * Supplies ViewPager pages for a media viewer: a zoomable image, a slideshow or a video page,
 * chosen per position from the fragment's media sources. A fragment media id instead gives a
 * single image page. Video views are cached by position. Image and slideshow views are kept in
 * lists so pause, resume and release can reach every live page. One ExoPlayer is shared and handed
 * to the selected video page: onPageSelected releases it and builds a new one for the new page.
 * pause and release drop it, and resume rebuilds it. An optional Timer polls that player every 100
 * ms to log start and end analytics events.
 */
package com.dorrenia.wish.activity.imageviewer;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.model.MediaSource;
import com.dorrenia.wish.model.VideoInfo;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.util2.VideoUtils;
import com.dorrenia.wish.video.VideoPlayerView;
import com.dorrenia.wish.slideshow.SlideshowView;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ImageViewerPagerAdapter extends PagerAdapter {
    /**
     * This list holds every slideshow page created and not yet destroyed. pause, resume and
     * release walk it.
     */
    private ArrayList<SlideshowView> slideshowViews;
    /**
     * This holds the single player shared by all video pages. It is null after pause or release,
     * and after selecting a non-video page.
     */
    private SimpleExoPlayer player = null;
    /**
     * Video views are keyed by adapter position and reused by instantiateItem. destroyItem removes
     * their entries, but pause leaves them.
     */
    private SparseArray<VideoPlayerView> videoViews;
    /**
     * The timer is non-null while progress tracking runs. pause and release cancel it and set it
     * to null, so tracking must be started again afterwards.
     */
    private Timer progressTimer;
    private boolean startEventLogged;
    private boolean endEventLogged;
    private String longVideoUrl;
    /**
     * This is the selected page. instantiateItem attaches the player only to this position, and
     * resume restarts only this position.
     */
    private int currentPosition;
    /**
     * The loop setting is read only when a player is built, so a change affects the next player
     * that initPlayer creates.
     */
    private boolean loopEnabled;

    private ImagePrefetcher imagePrefetcher;
    private boolean autoPlay;
    private ImageViewerActivity activity;
    private ImageViewerFragment fragment;
    private ArrayList<NetworkImageView> imageViews;

    public ImageViewerPagerAdapter(ImageViewerActivity photoVideoViewerActivity, ImageViewerFragment photoVideoViewerFragment, int position) {
        super();
        this.imageViews = new ArrayList<>();
        this.slideshowViews = new ArrayList<>();
        this.videoViews = new SparseArray<>();
        this.activity = photoVideoViewerActivity;
        this.fragment = photoVideoViewerFragment;
        this.currentPosition = position;
        this.startEventLogged = false;
        this.loopEnabled = true;
    }

    /**
     * Nothing happens when a player already exists, and the url is then ignored. This is why
     * onPageSelected releases the old player before calling this. A new player starts paused.
     */
    private void initPlayer(String url) {
        if (this.player == null) {
            this.player = VideoUtils.createPlayer(this.activity, url, this.loopEnabled);
            this.player.setPlayWhenReady(false);
        }
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        // Each video view is detached from the player and released, and its cache entry is
        // dropped, so revisiting the page builds a fresh view.
        if ((obj instanceof VideoPlayerView) && this.videoViews != null) {
            ((VideoPlayerView) obj).setPlayer(null);
            ((VideoPlayerView) obj).release();
            this.videoViews.remove(position);
            viewGroup.removeView((View) obj);
        } else if (obj instanceof SlideshowView) {
            ((SlideshowView) obj).releaseImages();
            // Slideshow and image views are removed from their lists by identity, so later pause,
            // resume and release calls skip them.
            this.slideshowViews.remove((SlideshowView) obj);
            viewGroup.removeView((View) obj);
        } else if (obj instanceof NetworkImageView) {
            ((NetworkImageView) obj).releaseImages();
            this.imageViews.remove((NetworkImageView) obj);
            viewGroup.removeView((View) obj);
        }
    }

    @Override
    public int getCount() {
        // Media id mode always shows exactly one page, even if media sources are also set.
        if (this.fragment.getMediaId() != null) {
            return 1;
        }
        return this.fragment.getMediaSources() != null ? this.fragment.getMediaSources().size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    /**
     * Switching pages detaches the player from every other cached video view. It then releases the
     * player and, for a video page, builds a new one with that page's url.
     */
    public void onPageSelected(int position) {
        this.currentPosition = position;
        if (this.fragment.getMediaSources() != null) {
            for (int index = 0; index < this.fragment.getMediaSources().size(); index++) {
                // SparseArray.get returns null for positions that were never cached, so those
                // positions are skipped.
                if (this.videoViews.get(index) != null && index != position) {
                    this.videoViews.get(index).setPlayer(null);
                }
            }
        }
        // The old player is released even when the new page is also a video, because initPlayer
        // would otherwise keep the old url.
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.setPlayWhenReady(false);
            this.player.release();
            this.player = null;
        }
        if (this.fragment.getMediaSources() != null) {
            MediaSource mediaSource = this.fragment.getMediaSources().get(position);
            if (mediaSource != null && mediaSource.getType() == MediaSource.MediaType.Video && mediaSource.getVideo() != null) {
                // A null length picks the default url. Sources that do not use the default url get
                // the LONG variant instead.
                String url = mediaSource.getVideo().getUrl(null);
                if (!mediaSource.usesDefaultVideoUrl()) {
                    url = mediaSource.getVideo().getUrl(VideoInfo.VideoLength.LONG);
                    this.longVideoUrl = url;
                }
                initPlayer(url);
                // If the page has not been instantiated yet, the new player stays unattached and
                // paused. instantiateItem attaches and starts it when that page is created as the
                // current position.
                if (this.videoViews.get(position) != null) {
                    this.videoViews.get(position).setPlayer(this.player);
                    this.videoViews.get(position).onPlayerAttached();
                    this.videoViews.get(position).onSelected();
                    if (this.autoPlay) {
                        this.videoViews.get(position).enableAutoPlay();
                    }
                    this.player.setPlayWhenReady(true);
                }
            } else if (mediaSource != null && mediaSource.getType() == MediaSource.MediaType.Image && mediaSource.getImage() != null && this.activity.isVideoNotification()) {
                EventTracker.EventName.IMPRESSION_UGC_VIDEO_NOTIF_PHOTO.log();
            }
        }
    }

    /**
     * Video pages reuse a cached view when one exists. Slideshow and image pages are built new on
     * every call.
     */
    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        if (this.fragment.getMediaSources() != null) {
            MediaSource mediaSource = this.fragment.getMediaSources().get(position);
            if (mediaSource != null && mediaSource.getType() == MediaSource.MediaType.Video && mediaSource.getVideo() != null) {
                if (this.videoViews.get(position) == null) {
                    VideoPlayerView videoView = new VideoPlayerView(this.activity);
                    videoView.setup(mediaSource.getVideo(), mediaSource.getVideo().getThumbnailUrl());
                    videoView.setBackgroundColor(WishApplication.getInstance().getResources().getColor(R.color.photo_video_viewer_background));
                    // The view fills the width, and its height wraps the content (-1 is
                    // MATCH_PARENT, -2 is WRAP_CONTENT).
                    videoView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    if (this.autoPlay) {
                        videoView.enableAutoPlay();
                    }
                    this.videoViews.put(position, videoView);
                }
                // The player is attached here only when it already exists and this is the selected
                // page, which covers a page selected before its view existed.
                if (this.player != null && position == this.currentPosition) {
                    this.videoViews.get(position).setPlayer(this.player);
                    this.videoViews.get(position).onPlayerAttached();
                    this.player.setPlayWhenReady(true);
                }
                viewGroup.addView(this.videoViews.get(position));
                return this.videoViews.get(position);
            } else if (mediaSource != null && mediaSource.getType() == MediaSource.MediaType.Slideshow) {
                SlideshowView slideshowView = new SlideshowView(this.activity);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                // Gravity 17 is Gravity.CENTER, so the slideshow sits centered in the pager.
                layoutParams.gravity = 17;
                slideshowView.setLayoutParams(layoutParams);
                slideshowView.setSlideshow(mediaSource.getSlideshow());
                viewGroup.addView(slideshowView);
                this.slideshowViews.add(slideshowView);
                return slideshowView;
            }
        }
        // Image pages cover media id mode, a missing source list, and any source that is neither a
        // usable video nor a slideshow.
        NetworkImageView networkImageView = new NetworkImageView(this.activity);
        networkImageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        networkImageView.setImagePrefetcher(this.imagePrefetcher);
        networkImageView.setUseDynamicScaling(true);
        networkImageView.setZoomable(true);
        networkImageView.setPlaceholderSpinner(WishApplication.getInstance().getResources().getColor(R.color.white));
        // The media id takes priority over the source list, which matches getCount reporting a
        // single page.
        if (this.fragment.getMediaId() != null) {
            networkImageView.setImage(new ImageSource(this.fragment.getMediaId()));
        } else if (this.fragment.getMediaSources() != null) {
            networkImageView.setImage(this.fragment.getMediaSources().get(position).getImage());
        }
        viewGroup.addView(networkImageView);
        this.imageViews.add(networkImageView);
        return networkImageView;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setImagePrefetcher(ImagePrefetcher imagePrefetcher) {
        this.imagePrefetcher = imagePrefetcher;
    }

    public void setLoopEnabled(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
    }

    public void resume() {
        // Resumes only when the current position is inside the source list and its video view
        // exists; pause keeps the views cached, as the pager keeps their pages attached.
        if (!(this.videoViews == null || this.fragment.getMediaSources() == null || this.fragment.getMediaSources().size() <= this.currentPosition || this.videoViews.get(this.currentPosition) == null)) {
            MediaSource mediaSource = this.fragment.getMediaSources().get(this.currentPosition);
            // initPlayer keeps any existing player. Otherwise the player is built with the default
            // url, or with the SHORT variant when the source does not use the default.
            initPlayer(mediaSource.usesDefaultVideoUrl() ? mediaSource.getVideo().getUrl(null) : mediaSource.getVideo().getUrl(VideoInfo.VideoLength.SHORT));
            if (this.videoViews.get(this.currentPosition) != null) {
                this.player.setPlayWhenReady(true);
                this.videoViews.get(this.currentPosition).setPlayer(this.player);
            }
        }
        // Images are restored on every tracked image and slideshow page, whether or not a video
        // was resumed.
        Iterator<NetworkImageView> it = this.imageViews.iterator();
        while (it.hasNext()) {
            it.next().restoreImages();
        }
        Iterator<SlideshowView> slideshowIterator = this.slideshowViews.iterator();
        while (slideshowIterator.hasNext()) {
            slideshowIterator.next().restoreImages();
        }
    }

    /**
     * Detaches and releases the player of every cached video view; the views stay cached, as the
     * pager keeps their pages attached and onPageSelected or resume hands them a player again.
     */
    public void pause() {
        // The loop uses keyAt because positions are sparse keys, not contiguous indices.
        if (this.videoViews != null) {
            int size = this.videoViews.size();
            for (int index = 0; index < size; index++) {
                int keyAt = this.videoViews.keyAt(index);
                if (this.videoViews.get(keyAt) != null) {
                    this.videoViews.get(keyAt).setPlayer(null);
                    this.videoViews.get(keyAt).release();
                }
            }
        }
        // Releasing the player and nulling it lets resume or onPageSelected build a new one
        // through initPlayer.
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.release();
            this.player = null;
        }
        // Cancelling the timer stops progress polling. startProgressTracking must be called again
        // to restart it.
        Timer timer = this.progressTimer;
        if (timer != null) {
            timer.cancel();
            this.progressTimer = null;
        }
        Iterator<SlideshowView> it = this.slideshowViews.iterator();
        while (it.hasNext()) {
            it.next().pause();
        }
    }

    /**
     * Video views are only detached from the player here and are not released. Image and slideshow
     * views release their images.
     */
    public void release() {
        Iterator<NetworkImageView> it = this.imageViews.iterator();
        while (it.hasNext()) {
            it.next().releaseImages();
        }
        if (this.videoViews != null) {
            for (int index = 0; index < this.videoViews.size(); index++) {
                if (this.videoViews.valueAt(index) != null) {
                    this.videoViews.valueAt(index).setPlayer(null);
                }
            }
        }
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.release();
            this.player = null;
        }
        Timer timer = this.progressTimer;
        if (timer != null) {
            timer.cancel();
            this.progressTimer = null;
        }
        Iterator<SlideshowView> slideshowIterator = this.slideshowViews.iterator();
        while (slideshowIterator.hasNext()) {
            slideshowIterator.next().releaseImages();
        }
    }

    /**
     * This returns an empty map when there is no player. Example: a position of 4500 ms and a
     * duration of 18000 ms give duration_time 18.0, progress_time 4.5 and percent_viewed 25.0.
     */
    public Map<String, String> getProgressParams() {
        HashMap hashMap = new HashMap();
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            double progressSeconds = currentPlayer.getCurrentPosition() / 1000.0d;
            double durationSeconds = this.player.getDuration() / 1000.0d;
            hashMap.put("duration_time", String.valueOf(durationSeconds));
            hashMap.put("progress_time", String.valueOf(progressSeconds));
            hashMap.put("percent_viewed", String.valueOf((progressSeconds * 100.0d) / durationSeconds));
        }
        return hashMap;
    }

    /**
     * The passed map is mutated: progress values are merged into it before each event, so entries
     * persist across logs. A second call is ignored while a timer is active.
     */
    public void startProgressTracking(final Map<String, String> map, final EventTracker.EventName eventName, final EventTracker.EventName eventName2) {
        if (this.progressTimer == null) {
            Timer timer = new Timer();
            this.progressTimer = timer;
            // Logs the first event once playback passes 3 seconds, the second one when playback nears the end.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // The player belongs to the main thread, where pause and release also clear it.
                    ImageViewerPagerAdapter.this.activity.runOnUiThread(() -> {
                        if (ImageViewerPagerAdapter.this.player != null) {
                            long position = ImageViewerPagerAdapter.this.player.getCurrentPosition();
                            long duration = ImageViewerPagerAdapter.this.player.getDuration();
                            // Start event fires once when position reaches 3000 ms; the end event
                            // fires once within 100 ms of the duration and re-arms the start event,
                            // so a loop or a replay, leaving the end, logs both again.
                            if (ImageViewerPagerAdapter.this.player.getCurrentPosition() < 3000 || ImageViewerPagerAdapter.this.startEventLogged || ImageViewerPagerAdapter.this.endEventLogged) {
                                // Example with a 10000 ms duration, so the end threshold is 9900:
                                // at 3000 ms the start event logs. At 9900 ms the end event logs
                                // and the start flag clears. While the position stays at or above
                                // 9900, later ticks only keep endEventLogged true. After a loop
                                // back to 0 the flag resets, and 3000 ms logs the start again.
                                if (Math.abs(position) >= Math.abs(duration) - 100 && !ImageViewerPagerAdapter.this.endEventLogged) {
                                    map.putAll(ImageViewerPagerAdapter.this.getProgressParams());
                                    eventName2.logWithMap(map);
                                    ImageViewerPagerAdapter.this.startEventLogged = false;
                                    ImageViewerPagerAdapter.this.endEventLogged = true;
                                    return;
                                }
                                // The end stays logged until playback leaves it.
                                ImageViewerPagerAdapter.this.endEventLogged = Math.abs(position) >= Math.abs(duration) - 100;
                                return;
                            }
                            // This point is reached only when the position is at least 3000 ms and
                            // neither flag is set.
                            map.putAll(ImageViewerPagerAdapter.this.getProgressParams());
                            eventName.logWithMap(map);
                            ImageViewerPagerAdapter.this.startEventLogged = true;
                        }
                    });
                }
            }, 0, 100);
        }
    }
}
