/*
 * Carries the saved PayPal account's email and billing agreement token as a Kotlin data class, so
 * equality, hashing and copy are built from those two fields. It is written to a Parcel by hand.
 * The token is a var so that it can be cleared in place.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The user's PayPal account saved through Braintree: the billing agreement that lets an order be
 * paid without asking PayPal again.
 */
data class WishBraintreePayPalInfo(
    val email: String?,
    var billingAgreementToken: String?
) : Parcelable {

    /**
     * Mutates in place, so the billing info holding this instance sees the cleared token too.
     */
    fun clearBillingAgreementToken() {
        billingAgreementToken = null
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the reads in createFromParcel: email first, then the token;
        // swapping either side would swap the two values.
        dest.writeString(email)
        dest.writeString(billingAgreementToken)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WishBraintreePayPalInfo> {
            override fun createFromParcel(parcel: Parcel) =
                WishBraintreePayPalInfo(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<WishBraintreePayPalInfo?> = arrayOfNulls(size)
        }
    }
}
