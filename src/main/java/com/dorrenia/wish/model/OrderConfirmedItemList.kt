/*
 * Moves the order-confirmation data (item views plus five optional extras) across an Android
 * Parcel. writeToParcel writes an item count and then each item. Each nullable spec follows as a
 * 1/0 presence flag, with the spec's own fields written only after a 1. The deeplink sits between
 * the splash and rebate specs as a plain nullable string. CREATOR reads everything back in exactly
 * that order, so adding or reordering a field means changing both sides together.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.api.OrderConfirmedRebateSpec
import com.dorrenia.wish.engagementreward.splash.EngagementRewardSplashSpec
import kotlinx.parcelize.parcelableCreator

data class OrderConfirmedItemList(
    val orderConfirmedViewList: List<OrderConfirmedItem> = emptyList(),
    val offlineCashPaymentDialogContent: OfflineCashPaymentDialogContent?,
    val sweepstakesSpec: SweepstakesMainSpec?,
    val engagementRewardSplashSpec: EngagementRewardSplashSpec?,
    val inAppReviewDeeplink: String?,
    val rebateSpec: OrderConfirmedRebateSpec?
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count lets the reader know how many items to rebuild; two items write 2, then the
        // first item's fields, then the second's.
        dest.writeInt(orderConfirmedViewList.size)
        for (viewItem in orderConfirmedViewList) {
            viewItem.writeToParcel(dest, 0)
        }
        // A null spec writes only 0, while a present one writes 1 followed by its own payload.
        if (offlineCashPaymentDialogContent != null) {
            dest.writeInt(1)
            offlineCashPaymentDialogContent.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (sweepstakesSpec != null) {
            dest.writeInt(1)
            sweepstakesSpec.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (engagementRewardSplashSpec != null) {
            dest.writeInt(1)
            engagementRewardSplashSpec.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // No presence flag is needed here because writeString records null itself and readString
        // returns it.
        dest.writeString(inAppReviewDeeplink)
        if (rebateSpec != null) {
            dest.writeInt(1)
            rebateSpec.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderConfirmedItemList> = object : Parcelable.Creator<OrderConfirmedItemList> {
            override fun createFromParcel(source: Parcel): OrderConfirmedItemList {
                val itemListSize = source.readInt()
                // The list is presized to the count read back; an empty list reads 0, and the
                // repeat loop then does nothing.
                val itemList = ArrayList<OrderConfirmedItem>(itemListSize)
                repeat(itemListSize) {
                    val nextItem = OrderConfirmedItem.CREATOR.createFromParcel(source)
                    itemList.add(nextItem)
                }
                // Any nonzero flag is treated as present, so this read must line up with the
                // writer's 1/0 for this same spec.
                val orderConfirmedOfflineCashPaymentDialogContent = if (source.readInt() != 0) OfflineCashPaymentDialogContent.CREATOR.createFromParcel(source) else null
                val orderSweepstakesSpec = if (source.readInt() != 0) SweepstakesMainSpec.CREATOR.createFromParcel(source) else null
                // The splash spec's creator is found through parcelableCreator rather than a
                // CREATOR field reference.
                val orderConfirmedEngagementRewardSplashSpec = if (source.readInt() != 0) parcelableCreator<EngagementRewardSplashSpec>().createFromParcel(source) else null
                val orderInAppReviewDeeplink = source.readString()
                val orderConfirmedRebateSpec = if (source.readInt() != 0) OrderConfirmedRebateSpec.CREATOR.createFromParcel(source) else null
                return OrderConfirmedItemList(itemList, orderConfirmedOfflineCashPaymentDialogContent, orderSweepstakesSpec, orderConfirmedEngagementRewardSplashSpec, orderInAppReviewDeeplink, orderConfirmedRebateSpec)
            }

            override fun newArray(size: Int): Array<OrderConfirmedItemList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
