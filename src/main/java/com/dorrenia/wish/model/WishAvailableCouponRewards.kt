/*
 * Wraps a list of redeemable rewards and parcels it as a count followed by each reward written
 * with writeParcelable. createFromParcel reads the rewards back with readParcelable in a loop
 * driven by that count.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class WishAvailableCouponRewards(
    val redeemableRewards: List<RedeemableReward>
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(output: Parcel, flags: Int) {
        // The count comes first so the reader knows how many entries to read; an empty list writes
        // only 0.
        output.writeInt(redeemableRewards.size)
        redeemableRewards.forEach { output.writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<WishAvailableCouponRewards> {
        override fun createFromParcel(input: Parcel): WishAvailableCouponRewards {
            val size = input.readInt()
            // Elements are typed as nullable because readParcelable returns a nullable value; the
            // list is pre-sized from the count.
            val redeemableRewards = ArrayList<RedeemableReward?>(size)
            for (i in 0 until size) {
                redeemableRewards += input.readParcelable<RedeemableReward>(
                    WishAvailableCouponRewards::class.java.classLoader
                )
            }

            // Entries are kept as read, including null ones, so the list keeps its parcelled size
            @Suppress("UNCHECKED_CAST")
            return WishAvailableCouponRewards(
                redeemableRewards = redeemableRewards as List<RedeemableReward>
            )
        }

        override fun newArray(size: Int): Array<WishAvailableCouponRewards?> {
            return arrayOfNulls(size)
        }
    }
}
