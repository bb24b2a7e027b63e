/*
 * Lets a check ask whether the platform meets a minimum API level.
 */
package com.adyen.threeds2.internal.security.probe;

public interface ApiLevelProbe {

    boolean isAtLeast(int apiLevel);
}
