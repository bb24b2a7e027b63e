/*
 * Builds a player through IntentUtils and then sets its repeat mode from the loop flag.
 */
package com.dorrenia.wish.util2;

import android.content.Context;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * A player for a media viewer's video, looping on request.
 */
public class VideoUtils {

    public static SimpleExoPlayer createPlayer(Context context, String url, boolean loop) {
        SimpleExoPlayer player = IntentUtils.createPlayer(context, url, false);
        // REPEAT_MODE_ONE replays the current item endlessly, and OFF stops at its end.
        player.setRepeatMode(loop ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        return player;
    }
}
