/*
 * Reports a medium-severity warning when the probe finds a debugger. This is the only check among
 * these five whose level is below HIGH.
 */
package com.adyen.threeds2.internal.security;

import android.content.Context;

import com.adyen.threeds2.internal.security.probe.DebuggerProbe;

import app.device.StringDecoder;

import sdk.core.model.CheckResult;

final class DebuggerCheck extends CheckBase {

    private final com.adyen.threeds2.internal.security.probe.DebuggerProbe probe;

    static {
        StringDecoder.decode(790);
        StringDecoder.decode(791);
    }

    DebuggerCheck(com.adyen.threeds2.internal.security.probe.DebuggerProbe probe) {
        this.probe = probe;
    }

    @Override
    String label() {
        return StringDecoder.decode(788);
    }

    @Override
    boolean isDetected(Context context) {
        // With the DeviceProbe that CheckRunner passes, this also fires for a hook class on the
        // call stack or for a debuggable app build, not only for an attached debugger.
        return probe.isDebugged(context);
    }

    @Override
    String detail() {
        return StringDecoder.decode(789);
    }

    @Override
    CheckResult.Severity getLevel() {
        return CheckResult.Severity.MEDIUM;
    }
}
