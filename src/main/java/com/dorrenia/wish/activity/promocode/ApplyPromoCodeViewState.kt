/*
 * Immutable snapshot of what the promo-code screen renders, replaced whole by the reducer on each
 * event; the defaults form the state the stream starts from, and JvmName gives Java callers is,
 * has and should getters.
 */
package com.dorrenia.wish.activity.promocode

import com.dorrenia.wish.activity.subscription.SubscriptionActionLockDialogSpec

data class ApplyPromoCodeViewState(
    val promoCode: CharSequence? = null,
    val message: String = "",
    val subtitle: String = "",
    @get:JvmName("isErrored") val errored: Boolean = false,
    @get:JvmName("isLoading") val loading: Boolean = false,
    val deeplinkToProcess: String? = null,
    @get:JvmName("hasUnrecoverableError") val hasUnrecoverableError: Boolean = false,
    @get:JvmName("shouldShowAppliedCommerceCashCodePopup") val shouldShowAppliedCommerceCashCodePopup: Boolean = false,
    val subscriptionDialogSpec: SubscriptionActionLockDialogSpec? = null
)
