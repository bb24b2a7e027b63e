/*
 * Stand-in for play-services-wallet (not served): how the payment method is tokenized.
 */
package com.google.android.gms.wallet;

import java.util.HashMap;
import java.util.Map;

public class PaymentMethodTokenizationParameters {
    int tokenizationType;
    final Map<String, String> parameters = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final PaymentMethodTokenizationParameters tokenization = new PaymentMethodTokenizationParameters();

        public Builder setPaymentMethodTokenizationType(int type) {
            tokenization.tokenizationType = type;
            return this;
        }

        public Builder addParameter(String name, String value) {
            tokenization.parameters.put(name, value);
            return this;
        }

        public PaymentMethodTokenizationParameters build() {
            return tokenization;
        }
    }
}
