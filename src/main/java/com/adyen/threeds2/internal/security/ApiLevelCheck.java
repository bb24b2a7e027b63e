/*
 * Reports a high-severity warning when the device's API level is below 16. It asks the probe
 * through its ApiLevelProbe view, and CheckBase unscrambles the encoded label and detail.
 */
package com.adyen.threeds2.internal.security;

import android.content.Context;

import com.adyen.threeds2.internal.security.probe.ApiLevelProbe;

import app.device.StringDecoder;

import sdk.core.model.CheckResult;

final class ApiLevelCheck extends CheckBase {

    private final ApiLevelProbe probe;

    static {
        StringDecoder.decode(802);
        StringDecoder.decode(803);
    }

    ApiLevelCheck(ApiLevelProbe probe) {
        this.probe = probe;
    }

    @Override
    String label() {
        return StringDecoder.decode(800);
    }

    @Override
    boolean isDetected(Context context) {
        // Negated because the warning is for old platforms: SDK_INT 15 gives true, while SDK_INT
        // 16 passes because isAtLeast compares with >=.
        return !probe.isAtLeast(16);
    }

    @Override
    String detail() {
        return StringDecoder.decode(801);
    }

    @Override
    CheckResult.Severity getLevel() {
        return CheckResult.Severity.HIGH;
    }
}
