package com.dorrenia.wish.api.service.commerce

/**
 * Only requiresAction has a default, so every other field must be passed on construction.
 */
data class InitiateStripePaymentServiceResponse(
    // id of the transaction from initiate call
    val transactionId: String,
    // flag for if further payment action is required
    val requiresAction: Boolean = false,
    // payment intent client secret
    val paymentIntentClientSecret: String?,
    // payment method id
    val paymentMethodId: String?,
    // stripe account
    val stripeAccount: String?
)
