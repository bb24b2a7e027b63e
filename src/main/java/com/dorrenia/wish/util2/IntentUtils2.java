package com.dorrenia.wish.util2;

import android.content.Intent;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Intent extras that may be null: a null value removes the extra instead of storing one.
 */
public class IntentUtils2 {
    public static void putParcelableExtra(Intent intent, String key, Parcelable value) {
        if (value == null) {
            intent.removeExtra(key);
        } else {
            intent.putExtra(key, value);
        }
    }

    public static Parcelable getParcelableExtra(Intent intent, String key) {
        return intent == null ? null : intent.getParcelableExtra(key);
    }

    public static void putParcelableListExtra(Intent intent, String key, List<? extends Parcelable> values) {
        if (values == null) {
            intent.removeExtra(key);
        } else {
            intent.putParcelableArrayListExtra(key, new ArrayList<>(values));
        }
    }
}
