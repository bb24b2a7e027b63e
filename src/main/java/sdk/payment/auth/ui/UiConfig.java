package sdk.payment.auth.ui;

/**
 * UI settings of the challenge screens; the return type of threeds.challenge.ConfigProvider.
 */
public class UiConfig {
}
