/*
 * Holds a Venmo account's username and a payment method token that can be cleared in place, and
 * copies both through a Parcel.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class WishBraintreeVenmoInfo(
    val username: String,
    var paymentMethodToken: String?
) : Parcelable {

    /**
     * The token is a var, so this instance drops it without a copy; equals and hashCode change
     * along with it.
     */
    fun clearPaymentMethodToken() {
        paymentMethodToken = null
    }

    override fun toString(): String {
        return "WishBraintreeVenmoInfo(username=$username," +
            " paymentMethodToken=$paymentMethodToken)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(username)
        dest.writeString(paymentMethodToken)
    }

    companion object CREATOR : Parcelable.Creator<WishBraintreeVenmoInfo> {
        /**
         * Only username is asserted non-null; the token is read as nullable, so a cleared token
         * round-trips as null.
         */
        override fun createFromParcel(parcel: Parcel): WishBraintreeVenmoInfo = WishBraintreeVenmoInfo(
            username = parcel.readString()!!,
            paymentMethodToken = parcel.readString()
        )

        override fun newArray(size: Int): Array<WishBraintreeVenmoInfo?> = arrayOfNulls(size)
    }
}
