/*
 * Stand-in for play-services-wallet (not served): Google Pay is a payment service that is not
 * rebuilt here. Its client reports that no payment can be made (see PaymentsClient).
 */
package com.google.android.gms.wallet;

import android.app.Activity;

public final class Wallet {
    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient(options);
    }

    public static final class WalletOptions {
        public final int environment;

        private WalletOptions(int environment) {
            this.environment = environment;
        }

        public static final class Builder {
            private int environment = 1;

            public Builder setEnvironment(int environment) {
                // Accepts any value; the library's setter throws IllegalArgumentException for an
                // unknown environment.
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
