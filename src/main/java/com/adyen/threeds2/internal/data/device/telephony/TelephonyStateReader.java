/*
 * Reports the mobile data connection state under the key telephonyDataState, reading it from the
 * system TelephonyManager on every call.
 */
package com.adyen.threeds2.internal.data.device.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.adyen.threeds2.internal.device.SdkException;
import com.adyen.threeds2.internal.device.ValueProvider;

/**
 * The mobile data connection state (TelephonyManager.getDataState).
 */
public final class TelephonyStateReader implements ValueProvider {
    @Override
    public Object getValue(final Context context) throws SdkException {
        final TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSystemService returns null where no telephony service exists. That case is reported
        // as NOT_AVAILABLE instead of failing on a null dereference.
        if (telephonyManager == null) {
            throw new SdkException(SdkException.ErrorCode.NOT_AVAILABLE, null);
        }
        // The result is an int state constant from TelephonyManager, returned boxed as an Integer.
        return telephonyManager.getDataState();
    }

    @Override
    public String getKey() {
        return "telephonyDataState";
    }
}
