/*
 * Stand-in for play-services-wallet (not served): the request handed to loadPaymentData.
 */
package com.google.android.gms.wallet;

public class PaymentDataRequest {
}
