/*
 * Holds a title and its list of bullets, and flattens them into a Parcel as the title, then a
 * count, then each bullet inline.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class OrderConfirmedOfflineCashItem(
    val title: String?,
    val bullets: List<OrderConfirmedOfflineCashItemBullet> = listOf(),
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // The size goes first so the creator knows how many bullets to read; an empty list writes
        // just 0.
        out.writeInt(bullets.size)
        bullets.forEach { it.writeToParcel(out, 0) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderConfirmedOfflineCashItem> = OrderConfirmedOfflineCashItemCreator()
    }
}
