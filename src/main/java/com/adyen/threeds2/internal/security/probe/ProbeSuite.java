/*
 * Combines the debugger, root and emulator tests with signature and installed-package lookups, so
 * PackageCheck can run them all through one probe.
 */
package com.adyen.threeds2.internal.security.probe;

import android.content.Context;

import java.util.Collection;

public interface ProbeSuite extends DebuggerProbe, RootProbe, EmulatorProbe {

    boolean hasSignature(Context context, String signature);

    boolean hasPackage(Context context, Collection<String> packages);

    boolean hasHookPackage(Context context, Collection<String> packages);
}
