package com.adyen.threeds2.internal.device.info.build.version;

import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.SdkException;
import com.adyen.threeds2.internal.device.ValueProvider;

import app.device.StringDecoder;

public class SdkPreviewVersionCollector implements ValueProvider {

    @Override
    public Object getValue(Context context) throws SdkException {
        return getSdkPreviewVersion(context);
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(409);
    }

    /**
     * Returns the developer preview revision of a prerelease SDK.
     * @param context {@linkplain android.content.Context android context}
     * @return the developer preview revision
     * @throws SdkException if API level is less than 23
     */
    public Integer getSdkPreviewVersion(Context context) throws SdkException {
        // PREVIEW_SDK_INT exists only from API 23. On a release build it is 0, so a nonzero value
        // marks a prerelease.
        if (Build.VERSION.SDK_INT < 23) {
            throw new SdkException(SdkException.ErrorCode.UNSUPPORTED, null);
        }
        return Build.VERSION.PREVIEW_SDK_INT;
    }
}
