/*
 * Reports the screen width and height in pixels by calling Display methods looked up through
 * reflection, so a lookup that fails only removes one source of the answer. The static block
 * resolves those methods once. The constructor then gets the default display from the window
 * service and caches a real-size Point, but only when both of its sides are non-zero. getWidth and
 * getHeight try the cached size, the raw dimension, getSize and the plain getter, in that order,
 * and return 0 when no display was obtained or no source answers.
 */
package com.dalsalio.TrustDefender.internal;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

class DisplayDimensions extends ReflectionUtil {
    private static final String TAG = Logger.tagFor(DisplayDimensions.class);
    @Nullable
    private static final Method getWidthMethod;
    @Nullable
    private static final Method getHeightMethod;
    @Nullable
    private static final Method getDefaultDisplayMethod;
    @Nullable
    private static final Class<?> pointClass = findClass(ReflectionTarget.POINT);
    @Nullable
    private static final Class<?> windowManagerClass = findClass(ReflectionTarget.WINDOW_MANAGER);
    @Nullable
    private static Method getSizeMethod;
    @Nullable
    private static Method getRealSizeMethod;
    @Nullable
    private static Method getRawWidthMethod;
    @Nullable
    private static Method getRawHeightMethod;
    private Display display;
    @Nullable
    private Point size;

    static {
        getWidthMethod = findMethod(Display.class, "getWidth");
        getHeightMethod = findMethod(Display.class, "getHeight");
        getDefaultDisplayMethod = findMethod(windowManagerClass, "getDefaultDisplay");
        // The four Point-based lookups are tried only when the Point class was found. Otherwise
        // all four stay null and the getters skip those steps.
        if (pointClass != null) {
            getSizeMethod = findMethod(Display.class, "getSize", Point.class);
            getRealSizeMethod = findMethod(Display.class, "getRealSize", Point.class);
            getRawWidthMethod = findMethod(Display.class, "getRawWidth", Point.class);
            getRawHeightMethod = findMethod(Display.class, "getRawHeight", Point.class);
        } else {
            getRawHeightMethod = null;
            getRawWidthMethod = null;
            getRealSizeMethod = null;
            getSizeMethod = null;
        }
    }

    DisplayDimensions(@Nonnull final Variables.AppContextHolder contextHolder) {
        if (getDefaultDisplayMethod != null) {
            try {
                // A SecurityException is ignored and any other exception is logged. In both cases
                // display stays null, so both getters return 0.
                final Object o = contextHolder.context.getSystemService(Context.WINDOW_SERVICE);
                if (o != null && o instanceof WindowManager) {
                    display = ((WindowManager) o).getDefaultDisplay();
                }
            } catch (SecurityException e) {
                /* fail silently */
            } catch (Exception e) {
                Logger.log(TAG, e.toString());
            }
        }
        if (pointClass != null && getRealSizeMethod != null) {
            Point point = new Point();
            invokeMethod(display, getRealSizeMethod, point);
            // A zero on either side counts as no usable size. size then stays null and each getter
            // falls back to its per-call lookups.
            if (point.x != 0 && point.y != 0) {
                size = point;
            }
        }
    }

    final int getWidth() {
        if (display == null) {
            return 0;
        }

        // (probably) return the full screen size
        if (size != null) {
            return size.x;
        }

        int ret = 0;

        if (getRawWidthMethod != null) {
            Number rawWidth = (Integer) invokeMethod(display, getRawWidthMethod);
            if (rawWidth != null) {
                ret = rawWidth.intValue();
            }
        }

        // A null result or a raw width of 0 counts as no answer, and control moves on to getSize.
        if (ret != 0) {
            return ret;
        }

        // fall back to getSize, then to getWidth
        if (getSizeMethod != null) {
            // Unlike the raw path, this result is returned even when it is 0. The plain getWidth
            // call is therefore reached only when getSize was not found.
            Point point = new Point();
            invokeMethod(display, getSizeMethod, point);
            return point.x;
        }
        if (getWidthMethod != null) {
            Number width = (Integer) invokeMethod(display, getWidthMethod);
            if (width != null) {
                return width.intValue();
            }
        }

        return 0;
    }

    final int getHeight() {
        if (display == null) {
            return 0;
        }

        // (probably) return the full screen size
        if (size != null) {
            return size.y;
        }

        int ret = 0;

        if (getRawHeightMethod != null) {
            Number rawHeight = (Integer) invokeMethod(display, getRawHeightMethod);
            if (rawHeight != null) {
                ret = rawHeight.intValue();
            }
        }

        // A raw height of 0 or null falls through in the same way as in getWidth.
        if (ret != 0) {
            return ret;
        }

        // fall back to getSize, then to getHeight
        if (getSizeMethod != null) {
            Point p = new Point();
            invokeMethod(display, getSizeMethod, p);
            return p.y;
        }
        if (getHeightMethod != null) {
            Number height = (Integer) invokeMethod(display, getHeightMethod);
            if (height != null) {
                return height.intValue();
            }
        }

        return 0;
    }
}
