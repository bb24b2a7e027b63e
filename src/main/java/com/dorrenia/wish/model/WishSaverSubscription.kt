/*
 * Models a subscription's state together with its display data and makes it Parcelable. The
 * display data covers delivery and payment lines, address, billing, product, summary rows and
 * discounted price. withDiscount returns a copy whose only change is the price taken from a JSON
 * object. writeToParcel and WishSaverSubscriptionCreator share one field order. Optional
 * SubstringsBoldedString and state fields are written as a 1/0 presence int followed by their own
 * contents. Other optional objects go through writeParcelable and readParcelable, and summary rows
 * are written as a count followed by each row.
 */
package com.dorrenia.wish.model

import com.dorrenia.wish.data.model.ShippingAddress

import com.dorrenia.wish.data.model.Product

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.util2.EnumUtils.IntValued
import org.json.JSONObject

data class WishSaverSubscription(
    val id: String,
    val stateId: SubscriptionState,
    val percentDiscount: Int,
    val nextDeliveryTitle: String?,
    val nextDelivery: SubstringsBoldedString?,
    val nextPaymentDateStr: SubstringsBoldedString?,
    val prevDeliveryTitle: String?,
    val prevDelivery: SubstringsBoldedString?,
    val prevPaymentDateStr: SubstringsBoldedString?,
    val prevPaymentLinkText: String?,
    val prevPaymentDeepLink: String?,
    val intervalRow: SubstringsBoldedString?,
    val interval: String?,
    val currentShippingAddress: ShippingAddress?,
    val currentBillingInfo: BillingInfo?,
    val productImageUrl: String,
    val productName: String,
    val variationName: String,
    val declinedState: WishSaverSubscriptionDeclinedState?,
    val cancelledState: WishSaverSubscriptionCancelledState?,
    val cancelText: String?,
    val product: Product?,
    val summaryRows: List<WishSaverSubscriptionSummaryRow> = emptyList(),
    val actionText: String?,
    val discountedPrice: AuctionPrice?
) : Parcelable {
    // Copy with the discounted price taken from the JSON, or null if either amount is missing.
    fun withDiscount(jsonObject: JSONObject) =
        copy(
            discountedPrice = if (jsonObject.isNull("discount_amount") || jsonObject.isNull("localized_discount_amount")) null
            else AuctionPrice(
                jsonObject.optDouble("discount_amount"),
                jsonObject.optJSONObject("localized_discount_amount")
            )
        )

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * The writes must stay in exactly the order createFromParcel reads them. stateId is stored by
     * its enum name, not by its int value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(stateId.name)
        dest.writeInt(percentDiscount)
        dest.writeString(nextDeliveryTitle)
        // Presence marker pattern: 1 followed by the contents, or 0 with nothing after it. For
        // example, a null nextDelivery with a set nextPaymentDateStr writes 0, then 1, then that
        // string's contents.
        if (nextDelivery != null) {
            dest.writeInt(1)
            nextDelivery.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (nextPaymentDateStr != null) {
            dest.writeInt(1)
            nextPaymentDateStr.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(prevDeliveryTitle)
        if (prevDelivery != null) {
            dest.writeInt(1)
            prevDelivery.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (prevPaymentDateStr != null) {
            dest.writeInt(1)
            prevPaymentDateStr.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(prevPaymentLinkText)
        dest.writeString(prevPaymentDeepLink)
        if (intervalRow != null) {
            dest.writeInt(1)
            intervalRow.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(interval)
        // writeParcelable accepts null and readParcelable then returns null, so these fields need
        // no separate marker.
        dest.writeParcelable(currentShippingAddress, flags)
        dest.writeParcelable(currentBillingInfo, flags)
        dest.writeString(productImageUrl)
        dest.writeString(productName)
        dest.writeString(variationName)
        if (declinedState != null) {
            dest.writeInt(1)
            declinedState.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (cancelledState != null) {
            dest.writeInt(1)
            cancelledState.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(cancelText)
        dest.writeParcelable(product, flags)
        // Rows are written bare with no marker after the count, so the reader calls
        // WishSaverSubscriptionSummaryRow.CREATOR exactly that many times.
        dest.writeInt(summaryRows.size)
        for (summaryRow in summaryRows) {
            summaryRow.writeToParcel(dest, 0)
        }
        dest.writeString(actionText)
        dest.writeParcelable(discountedPrice, flags)
    }

    /**
     * value is the IntValued number for each state. Parceling uses the constant's name, so
     * renumbering a value does not change the parcel format.
     */
    enum class SubscriptionState(override val value: Int) : IntValued {
        PENDING_ACTIVATION(1),
        CANCELLED(2),
        PENDING_CANCELLATION(3),
        PAYMENT_PROCESSING(4),
        GRACE_PERIOD(5),
        ACTIVE(6),
        PENDING_CHECKOUT(7);

    }

    /**
     * Reads the fields back in the order writeToParcel wrote them.
     */
    class WishSaverSubscriptionCreator : Parcelable.Creator<WishSaverSubscription?> {
        override fun createFromParcel(src: Parcel): WishSaverSubscription? {
            val id = src.readString()
            // A name that matches no SubscriptionState constant makes valueOf throw
            // IllegalArgumentException.
            val state = SubscriptionState.valueOf(src.readString())
            val percentDiscount = src.readInt()
            // The local names differ from the properties: deliveryHeaderText is nextDeliveryTitle,
            // and the last-prefixed values are the prev properties. Only their position in the
            // constructor call decides where each one lands.
            val deliveryHeaderText = src.readString()
            // The presence int decides whether a value follows. 0 gives null and reads nothing
            // more for this field.
            val nextDeliveryRecord: SubstringsBoldedString? = if (src.readInt() != 0) {
                SubstringsBoldedString.CREATOR.createFromParcel(src)
            } else {
                null
            }
            val nextPaymentDateStr: SubstringsBoldedString? = if (src.readInt() != 0) {
                SubstringsBoldedString.CREATOR.createFromParcel(src)
            } else {
                null
            }
            val lastDeliveryTitle = src.readString()
            val lastDeliveryRecord: SubstringsBoldedString? = if (src.readInt() != 0) {
                SubstringsBoldedString.CREATOR.createFromParcel(src)
            } else {
                null
            }
            val lastPaymentDateStr: SubstringsBoldedString? = if (src.readInt() != 0) {
                SubstringsBoldedString.CREATOR.createFromParcel(src)
            } else {
                null
            }
            val lastPaymentLinkText = src.readString()
            val lastPaymentDeepLink = src.readString()
            val intervalRow: SubstringsBoldedString? = if (src.readInt() != 0) {
                SubstringsBoldedString.CREATOR.createFromParcel(src)
            } else {
                null
            }
            val interval = src.readString()
            // This class's class loader is passed so the nested parcelable classes can be
            // resolved.
            val shippingAddress = src.readParcelable<Parcelable>(
                WishSaverSubscription::class.java.classLoader
            ) as ShippingAddress?
            val billingInfo = src.readParcelable<Parcelable>(
                WishSaverSubscription::class.java.classLoader
            ) as BillingInfo?
            val imageUrl = src.readString()
            val productName = src.readString()
            val variationName = src.readString()
            val declinedState: WishSaverSubscriptionDeclinedState? = if (src.readInt() != 0) {
                WishSaverSubscriptionDeclinedState.CREATOR.createFromParcel(src)
            } else {
                null
            }
            val cancelledState: WishSaverSubscriptionCancelledState? = if (src.readInt() != 0) {
                WishSaverSubscriptionCancelledState.CREATOR.createFromParcel(src)
            } else {
                null
            }
            val cancelText = src.readString()
            val product = src.readParcelable<Parcelable>(
                WishSaverSubscription::class.java.classLoader
            ) as Product?
            val summaryCount = src.readInt()
            // The list capacity is preset from the count read just before.
            val summaryRows: MutableList<WishSaverSubscriptionSummaryRow> = ArrayList(summaryCount)
            var i = 0
            // Reads exactly summaryCount rows. A count of 3 means three CREATOR calls, and 0
            // leaves the list empty.
            while (i < summaryCount) {
                summaryRows.add(WishSaverSubscriptionSummaryRow.CREATOR.createFromParcel(src))
                i++
            }
            val actionText = src.readString()
            // discountedPrice is the last field written, so nothing is read after it.
            val discountedPrice = src.readParcelable<Parcelable>(
                WishSaverSubscription::class.java.classLoader
            ) as AuctionPrice?
            return WishSaverSubscription(
                id!!, state, percentDiscount, deliveryHeaderText,
                nextDeliveryRecord, nextPaymentDateStr, lastDeliveryTitle,
                lastDeliveryRecord, lastPaymentDateStr, lastPaymentLinkText, lastPaymentDeepLink,
                intervalRow, interval, shippingAddress, billingInfo, imageUrl!!, productName!!,
                variationName!!, declinedState, cancelledState, cancelText, product,
                summaryRows, actionText, discountedPrice
            )
        }

        /**
         * The framework uses this to allocate typed arrays, and every slot starts out null.
         */
        override fun newArray(size: Int): Array<WishSaverSubscription?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WishSaverSubscription?> = WishSaverSubscriptionCreator()
    }
}
