/*
 * Lists the subscription states, each tied to a fixed integer through IntValued, for example 6 for
 * ACTIVE.
 */
package com.dorrenia.wish.activity.subscription

import com.dorrenia.wish.util2.EnumUtils.IntValued

enum class SubscriptionStatus(override val value: Int) : IntValued {
    PENDING_ACTIVATION(1),
    CANCELLED(2),
    PENDING_CANCELLATION(3),
    PAYMENT_PROCESSING(4),
    GRACE_PERIOD(5),
    ACTIVE(6),
}
