/*
 * Carries Stripe payment intent details as a Parcelable so they can be passed between Android
 * components. writeToParcel and ParcelCreator must write and read the fields in the same order and
 * with the same types, or values land in the wrong properties.
 */
package com.dorrenia.wish.api.service.commerce

import android.os.Parcel
import android.os.Parcelable

data class StripePaymentIntentInfo(
    val reason: String,
    val paymentIntentClientSecret: String,
    val isStripe3ds2CvvFlow: Boolean = false,
    val stripePaymentMethodId: String,
    val stripeAccount: String?,
    val stripeTransactionId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reason)
        parcel.writeString(paymentIntentClientSecret)
        // True is stored as 1 and false as 0; reading treats any non-zero value as true.
        parcel.writeInt((if (isStripe3ds2CvvFlow) 1 else 0))
        parcel.writeString(stripePaymentMethodId)
        // stripeAccount is the only nullable field; the other strings are read back with !!, which
        // throws if the parcel holds null at that position.
        parcel.writeString(stripeAccount)
        parcel.writeString(stripeTransactionId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StripePaymentIntentInfo> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<StripePaymentIntentInfo> {

        override fun createFromParcel(parcel: Parcel): StripePaymentIntentInfo =
            StripePaymentIntentInfo(
                reason = parcel.readString()!!,
                paymentIntentClientSecret = parcel.readString()!!,
                isStripe3ds2CvvFlow = parcel.readInt() != 0,
                stripePaymentMethodId = parcel.readString()!!,
                stripeAccount = parcel.readString(),
                stripeTransactionId = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<StripePaymentIntentInfo?> = arrayOfNulls(size)
    }
}
