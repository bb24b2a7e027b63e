package f.a.b;

import android.content.Context;

import com.adyen.threeds2.exception.SDKRuntimeException;
import com.adyen.threeds2.internal.SdkConfig;
import com.adyen.threeds2.internal.util.LocaleUtils;

import config.source.bundle.arguments.ArgumentBundle;
import f.a.b.o.i_2;

/**
 * The 3DS2 service: initialized with the directory server's configuration and the challenge
 * screen's look, it creates transactions.
 */
public final class l {

    public static final l a_5 = new l();

    private Context context;
    private ArgumentBundle config;
    private i_2 uiCustomization;

    private l() {}

    /**
     * Initializes (again) with the given configuration.
     */
    public synchronized void a(Context context, ArgumentBundle config, String locale, i_2 uiCustomization) {
        if (context == null || config == null) {
            throw new SDKRuntimeException("context and configuration are required", null);
        }
        LocaleUtils.validate(locale);
        this.context = context.getApplicationContext();
        this.config = config;
        this.uiCustomization = uiCustomization;
    }

    /**
     * @param messageVersion protocol version to use; null for the SDK's first supported one
     */
    public synchronized m createTransaction(String directoryServerId, String messageVersion) {
        if (config == null) {
            throw new SDKRuntimeException("not initialized", null);
        }
        return new m(context, config, uiCustomization,
                messageVersion != null ? messageVersion : SdkConfig.getSupportedVersions().get(0));
    }

    /**
     * Releases the configuration; createTransaction needs a new initialization afterwards.
     */
    public synchronized void b(Context context) {
        this.context = null;
        this.config = null;
        this.uiCustomization = null;
    }
}
