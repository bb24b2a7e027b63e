/*
 * Parcelable bundle of everything the subscription billing sheet renders: its display spec, the
 * cart, the subscription status (PENDING_ACTIVATION unless given), and two optional AchBillingInfo
 * records, one for regular billing and one already on the subscription.
 */
package com.dorrenia.wish.activity.subscription.billing

import android.os.Parcelable
import com.dorrenia.wish.activity.subscription.SubscriptionBillingSpec
import com.dorrenia.wish.activity.subscription.SubscriptionStatus
import com.dorrenia.wish.model.AchBillingInfo
import com.dorrenia.wish.model.SubscriptionCart
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SubscriptionBillingInfo(
    val billingSpec: SubscriptionBillingSpec,
    val cartInfo: SubscriptionCart,
    val subscriptionState: SubscriptionStatus = SubscriptionStatus.PENDING_ACTIVATION,
    val billingInfo: AchBillingInfo?,
    val subscriptionBillingInfo: AchBillingInfo?,
) : Parcelable
