/*
 * Connects the Sift SDK to activity lifecycle events. Each created activity opens Sift with a
 * config read from string resources and then starts collection. Pausing and resuming follow the
 * activity, and destroying it closes Sift.
 */
package com.dorrenia.wish.application.sift

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dorrenia.home.R
import siftscience.android.Sift

class SiftLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val res = activity.resources
        val accountId = res.getString(R.string.sift_account_id_production)
        val beaconKey = res.getString(R.string.sift_beacon_key_production)
        // This runs for every created activity, not once per process, so the config is rebuilt
        // from resources each time.
        Sift.open(
            activity, Sift.Config.Builder()
                .withAccountId(accountId)
                .withBeaconKey(beaconKey)
                .withServerUrlFormat(res.getString(R.string.sift_server_url_format))
                .build()
        )
        Sift.collect()
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityDestroyed(activity: Activity) {
        // Closes Sift whenever any activity is destroyed, whether or not other activities remain.
        Sift.close()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityPaused(activity: Activity) {
        Sift.pause()
    }

    override fun onActivityResumed(activity: Activity) {
        Sift.resume(activity)
    }
}
