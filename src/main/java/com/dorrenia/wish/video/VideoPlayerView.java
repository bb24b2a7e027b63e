/*
 * Shows the video of whichever player it is given and passes the player's video size changes to an
 * optional listener. The player comes from outside and is swapped with setPlayer, which moves the
 * size listener from the old player to the new one. The resize mode is chosen from the video's
 * aspect ratio. Playback controls act on the attached player and do nothing when none is attached.
 * release releases and detaches the player.
 */
package com.dorrenia.wish.video;

import android.content.Context;
import android.util.AttributeSet;

import com.dorrenia.wish.model.VideoInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * Shows the product video that the attached player plays. The player is shared between pages and
 * handed from view to view, so this view never creates one.
 */
public class VideoPlayerView extends PlayerView {

    /** Told the size of the video once the player knows it. */
    public interface VideoSizeListener {
        void onVideoSizeChanged(int width, int height, int rotationDegrees, float pixelRatio);
    }

    /**
     * Once set, every player attached later also starts playing as soon as it is ready.
     */
    private boolean autoPlay;
    private VideoSizeListener resizeListener;
    /**
     * Kept in a field so the same instance can be removed from a player when it is swapped out or
     * released.
     */
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            if (resizeListener != null) {
                resizeListener.onVideoSizeChanged(videoSize.width, videoSize.height,
                        videoSize.unappliedRotationDegrees, videoSize.pixelWidthHeightRatio);
            }
        }
    };

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Wide videos fill the page width; tall ones fit inside it. */
    public void setup(VideoInfo videoInfo, Object thumbnail) {
        // A ratio of 1 or more, such as 16:9 or square, fixes the width. A taller video, such as
        // 0.5, fits inside the view.
        setResizeMode(videoInfo.getAspectRatio() >= 1
                ? AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH : AspectRatioFrameLayout.RESIZE_MODE_FIT);
    }

    public void enableAutoPlay() {
        autoPlay = true;
        Player player = getPlayer();
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void setPlayer(SimpleExoPlayer player) {
        Player old = getPlayer();
        // The old player loses the size listener, so its size changes stop reaching this view's
        // listener.
        if (old != null) {
            old.removeListener(playerListener);
        }
        super.setPlayer(player);
        if (player != null) {
            player.addListener(playerListener);
            // Applies an earlier enableAutoPlay to the newly attached player.
            if (autoPlay) {
                player.setPlayWhenReady(true);
            }
        }
    }

    /** Shows the controls of the player just handed to this view. */
    public void onPlayerAttached() {
        showController();
    }

    /** The page became the shown one: it takes the focus, so media keys reach its player. */
    public void onSelected() {
        requestFocus();
    }

    public void setResizeListener(VideoSizeListener listener) {
        this.resizeListener = listener;
    }

    /** Back to the fitted, unscaled state of a fresh view. */
    public void resetView() {
        setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
    }

    public void start() {
        Player player = getPlayer();
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void pause() {
        Player player = getPlayer();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void stop() {
        Player player = getPlayer();
        if (player != null) {
            // ExoPlayer's stop leaves the player idle, and it must be prepared again before start
            // can play it.
            player.stop();
        }
    }

    /** Releases the attached player and detaches it. */
    public void release() {
        Player player = getPlayer();
        if (player != null) {
            // The listener is removed before release, and the view is then detached through the
            // superclass, leaving getPlayer null.
            player.removeListener(playerListener);
            player.release();
            super.setPlayer(null);
        }
    }
}
