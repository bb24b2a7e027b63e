/*
 * Carries the seven fields of a shopper challenge response so they can be passed between Android
 * components as a Parcelable. writeToParcel writes the strings in declaration order, and the
 * creator reads them back with seven readString calls in the same order, so both sides must change
 * together. CREATOR is the static field the platform looks up to rebuild instances.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class AdyenChallengeShopperResponse(
        val transactionId: String,
        val actionNeeded: String,
        val serverTransId: String?,
        val acsTransId: String?,
        val acsReferNum: String?,
        val acsSignedContent: String?,
        val messageVersion: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every field goes out as a plain string with no presence flag, nullable or not, because
     * writeString already records a null value for the matching readString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeString(actionNeeded)
        parcel.writeString(serverTransId)
        parcel.writeString(acsTransId)
        parcel.writeString(acsReferNum)
        parcel.writeString(acsSignedContent)
        parcel.writeString(messageVersion)
    }

    class AdyenChallengeShopperResponseCreator : Parcelable.Creator<AdyenChallengeShopperResponse> {
        override fun createFromParcel(parcel: Parcel): AdyenChallengeShopperResponse {
            return AdyenChallengeShopperResponse(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<AdyenChallengeShopperResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdyenChallengeShopperResponse> = AdyenChallengeShopperResponseCreator()
    }
}
