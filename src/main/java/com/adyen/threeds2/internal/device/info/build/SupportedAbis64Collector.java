package com.adyen.threeds2.internal.device.info.build;

import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.SdkException;
import com.adyen.threeds2.internal.device.ValueProvider;

import app.device.StringDecoder;

import org.json.JSONArray;

/**
 * Reports the 64 bit ABIs as a JSON array, keeping the platform's order.
 */
public class SupportedAbis64Collector implements ValueProvider {

    @Override
    public Object getValue(Context context) throws SdkException {
        return getSupportedAbis64(context);
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(408);
    }

    /**
     * Returns an ordered list of 64 bit ABIs supported by this device.
     * @param context {@linkplain android.content.Context android context}
     * @return {@linkplain org.json.JSONArray JSONArray}, empty if no 64 bit ABIs are supported
     * @throws SdkException if API level is less than 21
     */
    public JSONArray getSupportedAbis64(Context context) throws SdkException {
        // SUPPORTED_64_BIT_ABIS exists only from API 21. Older levels get UNSUPPORTED, while an
        // empty array means no 64 bit ABI, as on a 32 bit only device.
        if (Build.VERSION.SDK_INT < 21) {
            throw new SdkException(SdkException.ErrorCode.UNSUPPORTED, null);
        }
        JSONArray result = new JSONArray();
        String[] abis = Build.SUPPORTED_64_BIT_ABIS;
        if (abis != null) {
            for (String abi : abis) {
                result.put(abi);
            }
        }
        return result;
    }
}
