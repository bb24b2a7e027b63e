/*
 * Builds a fixed set of five checks, runs them all once while constructing, and keeps only the
 * warnings that fired. create switches to the application context. The constructor reads the
 * signature and the two package lists from the argument bundle. getResults returns that same list
 * on every call, so results describe the device at construction time and are never refreshed.
 */
package com.adyen.threeds2.internal.security;

import android.content.Context;

import com.adyen.threeds2.internal.SecurityWarning;
import com.adyen.threeds2.internal.security.probe.DeviceProbe;

import sdk.core.model.CheckResult;
import config.source.bundle.arguments.ArgumentBundle;
import config.source.bundle.keys.BundleKeys;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CheckRunner {

    private final List<CheckResult> checks;

    public static CheckRunner create(Context context, ArgumentBundle config) {
        // Every check receives the application context, not the one passed in.
        Context applicationContext = context.getApplicationContext();
        return new CheckRunner(applicationContext, config);
    }

    private CheckRunner(Context context, ArgumentBundle bundle) {
        this.checks = runChecks(
                context,
                BundleKeys.getString(bundle, BundleKeys.SIGNATURE_KEY),
                BundleKeys.getStringList(bundle, BundleKeys.REQUIRED_PACKAGES_KEY),
                BundleKeys.getStringList(bundle, BundleKeys.FORBIDDEN_PACKAGES_KEY)
        );
    }

    private List<CheckResult> runChecks(Context context,
                                        String signature,
                                        Collection<String> requiredPackages,
                                        Collection<String> forbiddenPackages) {
        List<CheckResult> checks = new ArrayList<>();
        // The order of creation sets the order of warnings in the results.
        List<CheckBase> sources = createChecks(signature, requiredPackages, forbiddenPackages);
        for (CheckBase source : sources) {
            SecurityWarning check = source.toResult(context);
            // toResult returns null for an undetected condition, so a device with no findings
            // yields an empty list.
            if (check != null) {
                checks.add(check);
            }
        }
        return checks;
    }

    private List<CheckBase> createChecks(String signature,
                                         Collection<String> requiredPackages,
                                         Collection<String> forbiddenPackages) {
        List<CheckBase> sources = new ArrayList<>();
        // One DeviceProbe serves all five checks, each seeing it through a narrower interface.
        com.adyen.threeds2.internal.security.probe.DeviceProbe probe = new com.adyen.threeds2.internal.security.probe.DeviceProbe();
        sources.add(new RootCheck(probe));
        // The bundle's signature value becomes PackageCheck's packageName. When it is null, that
        // check skips the signature comparison.
        sources.add(new PackageCheck(signature, requiredPackages, forbiddenPackages, probe));
        sources.add(new EmulatorCheck(probe));
        sources.add(new DebuggerCheck(probe));
        sources.add(new ApiLevelCheck(probe));
        return sources;
    }

    public List<CheckResult> getResults() {
        return checks;
    }
}
