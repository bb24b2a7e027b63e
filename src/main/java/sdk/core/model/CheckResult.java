/*
 * Declares only a nested Severity enum with three levels, ordered from LOW to HIGH.
 */
package sdk.core.model;

/**
 * A finding of the SDK's device security checks.
 */
public interface CheckResult {

    enum Severity { LOW, MEDIUM, HIGH }
}
