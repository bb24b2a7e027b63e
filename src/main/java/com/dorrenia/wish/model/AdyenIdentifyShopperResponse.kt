/*
 * Holds a payment shopper-identification result as six string fields and moves it through an
 * Android Parcel. writeToParcel writes the strings in declaration order, and createFromParcel
 * reads them back in exactly that order, so the two lists must change together.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class AdyenIdentifyShopperResponse(
    val transactionId: String,
    val actionNeeded: String,
    val directoryServerId: String?,
    val threeDs2PublicKey: String?,
    val threeDsServerTransId: String?,
    val threeDs2Token: String?,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Nullable fields are written as they are, because Parcel.writeString records null and
     * readString returns it again.
     */
    override fun writeToParcel(output: Parcel, flags: Int) {
        output.apply {
            writeString(transactionId)
            writeString(actionNeeded)
            writeString(directoryServerId)
            writeString(threeDs2PublicKey)
            writeString(threeDsServerTransId)
            writeString(threeDs2Token)
        }
    }

    companion object CREATOR : Parcelable.Creator<AdyenIdentifyShopperResponse> {
        override fun createFromParcel(input: Parcel): AdyenIdentifyShopperResponse {
            // transactionId and actionNeeded are asserted with !!, so a parcel with null in either
            // slot throws NullPointerException while it is being read.
            return AdyenIdentifyShopperResponse(
                transactionId = input.readString()!!,
                actionNeeded = input.readString()!!,
                directoryServerId = input.readString(),
                threeDs2PublicKey = input.readString(),
                threeDsServerTransId = input.readString(),
                threeDs2Token = input.readString(),
            )
        }

        override fun newArray(size: Int): Array<AdyenIdentifyShopperResponse?> {
            return arrayOfNulls(size)
        }
    }
}
