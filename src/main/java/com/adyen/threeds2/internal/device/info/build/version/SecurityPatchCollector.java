package com.adyen.threeds2.internal.device.info.build.version;

import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.SdkException;
import com.adyen.threeds2.internal.device.ValueProvider;

import app.device.StringDecoder;

public class SecurityPatchCollector implements ValueProvider {

    @Override
    public Object getValue(Context context) throws SdkException {
        return getSecurityPatch(context);
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(410);
    }

    /**
     * Returns the user-visible security patch level.
     * @param context {@linkplain android.content.Context android context}
     * @return {@linkplain android.os.Build.VERSION#SECURITY_PATCH security patch level}
     * @throws SdkException if API level is less than 23
     */
    public String getSecurityPatch(Context context) throws SdkException {
        // SECURITY_PATCH exists only from API 23, so older levels report UNSUPPORTED rather than
        // null.
        if (Build.VERSION.SDK_INT < 23) {
            throw new SdkException(SdkException.ErrorCode.UNSUPPORTED, null);
        }
        return Build.VERSION.SECURITY_PATCH;
    }
}
