/*
 * Reports a high-severity warning when the probe judges from build properties that the app runs on
 * an emulator.
 */
package com.adyen.threeds2.internal.security;

import android.content.Context;

import com.adyen.threeds2.internal.security.probe.EmulatorProbe;

import app.device.StringDecoder;

import sdk.core.model.CheckResult;

final class EmulatorCheck extends CheckBase {

    private final EmulatorProbe probe;

    static {
        StringDecoder.decode(798);
        StringDecoder.decode(799);
    }

    EmulatorCheck(EmulatorProbe probe) {
        this.probe = probe;
    }

    @Override
    String label() {
        return StringDecoder.decode(796);
    }

    @Override
    boolean isDetected(Context context) {
        // The context is unused: emulator detection reads only static Build fields.
        return probe.isEmulator();
    }

    @Override
    String detail() {
        return StringDecoder.decode(797);
    }

    @Override
    CheckResult.Severity getLevel() {
        return CheckResult.Severity.HIGH;
    }
}
