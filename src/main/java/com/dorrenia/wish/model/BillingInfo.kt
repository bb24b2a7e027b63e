package com.dorrenia.wish.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The card a Wish Saver subscription is billed to, as its details page shows it (brand and last
 * four digits).
 */
@Parcelize
data class BillingInfo(
    val brand: String?,
    val lastFour: String?
) : Parcelable
