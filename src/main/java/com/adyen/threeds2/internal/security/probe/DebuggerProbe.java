/*
 * Lets a check ask, given a context, whether the app is being debugged.
 */
package com.adyen.threeds2.internal.security.probe;

import android.content.Context;

public interface DebuggerProbe {

    boolean isDebugged(Context context);
}
