/*
 * Stand-in for PayPal's device-data collector (Magnes), whose jar inside the served data-collector AAR
 * the build leaves out: it posts device data to PayPal's risk servers at addresses fixed in it, with
 * no setting to point it elsewhere. Only what the served PayPalDataCollector calls: once set up, it
 * answers a client metadata id (the one the caller gives, else a new one); it collects and sends
 * nothing.
 */
package lib.android.paypal.com.magnessdk;

import android.content.Context;

import java.util.HashMap;
import java.util.UUID;

public final class MagnesSDK {
    private static final MagnesSDK INSTANCE = new MagnesSDK();
    private MagnesSettings settings;

    public static MagnesSDK getInstance() {
        return INSTANCE;
    }

    public MagnesSettings setUp(MagnesSettings settings) {
        this.settings = settings;
        return settings;
    }

    /** The metadata id for this payment: the caller's (a pairing id), else a new one. */
    public MagnesResult collectAndSubmit(Context context, String clientMetadataId, HashMap<String, String> additionalData)
            throws InvalidInputException {
        if (settings == null) {
            throw new InvalidInputException("MagnesSDK.setUp was not called");
        }
        String id = clientMetadataId == null || clientMetadataId.isEmpty()
                ? UUID.randomUUID().toString().replace("-", "") : clientMetadataId;
        return new MagnesResult(id);
    }
}
