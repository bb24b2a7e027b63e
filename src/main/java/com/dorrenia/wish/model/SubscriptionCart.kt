/*
 * Holds a subscription cart's card processor, currency, billing-address requirement, payment modes
 * and optional total, and parcels them in a fixed order. Enums travel as their names, the boolean
 * as 1 or 0, the mode list as a count followed by names, and the total as a nested parcelable.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class SubscriptionCart(
        val creditCardProcessor: Cart.CreditCardProcessor,
        val currencyCode: String,
        val requiresFullBillingAddress: Boolean,
        val supportedPaymentModes: List<Cart.PaymentMode>,
        val total: AuctionPrice?) : Parcelable {
    /**
     * Returns a copy with only total replaced, built from the JSON's "amount" and
     * "localized_amount"; optDouble yields NaN when "amount" is missing, and optJSONObject yields
     * null for a missing object.
     */
    fun withTotalFromJson(jsonObject: JSONObject): SubscriptionCart =
            copy(total = AuctionPrice(jsonObject.optDouble("amount"), jsonObject.optJSONObject("localized_amount")))

    class SubscriptionCartCreator : Parcelable.Creator<SubscriptionCart> {
        override fun createFromParcel(parcel: Parcel) = SubscriptionCart(
                Cart.CreditCardProcessor.valueOf(parcel.readString()),
                parcel.readString(),
                parcel.readInt() != 0,
                mutableListOf<Cart.PaymentMode>().apply {
                    val listSize = parcel.readInt()
                    for (i in 0 until listSize) {
                        add(Cart.PaymentMode.valueOf(parcel.readString()))
                    }
                },
                parcel.readParcelable(SubscriptionCart::class.java.classLoader))

        override fun newArray(size: Int): Array<SubscriptionCart?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(creditCardProcessor.name)
        dest.writeString(currencyCode)
        dest.writeInt(if (requiresFullBillingAddress) 1 else 0)
        dest.writeInt(supportedPaymentModes.size)
        supportedPaymentModes.forEach { paymentMode ->
            dest.writeString(paymentMode.name)
        }
        dest.writeParcelable(total, flags)

    }

    companion object {
        @JvmField
        val CREATOR = SubscriptionCartCreator()
    }
}
