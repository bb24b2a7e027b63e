/*
 * Static helpers over the PackageManager. One reads this app's signing signatures, and two scan
 * the full installed-package list for an exact name or a name prefix.
 */
package com.adyen.threeds2.internal.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.util.Collection;
import java.util.List;

/**
 * Package-manager queries of the security checks.
 */
public final class PackageUtil {

    private PackageUtil() {}

    /**
     * The signatures of this app, or null when they can't be read.
     */
    @SuppressWarnings("deprecation")
    public static Signature[] getSignatures(Context context) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is of this app's own package name, yet callers must still handle the null
            // returned here.
            return null;
        }
    }

    /**
     * Whether an installed package has one of the given names.
     */
    public static boolean hasInstalledPackage(Context context, Collection<String> names) {
        // Each call fetches the whole installed list again, and an empty names collection gives
        // false.
        for (PackageInfo info : installedPackages(context)) {
            if (names.contains(info.packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether an installed package name starts with one of the given prefixes.
     */
    public static boolean hasInstalledHookPackage(Context context, Collection<String> prefixes) {
        for (PackageInfo info : installedPackages(context)) {
            // Every package is tried against every prefix, so the cost grows as packages times
            // prefixes, and the first match ends both loops. Because only startsWith is checked,
            // the prefix "com.x" also matches "com.xy".
            for (String prefix : prefixes) {
                if (info.packageName.startsWith(prefix)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<PackageInfo> installedPackages(Context context) {
        // Flag 0 asks for no extra package details, since the callers above read only packageName.
        return context.getPackageManager().getInstalledPackages(0);
    }
}
