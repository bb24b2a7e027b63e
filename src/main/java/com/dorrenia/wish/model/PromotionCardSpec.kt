/*
 * Describes one promotion card (title and subtitle text, image URL, deeplink, card id and an
 * optional log event id) and writes it to a Parcel in the order PromotionCardSpecCreator reads it.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class PromotionCardSpec(
    val title: TextSpec?,
    val subtitle: TextSpec?,
    val imageUrl: String?,
    val deeplink: String?,
    val cardId: String?,
    val logEventId: Int?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(title, flags)
        out.writeParcelable(subtitle, flags)
        out.writeString(imageUrl)
        out.writeString(deeplink)
        out.writeString(cardId)
        // writeInt has no null form, so a 1 or 0 flag goes before the id. For a logEventId of 7
        // the parcel gets 1 then 7; for null it gets just 0.
        if (logEventId != null) {
            out.writeInt(1)
            out.writeInt(logEventId)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionCardSpec> = PromotionCardSpecCreator()
    }
}
