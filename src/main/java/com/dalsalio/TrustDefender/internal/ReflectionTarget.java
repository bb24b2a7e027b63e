/*
 * Each constant carries the fully qualified class name that ReflectionUtil.findClass loads.
 */
package com.dalsalio.TrustDefender.internal;

/**
 * Platform classes looked up by name, as they may be missing on some devices.
 */
enum ReflectionTarget {
    POINT("android.graphics.Point"),
    WINDOW_MANAGER("android.view.WindowManager");

    final String className;

    ReflectionTarget(String className) {
        this.className = className;
    }
}
