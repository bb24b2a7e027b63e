/*
 * Each lookup turns failure into null, and findMethod and invokeMethod accept null, so a chain
 * such as findMethod(findClass(t), name) needs no checks between its steps.
 */
package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.Method;

import javax.annotation.Nullable;

/**
 * Reflection lookups that give null instead of throwing when a class or method is missing.
 */
class ReflectionUtil {
    private static final String TAG = Logger.tagFor(ReflectionUtil.class);

    @Nullable
    static Class<?> findClass(ReflectionTarget target) {
        try {
            return Class.forName(target.className);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    @Nullable
    static Method findMethod(@Nullable Class<?> type, String name, Class<?>... parameterTypes) {
        if (type == null) {
            return null;
        }
        try {
            // getMethod finds only public methods, inherited ones included.
            return type.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException | SecurityException e) {
            return null;
        }
    }

    /**
     * The method's result, or null when it cannot be called on target (null included).
     */
    @Nullable
    static Object invokeMethod(@Nullable Object target, Method method, Object... args) {
        if (target == null) {
            return null;
        }
        try {
            return method.invoke(target, args);
        } catch (Exception e) {
            Logger.log(TAG, e.toString());
            return null;
        }
    }
}
