/*
 * Parcelable model of the earnings center screen. The summary section must always be present,
 * while the invite section, the referral section and the cashout details may each be null.
 */
package com.dorrenia.wish.activity.engagementreward.earningscenter.spec

import android.os.Parcelable
import com.dorrenia.wish.activity.engagementreward.cashout.payment.CashoutDetails
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EarningsCenterSpec(
    val inviteSectionSpec: EarningsCenterSectionInviteSpec?,
    val referralSectionSpec: EarningsCenterSectionReferralSpec?,
    val summarySectionSpec: EarningsCenterSectionSummarySpec,
    val cashoutSpec: CashoutDetails?
) : Parcelable
