/*
 * Feeds a ViewPager with a product's media pages: the main photo, extra media, an optional main
 * video and an optional slideshow. setItems builds the ordered list. instantiateItem creates an
 * image, video or slideshow view for each page and tracks it in lists or in a position-keyed
 * sparse array. destroyItem and the release, destroy and play methods walk those same collections.
 * A single player is shared by video pages and recreated whenever setCurrentItem switches pages,
 * and the listener hears when the first page is ready and when any page is clicked.
 */
package com.dorrenia.wish.activity.productdetails;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.dorrenia.home.R;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.model.MediaSource;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.data.model.Slideshow;
import com.dorrenia.wish.model.VideoInfo;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.slideshow.SlideshowLayout;
import com.dorrenia.wish.util2.IntentUtils;
import com.dorrenia.wish.util2.ScreenUtil;
import com.dorrenia.wish.video.VideoPlayerView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductMediaAdapter extends PagerAdapter {

    public interface MediaActionListener {
        void onMediaReady();
        void onMediaClicked(int position);
    }

    /**
     * Must be non-null: every page's click handler and the first page's ready signal call it
     * directly.
     */
    private MediaActionListener listener;

    private Context context;
    private String productId;

    private ArrayList<MediaSource> mediaItems = new ArrayList<>();
    private ArrayList<NetworkImageView> imageViews = new ArrayList<>();
    private ArrayList<SlideshowLayout> slideshowViews = new ArrayList<>();
    /**
     * Video views are keyed by page position, so a view is reused when its page is instantiated
     * again and is removed by that position in destroyItem.
     */
    private SparseArray<VideoPlayerView> videoViews = new SparseArray<>();

    /**
     * Null until preparePlayer creates it, and set back to null when playItemAt or
     * releaseResources releases it.
     */
    private SimpleExoPlayer player = null;

    private int videoCount = 0;
    private int imageCount = 0;
    private int currentPosition = 0;
    /**
     * True only when the app config allows video sound, a main video exists and that video is
     * immersive; it is set once in the constructor.
     */
    private boolean soundEnabled;

    private ImagePrefetcher imagePrefetcher;

    private void preparePlayer(String url) {
        // A player is created only when none exists, so a second call keeps the current player and
        // ignores the new url; playItemAt releases the old player first for this reason. The third
        // argument is the negation of soundEnabled.
        if (this.player == null) {
            this.player = IntentUtils.createPlayer(this.context, url, !soundEnabled);
            this.player.setPlayWhenReady(true);
        }
    }

    private void playItemAt(int position) {

        //stop all other videos
        for (int i = 0; i < this.mediaItems.size(); i++) {
            // Every position up to the list size is checked; positions without a video view return
            // null from the sparse array and are skipped.
            if (this.videoViews.get(i) != null && i != position) {
               this.videoViews.get(i).setPlayer(null);
            }

        }

        // The current player is released even when the new page is not a video, so moving to an
        // image page stops playback.
        SimpleExoPlayer oldPlayer = this.player;
        if (oldPlayer != null) {
            oldPlayer.setPlayWhenReady(false);
            this.player.release();
            this.player = null;
        }

        if (this.mediaItems != null) {
            MediaSource source = this.mediaItems.get(position);
            if (source != null && source.getType() == MediaSource.MediaType.Video && source.getVideo() != null) {
                String shortUrl = source.getVideo().getUrl(null);
                // A visible item plays the long version; a hidden item uses the url returned for a
                // null length.
                preparePlayer(!source.isHidden() ? source.getVideo().getUrl(VideoInfo.VideoLength.LONG) : shortUrl);

                VideoPlayerView videoPlayerView = this.videoViews.get(position);
                if (videoPlayerView != null) {
                    // The view is reset before the new player is attached, and immersive videos
                    // are zoomed to fill the page.
                    videoPlayerView.resetView();
                    videoPlayerView.setPlayer(this.player);
                    if (source.getVideo().isImmersive()) {
                        videoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                    }
                    this.player.setPlayWhenReady(true);
                }
            }
        }
    }

    /**
     * Frees heavy resources but keeps the views and the list. Players are detached from every
     * video view, the player is released and nulled, and image and slideshow views drop their
     * images, which play() restores.
     */
    public void releaseResources() {
        if (this.videoViews != null) {
            for (int i = 0; i < this.videoViews.size(); i++) {
                if (this.videoViews.valueAt(i) != null) {
                    this.videoViews.valueAt(i).setPlayer(null);
                }

            }
        }

        if (this.player != null) {
            this.player.release();
            this.player = null;
        }

        for (NetworkImageView imageView : this.imageViews) {
            imageView.releaseImages();
        }

        for (SlideshowLayout slideshowLayout : this.slideshowViews) {
            slideshowLayout.releaseImages();
        }
    }

    /**
     * Teardown: detaches and removes every video view, releases the player and tells each
     * slideshow it was recycled.
     */
    public void destroy() {
        if (this.videoViews != null) {
            int size = this.videoViews.size();
            // iterate backwards so removals do not shift the remaining indexes
            for(int i = size - 1 ; i >= 0 ; i--) {
                int key = this.videoViews.keyAt(i);

                if (this.videoViews.get(key) != null) {
                    this.videoViews.get(key).setPlayer(null);
                    this.videoViews.remove(key);
                }
            }
        }
        if (this.player != null) {
            this.player.release();
        }

        for (SlideshowLayout slideshowLayout : this.slideshowViews) {
            slideshowLayout.onViewRecycled();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Cleanup depends on which view type instantiateItem returned. Video views leave the
        // sparse array by page position, the same key used when they were stored.
        if (object instanceof VideoPlayerView && videoViews != null) {
            VideoPlayerView videoView = (VideoPlayerView) object;
            videoView.setPlayer(null);
            videoViews.remove(position);
            container.removeView(videoView);
        } else if (object instanceof SlideshowLayout) {
            SlideshowLayout slideshowLayout = (SlideshowLayout) object;
            slideshowLayout.releaseImages();
            this.slideshowViews.remove(slideshowLayout);
            container.removeView(slideshowLayout);
        } else if (object instanceof NetworkImageView) {
            NetworkImageView imageView = (NetworkImageView) object;
            imageView.releaseImages();
            imageViews.remove(imageView);
            container.removeView(imageView);
        }
    }

    public MediaSource getCurrentItem() {
        return this.mediaItems.get(currentPosition);
    }

    public MediaSource getItem(int position) {
        return this.mediaItems.get(position);
    }

    public int getImageCount() {
        return imageCount;
    }

    @Override
    public int getCount() {
        return this.mediaItems == null ? 0 : this.mediaItems.size();
    }

    public int getVideoCount() {
        return videoCount;
    }

    /**
     * Records the page and switches playback to it; for a page that is not a video, this only
     * stops and releases the current player.
     */
    public void setCurrentItem(int position) {
        currentPosition = position;
        playItemAt(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        MediaSource mediaItem = this.mediaItems.get(position);
        if (mediaItem != null && mediaItem.getType() == MediaSource.MediaType.Video) {
            // A cached video view for this position is reused rather than rebuilt.
            if (this.videoViews.get(position) == null) {
                VideoPlayerView videoPlayerView = new VideoPlayerView(this.context);
                videoPlayerView.setBackgroundColor(WishApplication.getInstance().getResources().getColor(R.color.black));
                videoPlayerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                videoPlayerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onMediaClicked(position);
                    }
                });
                this.videoViews.put(position, videoPlayerView);
            }

            // A video on page 0 has no image load to wait for, so the listener is told it is ready
            // at once and playback starts right away.
            if (position == 0) {
                this.listener.onMediaReady();
                playItemAt(0);
            }

            container.addView(this.videoViews.get(position));
            return this.videoViews.get(position);
        } else if (mediaItem != null && mediaItem.getType() == MediaSource.MediaType.Slideshow) {
            SlideshowLayout slideshowLayout = new SlideshowLayout(this.context);
            slideshowLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            slideshowLayout.setSlideshow(mediaItem.getSlideshow());
            slideshowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMediaClicked(position);
                }
            });
            if (position == 0) {
                this.listener.onMediaReady();
            }

            container.addView(slideshowLayout);
            this.slideshowViews.add(slideshowLayout);
            return slideshowLayout;
        }

        NetworkImageView networkImageView = new NetworkImageView(this.context);
        networkImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        networkImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Dynamic scaling is used for every image except the first page on a phone.
        if (position != 0 || ScreenUtil.isTablet(this.context)) {
            networkImageView.setUseDynamicScaling(true);
        }

        ImageSource imageSrc = null;
        if (mediaItem != null && mediaItem.getImage() != null) {
            String photoUrl = mediaItem.getImage()
                    .getUrlString(ImageSource.ImageSize.LARGE);
            imageSrc = new ImageSource(photoUrl);
        } else {
            // A missing image is reported but not fatal: the view is still added, and loadImage
            // gets a null source.
            CrashReporter.instance.reportException(new Exception("Main photo image is null, productId=" + this.productId + ", position=" + position));
        }
        networkImageView.setPlaceholderSpinner(this.context.getResources().getColor(R.color.main_primary));
        networkImageView.setImagePrefetcher(this.imagePrefetcher);
        // For page 0, success and failure both report ready, so a failed first image still sends
        // the ready signal.
        networkImageView.loadImage(imageSrc,
                new NetworkImageView.ImageLoadCallback() {
                    @Override
                    public void onLoaded() {
                        if (position == 0) {
                            listener.onMediaReady();
                        }
                    }

                    @Override
                    public void onFailed() {
                        if (position == 0) {
                            listener.onMediaReady();
                        }
                    }
                });

        networkImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onMediaClicked(position);
            }
        });

        container.addView(networkImageView);
        this.imageViews.add(networkImageView);
        return networkImageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough.
        return view == object;
    }

    public ProductMediaAdapter(
            Context context,
            MediaActionListener listener,
            Product product) {
        // A main video location of -1 is mapped to 1, which places the video right after the main
        // photo.
        this(
                context,
                listener,
                product.getProductId(),
                product.getImage(),
                product.getVideoInfo(),
                product.getMainVideoLocation() == -1 ? 1 : product.getMainVideoLocation(),
                product.getSlideshow(),
                product.getExtraPhotos());
    }

    public ProductMediaAdapter(
            Context context,
            MediaActionListener listener,
            String productId,
            ImageSource mainPhoto,
            VideoInfo mainVideo,
            int mainVideoLocation,
            Slideshow slideshowSource,
            List<MediaSource> extraMedia) {
        this.context = context;
        this.listener = listener;
        this.productId = productId;

        this.soundEnabled = AppConfig2.getInstance().isVideoSoundEnabled() && mainVideo != null && mainVideo.isImmersive();
        // A null extraMedia is passed on as an empty list, so setItems never receives null there.
        setItems(mainPhoto,
                extraMedia == null ? Collections.<MediaSource>emptyList() : extraMedia,
                mainVideo,
                mainVideoLocation,
                slideshowSource);
    }

    /**
     * Builds the page order: the main photo first, then the extra media, then the video inserted
     * at its location clamped to 0..size, then the slideshow placed right after the video.
     * Example: a photo plus two extras with location 1 gives [photo, video, e1, e2]; the location
     * becomes 2, so the slideshow lands at index 2, giving [photo, video, slideshow, e1, e2].
     * Without a video, the slideshow goes at the given location itself, or at the end when the
     * list is too short.
     */
    public void setItems(ImageSource mainPhoto, List<MediaSource> extraMedia, VideoInfo mainVideo, int mainVideoLocation, Slideshow slideshowSource) {
        this.mediaItems.clear();

        this.mediaItems.add(new MediaSource(mainPhoto));
        this.mediaItems.addAll(extraMedia);

        if (mainVideo != null) {
            MediaSource video = new MediaSource(mainVideo);
            // Clamping keeps the insert index valid: with three items, a location of 10 appends
            // the video at index 3.
            this.mediaItems.add(Math.min(Math.max(0, mainVideoLocation), this.mediaItems.size()), video);
            mainVideoLocation++;
        }

        if (slideshowSource != null) {
            MediaSource slideshow = new MediaSource(slideshowSource);

            // When the location points past the end, for example 11 with a four-item list, the
            // slideshow is appended instead of inserted.
            if (this.mediaItems.size() < mainVideoLocation + 1) {
                this.mediaItems.add(slideshow);
            } else {
                this.mediaItems.add(mainVideoLocation, slideshow);
            }
        }


        // Slideshow items are counted in neither counter.
        for (int i = 0; i < this.mediaItems.size(); i++) {
            MediaSource item = this.mediaItems.get(i);
            if (item.getType() == MediaSource.MediaType.Video) {
                videoCount++;
            } else if (item.getType() == MediaSource.MediaType.Image) {
                imageCount++;
            }
        }
    }

    /**
     * Resumes after releaseResources. If the current page has a video view, a player is prepared
     * (the short version for a visible item) and attached. Then every image and slideshow view
     * restores its images.
     */
    public void play() {
        if (this.videoViews != null && this.mediaItems != null && this.mediaItems.size() > currentPosition && this.videoViews.get(currentPosition) != null) {
            MediaSource source = this.mediaItems.get(currentPosition);
            preparePlayer(!source.isHidden() ? source.getVideo().getUrl(VideoInfo.VideoLength.SHORT) : source.getVideo().getUrl(null));

            VideoPlayerView videoPlayerView = this.videoViews.get(currentPosition);
            if (videoPlayerView != null) {
                if (source.getVideo().isImmersive()) {
                    videoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                }
                videoPlayerView.setPlayer(this.player);
            }
        }

        for (NetworkImageView imageView : this.imageViews) {
            imageView.restoreImages();
        }

        for (SlideshowLayout slideshowLayout : this.slideshowViews) {
            slideshowLayout.restoreImages();
        }
    }
}
