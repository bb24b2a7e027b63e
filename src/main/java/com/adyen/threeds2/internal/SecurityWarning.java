/*
 * An immutable record of one security-check result, exposed as a CheckResult. Its label, detail
 * and severity are set at construction and never change afterwards.
 */
package com.adyen.threeds2.internal;

import sdk.core.model.CheckResult;

/**
 * One security-check finding: what was found, its detail and how severe it is.
 */
public final class SecurityWarning implements CheckResult {

    private final String label;
    private final String detail;
    private final Severity severity;

    public SecurityWarning(String label, String detail, Severity severity) {
        this.label = label;
        this.detail = detail;
        this.severity = severity;
    }
}
