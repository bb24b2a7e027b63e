/*
 * Carries the data for the order-confirmed engagement-reward snippet and flattens it to and from a
 * Parcel by hand. Writing and reading share one fixed field order, and the two nullable event ids
 * travel as a presence flag plus a value.
 */
package com.dorrenia.wish.orderconfirmed.engagementreward

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.dialog.multibutton.ButtonSpec
import com.dorrenia.wish.model.TextSpec

data class OrderConfirmedEngagementRewardItem(
    val titleSpec: TextSpec,
    val subtitleSpec: TextSpec?,
    val buttonSpec: ButtonSpec,
    val deeplink: String,
    val buttonClickEvent: Int?,
    val impressionEvent: Int?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderConfirmedEngagementRewardItem> = ItemCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in ItemCreator exactly, or every later field
     * will be misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(titleSpec, flags)
        dest.writeParcelable(subtitleSpec, flags)
        dest.writeParcelable(buttonSpec, flags)
        dest.writeString(deeplink)
        // Nullable ints are written as a presence flag followed by the value
        buttonClickEvent?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: kotlin.run {
            dest.writeInt(0)
        }
        impressionEvent?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: kotlin.run {
            dest.writeInt(0)
        }
    }

    /**
     * Rebuilds an item in the same order it was written, and the `!!` reads throw if a required
     * spec or the deeplink comes back null.
     */
    class ItemCreator : Parcelable.Creator<OrderConfirmedEngagementRewardItem> {
        override fun createFromParcel(source: Parcel): OrderConfirmedEngagementRewardItem {
            val loader = OrderConfirmedEngagementRewardItem::class.java.classLoader
            return OrderConfirmedEngagementRewardItem(
                titleSpec = source.readParcelable(loader)!!,
                subtitleSpec = source.readParcelable(loader),
                buttonSpec = source.readParcelable(loader)!!,
                deeplink = source.readString()!!,
                buttonClickEvent = if (source.readInt() != 0) source.readInt() else null,
                impressionEvent = if (source.readInt() != 0) source.readInt() else null,
            )
        }

        override fun newArray(size: Int): Array<OrderConfirmedEngagementRewardItem?> {
            return arrayOfNulls(size)
        }
    }
}
