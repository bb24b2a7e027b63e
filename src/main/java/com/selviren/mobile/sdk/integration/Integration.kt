package com.selviren.mobile.sdk.integration

/**
 * SDK Integration that will use corresponding functionality.
 *
 * @property identifier The internal identifier of this integration.
 * @property displayName The name of the integration that will be displayed when integrated.
 * @property sandbox Boolean to indicate whether to run against sandbox cluster.
 */
sealed class Integration(val identifier: String, val displayName: String, val sandbox: Boolean) {
    /**
     * The identifier and display name are fixed for this integration; only sandbox varies per
     * instance.
     */
    class PaymentsIntegration(sandbox: Boolean) :
        Integration(identifier = "payments", displayName = "Payment SDK", sandbox = sandbox)

}
