/*
 * Holds one VideoPlayerView and sizes it from the video's aspect ratio, then passes playback calls
 * on to it. A known ratio gives either full-width sizing or a cropped vertical layout. An unknown
 * ratio gives a screen-width square with a black backdrop, and this container then listens for the
 * real video size. configureLayout expects the player view made in the constructor, so it can be
 * called at any time after construction.
 */
package com.dorrenia.wish.video;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.model.VideoInfo;
import com.dorrenia.wish.util2.DeviceUtil;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * The size callback only arrives once configureLayout has registered this container, which happens
 * in the unknown-ratio branch.
 */
public class VideoPlayerContainer extends FrameLayout implements VideoPlayerView.VideoSizeListener {
    private VideoPlayerView playerView;
    private View letterboxView;

    public VideoPlayerContainer(Context ctx) {
        this(ctx, null);
    }

    public VideoPlayerContainer(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public VideoPlayerContainer(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);

        // Created here, so playerView is never null afterwards; startPlayback and setPlayer use it
        // without a check.
        playerView = new VideoPlayerView(ctx);
        addView(playerView);
    }

    @Override
    public void onVideoSizeChanged(
        int width,
        int height,
        int rotationDegrees,
        float pixelRatio) {
        // Portrait and square sizes switch the resize mode; landscape keeps whatever mode is set.
        if (height >= width) {
            playerView.setResizeMode(2);
        }
    }

    public void pausePlayback() {
        if (playerView != null) {
            playerView.pause();
        }
    }

    public void releasePlayer() {
        if (playerView != null) {
            playerView.release();
        }
    }

    public void configureLayout(VideoInfo videoInfo, boolean cropVerticalVideo) {
        // add video to content width frame
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Uses the full screen width from system metrics, not this view's measured width.
        int currentWidth = metrics.widthPixels;
        FrameLayout.LayoutParams videoLayoutLayoutParams;
        double videoAspectRatio = videoInfo.getAspectRatio();
        // The ratio is width over height, so values under 1 are vertical.
        boolean videoIsVertical = videoAspectRatio < 1;
        if (videoAspectRatio > 0) {
            if (videoIsVertical && cropVerticalVideo) {
                // Cropped/full screen display video
                if (DeviceUtil.isTablet()) {
                    videoLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    playerView.setResizeMode(0);
                } else {
                    videoLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    playerView.setResizeMode(4);
                }
            } else {
                // Full width with matching height, e.g. 1080 px at ratio 1.78 gives (int) 606.7 =
                // 606 px.
                int videoHeight = (int) (currentWidth / videoInfo.getAspectRatio());
                videoLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, videoHeight);
            }
        } else {
            // Construct and add the letterbox view
            playerView.setResizeListener(this);

            // A square screen-width box. The letterbox view shares these params and sits at index
            // 0, behind the video surface.
            videoLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, currentWidth);
            letterboxView = new View(getContext());
            letterboxView.setLayoutParams(videoLayoutLayoutParams);
            letterboxView.setBackgroundColor(getResources().getColor(R.color.black));
            playerView.addView(letterboxView, 0);
        }
        // Centring applies to every branch, including the params shared with the letterbox.
        videoLayoutLayoutParams.gravity = Gravity.CENTER;
        playerView.setLayoutParams(videoLayoutLayoutParams);
    }

    public void startPlayback() {
        playerView.start();
    }

    public  void stopPlayback() {
        if (playerView != null) {
            playerView.stop();
        }
    }

    public void setPlayer(SimpleExoPlayer player) {
        playerView.setPlayer(player);
    }
}
