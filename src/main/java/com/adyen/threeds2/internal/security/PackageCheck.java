/*
 * Folds every probe test into one high-severity warning. It fires if the device is rooted,
 * debugged or emulated, or has a hook or listed package installed. When a package name is set, it
 * also fires if no app signature matches that name.
 */
package com.adyen.threeds2.internal.security;

import android.content.Context;

import com.adyen.threeds2.internal.security.probe.ProbeSuite;

import app.device.StringDecoder;

import sdk.core.model.CheckResult;

import java.util.Collection;

final class PackageCheck extends CheckBase {

    private final ProbeSuite probe;

    private final String packageName;

    private final Collection<String> requiredPackages;

    private final Collection<String> forbiddenPackages;

    static {
        StringDecoder.decode(806);
        StringDecoder.decode(807);
    }

    PackageCheck(String packageName,
                 Collection<String> requiredPackages,
                 Collection<String> forbiddenPackages,
                 ProbeSuite probe) {
        this.packageName = packageName;
        this.requiredPackages = requiredPackages;
        this.forbiddenPackages = forbiddenPackages;
        this.probe = probe;
    }

    @Override
    String label() {
        return StringDecoder.decode(804);
    }

    @Override
    boolean isDetected(Context context) {
        // Tests run in order and stop at the first hit, so the later package scans and the digest
        // are skipped once an earlier test fires.
        if (probe.isRooted(context)) {
            return true;
        } else if (probe.isDebugged(context)) {
            return true;
        } else if (probe.isEmulator()) {
            return true;
        } else if (probe.hasHookPackage(context, forbiddenPackages)) {
            return true;
        } else if (probe.hasPackage(context, requiredPackages)) {
            // A hit from the given list or from the built-in tool list counts as detection here.
            return true;
        } else {
            // A null packageName makes this last step report nothing. Otherwise it fires whenever
            // hasSignature finds no match, including when the app has no signatures at all.
            return packageName != null && !probe.hasSignature(context, packageName);
        }
    }

    @Override
    String detail() {
        return StringDecoder.decode(805);
    }

    @Override
    CheckResult.Severity getLevel() {
        return CheckResult.Severity.HIGH;
    }
}
