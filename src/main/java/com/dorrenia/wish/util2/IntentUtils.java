package com.dorrenia.wish.util2;

import android.content.Context;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Media helpers for the product and showroom videos.
 */
public class IntentUtils {

    /**
     * How checking a picked file ended: it fits, it is too long, or it could not be read.
     */
    public interface IntentCallback {
        void onSuccess();

        void onFailure();

        void onError(String errorMessage);
    }

    /**
     * A player loaded with the video at the URL (none when the URL is null), muted on request.
     */
    public static SimpleExoPlayer createPlayer(Context context, String url, boolean muted) {
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).build();
        if (muted) {
            player.setVolume(0f);
        }
        if (url != null) {
            player.setMediaItem(MediaItem.fromUri(url));
            player.prepare();
        }
        return player;
    }
}
