/*
 * Stand-in for play-services-wallet (not served): every payment request fails as unavailable, so
 * nothing is ever paid through it.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    private final Wallet.WalletOptions options;

    PaymentsClient(Wallet.WalletOptions options) {
        this.options = options;
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        // A plain ApiException; the library's error carries a resolution that opens the payment
        // sheet.
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }
}
