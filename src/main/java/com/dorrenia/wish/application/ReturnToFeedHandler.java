/*
 * Counts started activities from lifecycle events. When the count drops to zero on a stop, it
 * records the time and arms a flag. On the next start, if more than 1,200,000 ms have passed and
 * the config approves the activity, it launches BrowseActivity in a cleared task. If the starting
 * activity's intent carries the ignore extra, it clears that extra instead. The flag is disarmed
 * on every start whether or not the jump happened.
 */
package com.dorrenia.wish.application;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.data.config.AppConfig2;

/**
 * Sends the user back to the browse feed when the app returns after staying in the
 * background for longer than a set time.
 */
public class ReturnToFeedHandler implements ActivityLifecycleDispatcher.ActivityLifecycleListener {

    /**
     * The static instance keeps a strong reference, so the dispatcher's weak reference to this
     * listener stays alive.
     */
    private static ReturnToFeedHandler INSTANCE = new ReturnToFeedHandler();

    /**
     * Armed only when the last started activity stops, and cleared on the next STARTED event.
     */
    private boolean shouldShowFeed;

    private int startedActivityCount;
    /**
     * Stays 0 until the count first reaches zero, so no redirect happens before the app has been
     * fully stopped once.
     */
    private long lastStoppedTime;

    private boolean hasStartedActivities() {
        return startedActivityCount > 0;
    }

    public static ReturnToFeedHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public void onActivityEvent(ActivityLifecycleDispatcher.ActivityLifecycleEvent event,
            Activity activity, Bundle savedInstanceState) {
        if (event == ActivityLifecycleDispatcher.ActivityLifecycleEvent.STARTED) {
            startedActivityCount++;
            if (shouldShowFeed && lastStoppedTime > 0) {
                long currentTime = System.currentTimeMillis();
                // Example: stopped at 1,000,000 ms and started at 2,300,000 ms gives 1,300,000 ms
                // elapsed, which exceeds the limit.
                long timeElapsedSinceLastOnStop = currentTime - lastStoppedTime;

                // 20 minutes
                if (timeElapsedSinceLastOnStop > 1200000L) {
                    if (AppConfig2.getInstance().shouldReturnToFeed(activity)) {
                        if (!activity.getIntent().getBooleanExtra("ExtraIgnoreMainFeedDefaultLoad", false)) {
                            Intent intent = new Intent();
                            intent.setClass(WishApplication.getInstance(), BrowseActivity.class);
                            // Clearing the task makes the browse screen the only activity left.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        } else {
                            // The extra is consumed here, so it skips only one return and a later
                            // return can still redirect.
                            activity.getIntent().putExtra("ExtraIgnoreMainFeedDefaultLoad", false);
                        }
                    }
                }
            }

            shouldShowFeed = false;
        } else if (event == ActivityLifecycleDispatcher.ActivityLifecycleEvent.STOPPED) {
            startedActivityCount--;
            if (!hasStartedActivities()) {
                lastStoppedTime = System.currentTimeMillis();
                shouldShowFeed = true;
            }
        }
    }

    public void register() {
        ActivityLifecycleDispatcher.getInstance().addListener(this);
    }
}
