/*
 * Lets a check ask, without a context, whether the app runs on an emulator.
 */
package com.adyen.threeds2.internal.security.probe;

public interface EmulatorProbe {

    boolean isEmulator();
}
