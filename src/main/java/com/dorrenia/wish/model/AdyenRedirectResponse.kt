/*
 * Holds the fields returned when a payment needs a redirect step, and makes them Parcelable so
 * they can be passed between Android components. writeToParcel writes the six strings in
 * declaration order, and the nested creator reads them back in that same order. The two sides must
 * stay aligned. The first two fields are read back with !!, so they must never be written as null.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class AdyenRedirectResponse (
    val transactionId: String,
    val actionNeeded: String,
    val paReq: String?,
    val md: String?,
    val issuerUrl: String?,
    val termUrl: String?
) : Parcelable {

    override fun toString(): String {
        return "AdyenRedirectShopperResponse(transactionId=$transactionId, " +
                "actionNeeded=$actionNeeded, paReq=$paReq, md=$md, issuerUrl=$issuerUrl, " +
                "termUrl=$termUrl)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(transactionId);
        dest.writeString(actionNeeded);
        dest.writeString(paReq);
        dest.writeString(md);
        dest.writeString(issuerUrl);
        dest.writeString(termUrl);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdyenRedirectResponse> = AdyenRedirectResponseCreator()
    }

    class AdyenRedirectResponseCreator : Parcelable.Creator<AdyenRedirectResponse> {
        override fun createFromParcel(parcel: Parcel): AdyenRedirectResponse {
            // Arguments are positional and follow constructor order, so one extra or missing
            // readString shifts every later field.
            return AdyenRedirectResponse(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AdyenRedirectResponse?> {
            return arrayOfNulls(size)
        }
    }
}
