/*
 * Gathers intent helpers used around activities and web file choosers. Extras are written so that
 * null removes a key instead of storing a null. Reads return null on any missing intent, bundle or
 * type mismatch instead of throwing. Picker intents are built here, and resolveFileChooserUri
 * reads their results back. createPlayer builds ExoPlayer instances for video.
 */
package com.dorrenia.wish.util2;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Intent helpers, and media helpers for the product and showroom videos.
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
        // Each call builds a new player, and the caller owns it and must release it.
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).build();
        if (muted) {
            player.setVolume(0f);
        }
        if (url != null) {
            player.setMediaItem(MediaItem.fromUri(url));
            // prepare runs only when a media item was set, so a player made with a null URL stays
            // idle until media is added.
            player.prepare();
        }
        return player;
    }

    /**
     * Intent extras that may be null: a null value removes the extra instead of storing one.
     */
    public static void putParcelableExtra(Intent intent, String key, Parcelable value) {
        if (value == null) {
            // Removing the key means hasExtra is false afterwards, not true with a null value.
            intent.removeExtra(key);
        } else {
            intent.putExtra(key, value);
        }
    }

    public static Parcelable getParcelableExtra(Intent intent, String key) {
        // A null intent gives null instead of throwing.
        return intent == null ? null : intent.getParcelableExtra(key);
    }

    /**
     * Stores a Parcelable value as one, any other Serializable value as that.
     */
    public static void putExtra(Intent intent, String key, Object value) {
        if (value == null) {
            intent.removeExtra(key);
        } else if (value instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) value);
        } else {
            intent.putExtra(key, (java.io.Serializable) value);
        }
    }

    public static Object getExtra(Intent intent, String key) {
        if (intent == null || intent.getExtras() == null) {
            return null;
        }
        return intent.getExtras().get(key);
    }

    /**
     * The extra if it is of the given type, else null.
     */
    public static <T> T getExtra(Intent intent, String key, Class<T> type) {
        Object value = getExtra(intent, key);
        // A value of another type gives null rather than a ClassCastException.
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public static void putObjectExtra(Intent intent, String key, Object value) {
        putExtra(intent, key, value);
    }

    public static <T> T getObjectExtra(Intent intent, String key, Class<T> type) {
        return getExtra(intent, key, type);
    }

    public static void putParcelable(Intent intent, String key, Parcelable value) {
        putParcelableExtra(intent, key, value);
    }

    public static void putParcelable(android.os.Bundle bundle, String key, Parcelable value) {
        bundle.putParcelable(key, value);
    }

    public static <T extends Parcelable> T getParcelable(Intent intent, String key, Class<T> type) {
        return getExtra(intent, key, type);
    }

    public static <T extends Parcelable> T getParcelable(android.os.Bundle bundle, String key, Class<T> type) {
        // A null bundle or a missing key gives null.
        Object value = bundle != null ? bundle.getParcelable(key) : null;
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public static void putListExtra(Intent intent, String key, List<? extends Parcelable> values) {
        putParcelableListExtra(intent, key, values);
    }

    public static void putParcelableListExtra(Intent intent, String key, List<? extends Parcelable> values) {
        if (values == null) {
            intent.removeExtra(key);
        } else {
            // The list is copied into an ArrayList because putParcelableArrayListExtra accepts
            // only that type.
            intent.putParcelableArrayListExtra(key, new ArrayList<>(values));
        }
    }

    /**
     * The system share sheet for a text message with its subject.
     */
    public static Intent createShareIntent(String subject, String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        // The returned intent is the chooser wrapping the send intent, with the subject as the
        // chooser's title.
        return Intent.createChooser(intent, subject);
    }

    /**
     * A picker for files of the given MIME types (any file when none is given).
     */
    public static Intent getFileChooserIntent(String[] acceptTypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        List<String> types = new ArrayList<>();
        if (acceptTypes != null) {
            for (String type : acceptTypes) {
                // Null and empty entries are dropped before the count decides the type.
                if (type != null && !type.isEmpty()) {
                    types.add(type);
                }
            }
        }
        intent.setType(types.size() == 1 ? types.get(0) : "*/*");
        if (types.size() > 1) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        }
        return intent;
    }

    public static Intent createImagePickerIntent() {
        return getImageIntent();
    }

    public static Intent getImageIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        return intent;
    }

    public static Intent getVideoIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        return intent;
    }

    /**
     * The file a chooser returned: the result's data, else the output the pick intent asked for,
     * else the first of several picked files; null when there is none.
     */
    public static android.net.Uri resolveFileChooserUri(Intent pickIntent, Intent result,
                                                        android.webkit.WebChromeClient.FileChooserParams params) {
        if (result != null && result.getData() != null) {
            return result.getData();
        }
        // The instanceof check guards against an extra that is missing or is not a Uri. This
        // covers pickers that write to a location the pick intent named and return no data.
        if (pickIntent != null && pickIntent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT) instanceof android.net.Uri) {
            return (android.net.Uri) pickIntent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        }
        if (result != null && result.getClipData() != null && result.getClipData().getItemCount() > 0) {
            // With a multiple selection, only the first item is returned.
            return result.getClipData().getItemAt(0).getUri();
        }
        return null;
    }
}
