/*
 * Bundles the optional sections of an order-confirmation result into one value that can be passed
 * through an Android Parcel. writeToParcel writes all eleven nullable sections in declaration
 * order, and createFromParcel reads them back in that same order, so the two methods must always
 * be changed together. Seven sections are written as a 1/0 presence int followed by their own
 * contents, and they are rebuilt through their concrete CREATOR. The other four go through
 * writeParcelable, which stores the class name and handles null on its own.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.activity.orderconfirmed.OrderConfirmedTranslationFeedbackItem
import com.dorrenia.wish.orderconfirmed.engagementreward.OrderConfirmedEngagementRewardItem

data class OrderConfirmedItem(
    val orderConfirmedDetailItem: OrderConfirmedDetail?,
    val translationFeedbackItem: OrderConfirmedTranslationFeedbackItem?,
    val orderConfirmedWishlistItem: OrderConfirmedWishlistItem?,
    val orderConfirmedBlitzBuyItem: OrderConfirmedBlitzBuyItem?,
    val orderConfirmedRelatedProductsItem: OrderConfirmedRelatedProductsItem?,
    val wishPriceWatchSpec: WishPriceWatchSpec?,
    val rowAdInfo: RowAdInfo?,
    val giftCardBannerSpec: GiftCardBannerSpec?,
    val orderConfirmedOfflineCashItem: OrderConfirmedOfflineCashItem?,
    val sweepstakesSpec: SweepstakesMainSpec?,
    val engagementRewardItem: OrderConfirmedEngagementRewardItem?
) : Parcelable {

    /**
     * Returns 0, so no contents are flagged as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 1 tells createFromParcel that a nested object follows, and a 0 means the field
        // is null. Each nested writeToParcel is passed flags 0, not the incoming flags.
        if (orderConfirmedDetailItem != null) {
            dest.writeInt(1)
            orderConfirmedDetailItem.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (translationFeedbackItem != null) {
            dest.writeInt(1)
            translationFeedbackItem.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // writeParcelable stores the class name before the contents, or a null marker if there is
        // nothing to write. These four fields are therefore read back with readParcelable and a
        // class loader, with no presence int.
        dest.writeParcelable(orderConfirmedWishlistItem, flags)
        dest.writeParcelable(orderConfirmedBlitzBuyItem, flags)
        dest.writeParcelable(orderConfirmedRelatedProductsItem, flags)
        dest.writeParcelable(wishPriceWatchSpec, flags)
        // If only rowAdInfo is set, the parcel holds 0, 0, four null parcelable markers, 1
        // followed by the rowAdInfo contents, and then 0, 0, 0.
        if (rowAdInfo != null) {
            dest.writeInt(1)
            rowAdInfo.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (giftCardBannerSpec != null) {
            dest.writeInt(1)
            giftCardBannerSpec.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (orderConfirmedOfflineCashItem != null) {
            dest.writeInt(1)
            orderConfirmedOfflineCashItem.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (sweepstakesSpec != null) {
            dest.writeInt(1)
            sweepstakesSpec.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (engagementRewardItem != null) {
            dest.writeInt(1)
            engagementRewardItem.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderConfirmedItem> {
        override fun createFromParcel(source: Parcel): OrderConfirmedItem {
            // The first two sections are read into locals before the constructor call. The read
            // order, not the names, decides which bytes go into which field.
            val orderConfirmedDetail = if (source.readInt() != 0) OrderConfirmedDetail.CREATOR.createFromParcel(source) else null
            val translationFeedbackItem = if (source.readInt() != 0) OrderConfirmedTranslationFeedbackItem.CREATOR.createFromParcel(source) else null
            // Named arguments are evaluated in the order they are written here, which matches the
            // write order. Reordering these lines would misalign every later read.
            return OrderConfirmedItem(
                orderConfirmedDetailItem = orderConfirmedDetail,
                translationFeedbackItem = translationFeedbackItem,
                orderConfirmedWishlistItem = source.readParcelable(OrderConfirmedItem::class.java.classLoader),
                orderConfirmedBlitzBuyItem = source.readParcelable(OrderConfirmedItem::class.java.classLoader),
                orderConfirmedRelatedProductsItem = source.readParcelable(OrderConfirmedItem::class.java.classLoader),
                wishPriceWatchSpec = source.readParcelable(OrderConfirmedItem::class.java.classLoader),
                rowAdInfo = if (source.readInt() != 0) RowAdInfo.CREATOR.createFromParcel(source) else null,
                giftCardBannerSpec = if (source.readInt() != 0) GiftCardBannerSpec.CREATOR.createFromParcel(source) else null,
                orderConfirmedOfflineCashItem = if (source.readInt() != 0) OrderConfirmedOfflineCashItem.CREATOR.createFromParcel(source) else null,
                sweepstakesSpec = if (source.readInt() != 0) SweepstakesMainSpec.CREATOR.createFromParcel(source) else null,
                engagementRewardItem = if (source.readInt() != 0) OrderConfirmedEngagementRewardItem.CREATOR.createFromParcel(source) else null
            )
        }

        /**
         * The framework uses this to create typed arrays of this class, and every slot starts as
         * null.
         */
        override fun newArray(size: Int) = arrayOfNulls<OrderConfirmedItem>(size)
    }

}
