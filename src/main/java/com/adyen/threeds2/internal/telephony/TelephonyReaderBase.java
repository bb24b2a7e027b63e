/*
 * Base for the telephony readers. It supplies a single-entry key list through getKeys and a shared
 * getTelephonyManager helper that each subclass calls from its read method.
 */
package com.adyen.threeds2.internal.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.adyen.threeds2.internal.device.info.InfoCollector;
import com.adyen.threeds2.internal.device.SdkException;

import encoded.strings.StringDecoder;

import java.util.Collections;
import java.util.List;

abstract class TelephonyReaderBase extends InfoCollector {

    @Override protected List<String> getKeys() {
        return Collections.singletonList(StringDecoder.decode(483));
    }

    TelephonyManager getTelephonyManager(Context context) throws SdkException {
        // The system service is looked up by its decoded name and cast to TelephonyManager.
        final String tm = StringDecoder.decode(484);
        final TelephonyManager telephonyManager = (TelephonyManager) context
            .getSystemService(tm);

        if (telephonyManager == null) {
            // A null service means telephony is unavailable, so subclasses never receive null and
            // report NOT_AVAILABLE instead.
            throw new SdkException(SdkException.ErrorCode.NOT_AVAILABLE,null);
        }

        return telephonyManager;
    }
}
