/*
 * Registers one fragment callback for each FragmentActivity when the activity is created and
 * removes it when the activity is destroyed. Each fragment creation and resume is forwarded to the
 * listener as the activity plus the fragment's class. Between the two calls, the map holds the
 * registered callback so that the same instance can be unregistered. Other activity types are
 * ignored throughout.
 */
package tracking.fragment.lifecycle.core;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Follows the fragments of each FragmentActivity from its creation to its destruction and
 * reports them to one listener.
 */
public class FragmentTracker {
    private final FragmentLifecycleListener listener;
    /**
     * Weak keys let an activity drop out of the map once nothing else reaches it, even if
     * onActivityDestroyed is never called for it.
     */
    private final Map<Activity, FragmentManager.FragmentLifecycleCallbacks> callbacks = new WeakHashMap<>();

    private FragmentTracker(FragmentLifecycleListener listener) {
        this.listener = listener;
    }

    public static FragmentTracker create(FragmentLifecycleListener listener) {
        return new FragmentTracker(listener);
    }

    public void onActivityCreated(final Activity activity) {
        // Only a FragmentActivity has a support FragmentManager; other activities get no callback,
        // so onActivityDestroyed later finds nothing for them.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        // The registration below passes true, so fragments nested inside other fragments are
        // reported too, not only those attached directly to the activity.
        FragmentManager.FragmentLifecycleCallbacks cb = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                listener.onFragmentCreated(activity, f.getClass());
            }

            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                listener.onFragmentResumed(activity, f.getClass());
            }
        };
        ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(cb, true);
        // The instance is kept because unregistering needs that same object.
        callbacks.put(activity, cb);
    }

    public void onActivityDestroyed(Activity activity) {
        // remove returns null for activities that were never registered, which guards the cast to
        // FragmentActivity below.
        FragmentManager.FragmentLifecycleCallbacks cb = callbacks.remove(activity);
        if (cb != null) {
            ((FragmentActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(cb);
        }
    }
}
