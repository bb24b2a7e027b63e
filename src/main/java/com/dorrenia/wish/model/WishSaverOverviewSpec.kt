/*
 * Bundles the texts and settings for a repeat-purchase subscription overview, including a linked
 * manage-subscription string, a delivery-frequency bottom-sheet spec and an optional discounted
 * price. withRepeatPurchasePrice returns a copy with only that price replaced from JSON. The rest
 * of the class is Parcelable code whose write order and read order must match field for field.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

data class WishSaverOverviewSpec(
    val title: String,
    val actionText: String,
    val description: String,
    val oneTimePurchase: String,
    val repeatPurchase: String,
    val repeatPurchaseDisabledText: String,
    val firstDelivery: String,
    val recurringDelivery: String,
    val firstDeliveryDiscount: String,
    val recurringDeliveryDiscount: String,
    val manageSubscription: SubstringLinkedString,
    val deliveryFrequencyBottomSheetSpec: WishSaverDeliveryFrequencyBottomSheetSpec,
    val isWishSaverSubscribed: Boolean,
    val repeatPurchaseDiscountedPrice: AuctionPrice?
) : Parcelable {

    /**
     * Builds an AuctionPrice from the "repeat_purchase_price" number and the
     * "localized_repeat_purchase_price" object. When a key is missing, optDouble gives NaN and
     * optJSONObject gives null, so the copy always gets a non-null price. The receiver itself is
     * not changed.
     */
    fun withRepeatPurchasePrice(json: JSONObject) = this.copy(
        repeatPurchaseDiscountedPrice = AuctionPrice(
            json.optDouble("repeat_purchase_price"),
            json.optJSONObject("localized_repeat_purchase_price")
        )
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            writeString(actionText)
            writeString(description)
            writeString(oneTimePurchase)
            writeString(repeatPurchase)
            writeString(repeatPurchaseDisabledText)
            writeString(firstDelivery)
            writeString(recurringDelivery)
            writeString(firstDeliveryDiscount)
            writeString(recurringDeliveryDiscount)
            // The two nested specs are written inline with no presence marker, so both must be
            // non-null, and their CREATORs read them back from this same position.
            manageSubscription.writeToParcel(dest, 0)
            deliveryFrequencyBottomSheetSpec.writeToParcel(dest, 0)
            writeInt(if (isWishSaverSubscribed) 1 else 0)
            // The price goes through writeParcelable, which records its class and also handles
            // null. readParcelable uses the supplied class loader to find that class again.
            writeParcelable(repeatPurchaseDiscountedPrice, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WishSaverOverviewSpec> {
            // All ten strings are read with !!, so a null in any of those slots throws
            // NullPointerException while the parcel is being read.
            override fun createFromParcel(source: Parcel) = WishSaverOverviewSpec(
                title = source.readString()!!,
                actionText = source.readString()!!,
                description = source.readString()!!,
                oneTimePurchase = source.readString()!!,
                repeatPurchase = source.readString()!!,
                repeatPurchaseDisabledText = source.readString()!!,
                firstDelivery = source.readString()!!,
                recurringDelivery = source.readString()!!,
                firstDeliveryDiscount = source.readString()!!,
                recurringDeliveryDiscount = source.readString()!!,
                manageSubscription = SubstringLinkedString.CREATOR.createFromParcel(source),
                deliveryFrequencyBottomSheetSpec = WishSaverDeliveryFrequencyBottomSheetSpec.CREATOR.createFromParcel(
                    source
                ),
                isWishSaverSubscribed = source.readInt() != 0,
                repeatPurchaseDiscountedPrice = source.readParcelable(
                    WishSaverOverviewSpec::class.java.classLoader
                )
            )

            override fun newArray(size: Int) = arrayOfNulls<WishSaverOverviewSpec>(size)
        }
    }
}
