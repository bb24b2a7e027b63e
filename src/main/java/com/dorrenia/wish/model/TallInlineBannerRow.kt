/*
 * Holds the text specs, strings and row number for one banner row. It is both a Parcelable and a
 * browse item whose itemType is taken from rowNum. writeToParcel stores the row number, then three
 * nullable TextSpecs, then four nullable strings. CREATOR.createFromParcel reads them in that same
 * order, so both lists must change together.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.activity.browse.BrowseItem
import com.dorrenia.wish.activity.browse.TypedBrowseItem

data class TallInlineBannerRow(
    val rowNum: Int,
    val titleTextSpec: TextSpec?,
    val subtitleTextSpec: TextSpec?,
    val actionTextSpec: TextSpec?,
    val actionIconUrl: String?,
    val actionDialogTitle: String?,
    val actionDialogContent: String?,
    val backgroundImageUrl: String?
) : Parcelable, BrowseItem, TypedBrowseItem {

    /**
     * itemType returns rowNum, so two rows with the same rowNum report the same item type.
     */
    override val itemType: Int
        get() = rowNum

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rowNum)
        // writeParcelable records the object's class name before its data, or a null marker. This
        // lets each nullable TextSpec round-trip. createFromParcel reads it back with this class's
        // loader.
        parcel.writeParcelable(titleTextSpec, flags)
        parcel.writeParcelable(subtitleTextSpec, flags)
        parcel.writeParcelable(actionTextSpec, flags)
        // The four strings follow in a fixed order: icon URL, dialog title, dialog content,
        // background URL. Swapping them on one side would not fail. It would silently assign each
        // value to the wrong field.
        parcel.writeString(actionIconUrl)
        parcel.writeString(actionDialogTitle)
        parcel.writeString(actionDialogContent)
        parcel.writeString(backgroundImageUrl)
    }

    companion object CREATOR : Parcelable.Creator<TallInlineBannerRow> {
        override fun createFromParcel(parcel: Parcel): TallInlineBannerRow {
            // Nothing in this reader uses !!, so any of the TextSpecs or strings may come back
            // null without an exception.
            return TallInlineBannerRow(
                parcel.readInt(),
                parcel.readParcelable(TallInlineBannerRow::class.java.classLoader),
                parcel.readParcelable(TallInlineBannerRow::class.java.classLoader),
                parcel.readParcelable(TallInlineBannerRow::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TallInlineBannerRow?> {
            return arrayOfNulls(size)
        }
    }
}
