package com.dorrenia.wish.activity.engagementreward.cashout.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The confirm dialog of a cash-out option; the title holds a "$$" placeholder for the amount.
 */
@Parcelize
data class CashOutConfirmModalSpec(
    val title: String,
    val message: String?,
    val buttonConfirm: String?,
    val buttonCancel: String?,
    val currencyCode: String?
) : Parcelable

/**
 * The texts of the dialog that asks for, and then verifies, the payout email.
 */
@Parcelize
data class CashOutEmailModalSpec(
    val title: String?,
    val message: String?,
    val hint: String?,
    val button: String?
) : Parcelable

/**
 * Event ids logged when the confirm dialog shows, is confirmed and is dismissed.
 */
@Parcelize
data class CashOutConfirmModalEvents(
    val impressionToastId: Int?,
    val clickToastId: Int?,
    val dismissToastId: Int?
) : Parcelable

/**
 * Event ids logged when the cash-out page shows, its button is tapped and it is left.
 */
@Parcelize
data class CashOutPageEvents(
    val impressionToastId: Int?,
    val clickToastId: Int?,
    val dismissToastId: Int?
) : Parcelable
