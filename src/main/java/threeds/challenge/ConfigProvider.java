/*
 * Exposes getConfig, which throws a NullPointerException on every call instead of returning a
 * UiConfig.
 */
package threeds.challenge;

import sdk.payment.auth.ui.UiConfig;

public class ConfigProvider {

    public UiConfig getConfig() {
        throw null;
    }
}
