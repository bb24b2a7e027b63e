/*
 * Callback pair for fragment events, each giving the host activity and the fragment's class rather
 * than the fragment instance.
 */
package tracking.fragment.lifecycle.core;

import android.app.Activity;

/**
 * Told when a fragment of a tracked activity is created or resumed.
 */
public interface FragmentLifecycleListener {
    void onFragmentCreated(Activity activity, Class<?> fragment);

    void onFragmentResumed(Activity activity, Class<?> fragment);
}
