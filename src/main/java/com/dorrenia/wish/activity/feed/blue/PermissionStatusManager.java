/*
 * Records, for fine location, whether Android says a permission rationale should be shown before
 * and after a permission request, and turns that pair into a denied flag. One lazily created
 * shared instance holds the state. Callers must run capturePermissionBefore, then
 * capturePermissionAfter, then isCurrentLocationDenied; asking too early reports an exception and
 * answers denied.
 */
package com.dorrenia.wish.activity.feed.blue;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.dorrenia.wish.logging.CrashReporter;

public class PermissionStatusManager {
    /**
     * Created on the first getInstance call; every caller shares the same flags.
     */
    private static PermissionStatusManager instance;
    /**
     * preSet and postSet track which captures have run since the last before-capture.
     */
    private boolean preSet;
    private boolean postSet;
    /**
     * Both hold shouldShowRequestPermissionRationale results, not whether the permission is
     * granted.
     */
    private boolean permissionBefore;
    private boolean permissionAfter;

    // Get the PermissionStatusManager instance
    public static PermissionStatusManager getInstance() {
        if (instance == null) {
            instance = new PermissionStatusManager();
        }
        return instance;
    }

    public boolean isCurrentLocationDenied() {
        // A missing capture counts as denied, for example calling this right after
        // capturePermissionBefore, which clears postSet.
        if (!preSet || !postSet) {
            CrashReporter.INSTANCE.reportException(new Exception("PermissionStatusManager used improperly! Pre and Post conditions not set correctly"));
            return true;
        }

        //      permission state before / permission state after / is denied
        // case | pre                / post                / denied?
        // 1    | denied             / denied              / true
        // 2    | denied             / granted             / false
        // 3    | granted            / denied              / true
        // 4    | granted            / granted             / false
        if (!permissionBefore && !permissionAfter) {
            // Across the four branches the answer is the negation of permissionAfter: before true
            // and after false gives true; before false and after true gives false.
            return true;
        }
        if (!permissionBefore && permissionAfter) {
            return false;
        }
        if (permissionBefore && !permissionAfter) {
            return true;
        }
        if (permissionBefore && permissionAfter) {
            return false;
        }

        //We should never reach here, if we do, then something has gone very wrong
        CrashReporter.INSTANCE.reportException(new Exception("Impossible case hit in PermissionStatusManager! This cannot happen!"));
        return false;
    }

    public void capturePermissionAfter(Activity currentActivity) {
        // Must follow capturePermissionBefore; setting postSet here is what lets
        // isCurrentLocationDenied answer.
        this.permissionAfter = ActivityCompat.shouldShowRequestPermissionRationale(currentActivity, Manifest.permission.ACCESS_FINE_LOCATION);
        this.postSet = true;
    }

    public void capturePermissionBefore(Activity currentActivity) {
        this.permissionBefore = ActivityCompat.shouldShowRequestPermissionRationale(currentActivity, Manifest.permission.ACCESS_FINE_LOCATION);
        this.preSet = true;
        // Clearing postSet forces a fresh after-capture for each request, so an after value from
        // an earlier round is never paired with this before value.
        this.postSet = false;
    }
}
