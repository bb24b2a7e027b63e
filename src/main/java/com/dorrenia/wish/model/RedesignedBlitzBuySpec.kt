/*
 * Pairs a required BlitzBuyInfo with an optional angle and an optional view description, and
 * serializes them to a Parcel. blitzBuyInfo goes through writeParcelable, which records its class
 * so the reader can locate its creator through a class loader. angle and viewInfo each get a 1/0
 * presence flag, followed by the value only when it is present.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class RedesignedBlitzBuySpec(val blitzBuyInfo: BlitzBuyInfo,
                                  val angle: Int?,
                                  val viewInfo: RedesignedBlitzBuyView?) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(blitzBuyInfo, flags)
        parcel.writeInt(if (angle != null) 1 else 0)
        angle?.let {
            parcel.writeInt(it)
        }
        parcel.writeInt(if (viewInfo != null) 1 else 0)
        viewInfo?.let {
            // The view is written inline with no class name, so the reader must call
            // RedesignedBlitzBuyView.CREATOR directly after the flag.
            viewInfo.writeToParcel(parcel, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedesignedBlitzBuySpec> = BlitzBuySpecCreator()
    }

    class BlitzBuySpecCreator : Parcelable.Creator<RedesignedBlitzBuySpec> {
        override fun createFromParcel(parcel: Parcel): RedesignedBlitzBuySpec {
            // This class's class loader resolves the written parcelable class, and a null result
            // fails at the !! on construction.
            val blitzBuyInfo: BlitzBuyInfo? =
                    parcel.readParcelable(RedesignedBlitzBuySpec::class.java.classLoader)

            val hasAngle = parcel.readInt() != 0
            // Example: a flag of 1 then 90 yields angle 90, while a flag of 0 yields null and
            // reads nothing more for the angle.
            val angle: Int? = if (hasAngle) {
                parcel.readInt()
            } else {
                null
            }

            val hasViewInfo = parcel.readInt() != 0
            val viewInfo: RedesignedBlitzBuyView? = if (hasViewInfo) {
                RedesignedBlitzBuyView.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            return RedesignedBlitzBuySpec(blitzBuyInfo!!, angle, viewInfo)
        }

        override fun newArray(size: Int): Array<RedesignedBlitzBuySpec?> {
            return arrayOfNulls(size)
        }
    }
}
