package com.adyen.threeds2.internal.device;

import android.content.Context;

import app.device.StringDecoder;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Collects the mobile advertising ID.
 */
public final class AdvertisingIdProvider implements ValueProvider {
    /**
     * Unlike InfoCollector subclasses, no permission check runs before this lookup.
     */
    @Override
    public Object getValue(final Context context) throws SdkException {
        return fetchAdvertisingId(context);
    }

    /**
     * @param context context for access to system services
     * @return mobile advertising id
     * @throws SdkException on error determining advertising ID.
     */
    public String fetchAdvertisingId(Context context) throws SdkException {
        // Any Throwable, including errors such as a missing class, becomes an UNAVAILABLE
        // SdkException, so callers only handle SdkException.
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (Throwable e) {
            throw new SdkException(SdkException.ErrorCode.UNAVAILABLE, e);
        }
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(411);
    }
}
