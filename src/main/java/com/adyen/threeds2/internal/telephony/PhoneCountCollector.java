package com.adyen.threeds2.internal.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

/**
 * Collects the number of phones available.
 */
public final class PhoneCountCollector extends TelephonyReaderBase {


    @Override
    public String getKey() {
        // The phone count is stored under this key only when collection succeeds. Below API 23,
        // NOT_AVAILABLE is raised instead.
        return StringDecoder.decode(502);
    }

    @Override
    @SuppressLint("MissingPermission")
    protected Object collectValue(final Context context) throws SdkException {
        // Calls the guarded reader, so this path never reaches getPhoneCount() on a release where
        // it does not exist.
        return getPhoneCount2(context);
    }

    /**
     * Returns the number of phones available.
     * <p> We need 23 here because {@link android.telephony.TelephonyManager#getPhoneCount()} is available from
     * {@link android.os.Build.VERSION_CODES#M 23}
     *
     * @param context The context.
     * @return The number of phones available.
     */
    @SuppressLint("MissingPermission")
    protected Integer getPhoneCount2(final Context context) throws SdkException {
        // TelephonyManager.getPhoneCount() exists only from API 23 (M). Calling it on API 22 or
        // lower would fail at runtime, so the method stops here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // A null cause marks this as "not available on this platform" rather than as a wrapped
            // failure.
            throw new SdkException(SdkException.ErrorCode.NOT_AVAILABLE, null);
        }
        return getTelephonyManager(context).getPhoneCount();
    }
}
