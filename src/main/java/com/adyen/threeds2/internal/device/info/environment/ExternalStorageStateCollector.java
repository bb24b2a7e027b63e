package com.adyen.threeds2.internal.device.info.environment;

import android.content.Context;
import android.os.Environment;

import com.adyen.threeds2.internal.device.ValueProvider;

import app.device.StringDecoder;

public class ExternalStorageStateCollector implements ValueProvider {

    @Override
    public Object getValue(Context context) {
        return getExternalStorageState(context);
    }

    /**
     * Returns the current state of the primary external storage.
     * @param context {@linkplain android.content.Context android context}
     * @return External storage state
     */
    public String getExternalStorageState(Context context) {
        // The context is unused. The result is one of the Environment MEDIA_ state strings.
        return Environment.getExternalStorageState();
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(445);
    }
}
