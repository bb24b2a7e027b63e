/*
 * Moves a rewards response of coupon rewards, point rewards and a bottom-sheet spec into a Parcel
 * and back. The coupon rewards and the sheet spec are written inline by their own writeToParcel
 * and read by their CREATOR. The point rewards go through writeParcelable, which records the class
 * so readParcelable can find it.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class GetAvailableRewardsResponse(
        val couponRewards: WishAvailableCouponRewards,
        val pointRewards: PointRewards,
        val bottomSheetSpec: AvailableCouponsBottomSheetSpec,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        couponRewards.writeToParcel(dest, 0)
        writeParcelable(pointRewards, flags)
        bottomSheetSpec.writeToParcel(dest, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetAvailableRewardsResponse> = GetAvailableRewardsResponseCreator()
    }

    class GetAvailableRewardsResponseCreator : Parcelable.Creator<GetAvailableRewardsResponse> {
        override fun createFromParcel(source: Parcel) = source.run {
            // Reads must follow the exact write order, because the inline parts carry no type
            // header to realign on.
            GetAvailableRewardsResponse(
                    WishAvailableCouponRewards.CREATOR.createFromParcel(source),
                    readParcelable<PointRewards>(GetAvailableRewardsResponse::class.java.classLoader)!!,
                    AvailableCouponsBottomSheetSpec.CREATOR.createFromParcel(source),
            )
        }

        override fun newArray(size: Int): Array<GetAvailableRewardsResponse?> = arrayOfNulls(size)
    }
}
