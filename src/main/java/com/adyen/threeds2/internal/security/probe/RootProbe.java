/*
 * Lets a check ask, given a context, whether the device shows signs of root access.
 */
package com.adyen.threeds2.internal.security.probe;

import android.content.Context;

public interface RootProbe {

    boolean isRooted(Context context);
}
