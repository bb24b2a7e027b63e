/*
 * Reports a high-severity warning when the probe finds signs of root: hook classes on the stack,
 * matching build tags, an existing file at a listed path, or a listed installed package.
 */
package com.adyen.threeds2.internal.security;

import android.content.Context;

import com.adyen.threeds2.internal.security.probe.RootProbe;

import app.device.StringDecoder;

import sdk.core.model.CheckResult;

final class RootCheck extends CheckBase {

    private final RootProbe probe;

    static {
        StringDecoder.decode(794);
        StringDecoder.decode(795);
    }

    RootCheck(RootProbe probe) {
        this.probe = probe;
    }

    @Override
    String label() {
        return StringDecoder.decode(792);
    }

    @Override
    boolean isDetected(Context context) {
        return probe.isRooted(context);
    }

    @Override
    String detail() {
        return StringDecoder.decode(793);
    }

    @Override
    CheckResult.Severity getLevel() {
        return CheckResult.Severity.HIGH;
    }
}
