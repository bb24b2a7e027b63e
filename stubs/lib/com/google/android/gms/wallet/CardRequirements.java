/*
 * Stand-in for play-services-wallet (not served): the cards a PaymentDataRequest accepts.
 */
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CardRequirements {
    boolean billingAddressRequired;
    final List<Integer> allowedCardNetworks = new ArrayList<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final CardRequirements requirements = new CardRequirements();

        public Builder setBillingAddressRequired(boolean required) {
            requirements.billingAddressRequired = required;
            return this;
        }

        public Builder addAllowedCardNetworks(Collection<Integer> networks) {
            requirements.allowedCardNetworks.addAll(networks);
            return this;
        }

        /**
         * Builds even with no card network added, which the library's build rejects.
         */
        public CardRequirements build() {
            return requirements;
        }
    }
}
