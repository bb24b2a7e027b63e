/*
 * Template for one device check. A subclass supplies an encoded label and detail, a detection test
 * and a severity. toResult turns a positive test into a SecurityWarning whose texts have passed
 * through StringCodec.unscramble.
 */
package com.adyen.threeds2.internal.security;

import android.content.Context;

import com.adyen.threeds2.internal.SecurityWarning;
import com.adyen.threeds2.internal.util.StringCodec;

import sdk.core.model.CheckResult;

/* package-private */
abstract class CheckBase {

    /* package */
    final String decode(String value) {
        return StringCodec.unscramble(value);
    }

    /* package-private */
    abstract String label();

    abstract String detail();

    abstract boolean isDetected(Context context);

    abstract CheckResult.Severity getLevel();

    // Returns null when the condition is not detected.
    /* package-private */
    final SecurityWarning toResult(Context context) {
        if (isDetected(context)) {
            // label() and detail() are read and unscrambled only when the condition is detected.
            return new SecurityWarning(getLabel(), getDetail(), getLevel());
        }
        return null;
    }

    final String getLabel() {
        return decode(label());
    }

    final String getDetail() {
        return decode(detail());
    }
}
