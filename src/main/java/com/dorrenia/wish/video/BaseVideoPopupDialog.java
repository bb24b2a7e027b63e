/*
 * Shows a dialog that builds its own ExoPlayer for the spec's video URL when its content view is
 * created, and starts playing it at once. Subclasses supply the layout, which must contain the
 * player view id, and the video mode. The player lives until the dialog is dismissed or its view
 * is destroyed, whichever comes first. Dismissing also dismisses the host dialog passed at
 * construction. The time since the view was created is offered to subclasses for their log events.
 */
package com.dorrenia.wish.video;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.data.model.VideoPopupSpec;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.model.VideoInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * A popup that plays the video of a VideoPopupSpec as soon as it shows. The dialog it was opened
 * from, if any, goes away with it.
 */
public abstract class BaseVideoPopupDialog extends BaseDialogFragment<BaseActivity> {
    private static final String ARGUMENT_SPEC = "ArgumentSpec";

    public enum VideoMode {
        NETWORK_VIDEO,
        LOCAL_VIDEO
    }

    /**
     * Null for popups made by newInstance. Otherwise it is dismissed right after this dialog.
     */
    private final BaseDialogFragment<?> hostDialog;
    private VideoPlayerView playerView;
    private SimpleExoPlayer player;
    /**
     * Set from elapsedRealtime when the view is created, so the elapsed time ignores wall-clock
     * changes.
     */
    private long shownAt;

    protected BaseVideoPopupDialog(BaseDialogFragment<?> hostDialog) {
        this.hostDialog = hostDialog;
    }

    /** The popup for the spec, or null when the spec names no video. */
    public static VideoPopupDialog newInstance(VideoPopupSpec spec) {
        // The spec's video is required because createContentView reads it from these arguments
        // without a null check.
        if (spec.getVideoInfo() == null) {
            return null;
        }
        VideoPopupDialog dialog = new VideoPopupDialog(null);
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARGUMENT_SPEC, spec);
        dialog.setArguments(arguments);
        return dialog;
    }

    protected abstract int getLayoutResourceId();

    public abstract VideoMode getVideoMode();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView();
    }

    public View createContentView() {
        // Inflated with no parent, so the layout's root layout params come from the dialog's own
        // handling.
        View contentView = LayoutInflater.from(getContext()).inflate(getLayoutResourceId(), null, false);
        playerView = contentView.findViewById(R.id.video_popup_dialog_player);
        VideoPopupSpec spec = getArguments().getParcelable(ARGUMENT_SPEC);
        VideoInfo videoInfo = spec.getVideoInfo();
        playerView.setup(videoInfo, null);
        // The player is built, given the URL, prepared and then attached, and enableAutoPlay makes
        // it start as soon as it is ready.
        player = new SimpleExoPlayer.Builder(getContext()).build();
        player.setMediaItem(MediaItem.fromUri(videoInfo.getUrl()));
        player.prepare();
        playerView.setPlayer(player);
        playerView.enableAutoPlay();
        shownAt = SystemClock.elapsedRealtime();
        return contentView;
    }

    /** How long the video has been showing, for the events the popup logs. */
    protected Map<String, String> getTimeElapsedLoggingExtras() {
        Map<String, String> extras = new HashMap<>();
        // Milliseconds since the view was created, written as a decimal string. For example, shown
        // at 1000 and logged at 4500 gives "3500".
        extras.put("time_elapsed", String.valueOf(SystemClock.elapsedRealtime() - shownAt));
        return extras;
    }

    @Override
    public void dismiss() {
        // Released before the dismissal, so the video stops before the dialog and its host close.
        releasePlayer();
        super.dismiss();
        if (hostDialog != null) {
            hostDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        releasePlayer();
        super.onDestroyView();
    }

    private void releasePlayer() {
        // The player field is nulled after release, so a second call from dismiss or onDestroyView
        // does nothing.
        if (player != null) {
            // Releases the player too.
            playerView.release();
            player = null;
        }
    }
}
