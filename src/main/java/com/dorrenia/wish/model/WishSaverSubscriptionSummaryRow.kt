/*
 * Represents one subscription summary row, made up of a label, a display style and an optional
 * amount, and makes it Parcelable. withJsonAmount returns a copy whose amount is built from a JSON
 * object. The style travels through the parcel as its enum name and is restored with valueOf.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.util2.EnumUtils.IntValued
import org.json.JSONObject

data class WishSaverSubscriptionSummaryRow(
    val name: String,
    val style: SummaryStyle = SummaryStyle.CHARGE,
    val itemAmount: AuctionPrice?
) : Parcelable {

    /**
     * Each style carries a fixed integer through IntValued, but the parcel stores the constant's
     * name, not that integer or the ordinal.
     */
    enum class SummaryStyle(override val value: Int) : IntValued {
        CHARGE(1), DISCOUNT(2), TOTAL(3)
    }

    // The amount is cleared unless both amount fields are present
    fun withJsonAmount(jsonObject: JSONObject) = copy(itemAmount =
        if (jsonObject.isNull("amount") || jsonObject.isNull("localized_amount")) null
        else AuctionPrice(jsonObject.optDouble("amount"), jsonObject.optJSONObject("localized_amount")))

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Renaming a SummaryStyle constant makes valueOf in createFromParcel throw for any parcel
        // that holds the old name.
        parcel.writeString(style.name)
        parcel.writeParcelable(itemAmount, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<WishSaverSubscriptionSummaryRow> {

            override fun createFromParcel(parcel: Parcel) = WishSaverSubscriptionSummaryRow(
                name = parcel.readString(),
                style = SummaryStyle.valueOf(parcel.readString()),
                itemAmount = parcel.readParcelable(WishSaverSubscriptionSummaryRow::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<WishSaverSubscriptionSummaryRow>(size)
        }
    }
}
