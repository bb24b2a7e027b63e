/*
 * Reports whether a package has a process in the foreground, using the system list of running
 * processes. When that list is null, it falls back to the app's own foreground state, but only for
 * the app's own package.
 */
package com.dorrenia.wish.util2;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;

import com.dorrenia.wish.application.AppStateDispatcher;
import com.dorrenia.wish.application.WishApplication;

import java.util.List;

public class ProcessUtils {

    @SuppressLint("NewApi")
    public static boolean isProcessForeground(final String packageName) {
        final ActivityManager activityManager = (ActivityManager) WishApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            // Inspect running process list for a matching foreground process
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Only IMPORTANCE_FOREGROUND counts; visible or background processes are skipped.
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    // A process can carry several packages, so every name in pkgList is compared.
                    for (String installedPackage : process.pkgList) {
                        if (installedPackage.equals(packageName)) {
                            return true;
                        }
                    }
                }
            }
        } else {
            // No process list: if the package is our own, use the app's own foreground state
            if (packageName.equals(WishApplication.getInstance().getPackageName())) {
                return AppStateDispatcher.getInstance().isInForeground();
            }
        }

        // Also reached when the list is null and the package is not this app's.
        return false;
    }
}
