package f.a.b;

import android.content.Context;

import com.adyen.threeds2.exception.SDKRuntimeException;
import com.adyen.threeds2.internal.SdkConfig;
import com.adyen.threeds2.internal.error.SdkErrors;
import com.adyen.threeds2.internal.util.LocaleUtils;

import config.source.bundle.arguments.ArgumentBundle;
import config.source.bundle.keys.BundleKeys;
import f.a.b.o.UiCustomization;

/**
 * The 3DS2 service: initialized with the directory server's configuration and the challenge
 * screen's look, it creates transactions.
 */
public final class ThreeDS2Service {

    public static final ThreeDS2Service INSTANCE = new ThreeDS2Service();

    private Context context;
    private ArgumentBundle config;
    private UiCustomization uiCustomization;

    private ThreeDS2Service() {}

    /**
     * Initializes (again) with the given configuration.
     */
    public synchronized void initialize(Context context, ArgumentBundle config, String locale, UiCustomization uiCustomization) {
        if (context == null || config == null) {
            throw new SDKRuntimeException("context and configuration are required", null);
        }
        LocaleUtils.validate(locale);
        this.context = context.getApplicationContext();
        this.config = config;
        this.uiCustomization = uiCustomization;
    }

    /**
     * @param directoryServerId the configured directory server's id, or null for it; another id is refused
     * @param messageVersion protocol version to use; null for the SDK's first supported one
     */
    public synchronized Transaction createTransaction(String directoryServerId, String messageVersion) {
        if (config == null) {
            throw new SDKRuntimeException("not initialized", null);
        }
        if (directoryServerId != null && !directoryServerId.equals(BundleKeys.getString(config, BundleKeys.SYSTEM_NAME))) {
            throw SdkErrors.INVALID_SYSTEM_NAME.create();
        }
        return new Transaction(context, config, uiCustomization,
                messageVersion != null ? messageVersion : SdkConfig.getSupportedVersions().get(0));
    }

    /**
     * Releases the configuration; createTransaction needs a new initialization afterwards.
     */
    public synchronized void cleanup(Context context) {
        this.context = null;
        this.config = null;
        this.uiCustomization = null;
    }
}
