/*
 * Carries four required text specs and flattens them into a Parcel in the fixed order header,
 * title, subtitle, actionText. createFromParcel reads in exactly that order. Swapping a line on
 * one side would hand specs to the wrong fields without any error, because all four have the same
 * type.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class AuctionTitleModel(
        val header: TextSpec,
        val title: TextSpec,
        val subtitle: TextSpec,
        val actionText: TextSpec
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(header, flags)
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(subtitle, flags)
        parcel.writeParcelable(actionText, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuctionTitleModel> {
            // Each read is asserted non-null to match the non-null fields, so a null entry in the
            // parcel throws NullPointerException.
            override fun createFromParcel(parcel: Parcel): AuctionTitleModel = AuctionTitleModel(
                    header = parcel.readParcelable(AuctionTitleModel::class.java.classLoader)!!,
                    title = parcel.readParcelable(AuctionTitleModel::class.java.classLoader)!!,
                    subtitle = parcel.readParcelable(AuctionTitleModel::class.java.classLoader)!!,
                    actionText = parcel.readParcelable(AuctionTitleModel::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<AuctionTitleModel?> = arrayOfNulls(size)
        }
    }
}
