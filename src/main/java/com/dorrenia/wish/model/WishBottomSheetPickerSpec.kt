/*
 * Describes a bottom-sheet picker with an optional title, hint, option list and click-event Int,
 * as a Parcelable. The nullable list and the nullable Int are each written behind a 1/0 presence
 * flag. The options are written inline through WishPickerOption's own writeToParcel, and
 * createFromParcel reads them back with WishPickerOption.CREATOR.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class WishBottomSheetPickerSpec(
    val title: TextSpec?,
    val hint: String?,
    val options: List<WishPickerOption>?,
    val actionClickEvent: Int?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title, flags)
        parcel.writeString(hint)
        // The list is written as 1, its size, then each option's fields. No class name is written,
        // unlike writeParcelable, so every element must be read as a WishPickerOption. A null list
        // writes only 0.
        options?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { option ->
                option.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        // The nullable Int gets a presence flag. For example, 7 is written as 1, 7 and null as 0,
        // so the value 0 and a null value stay distinct.
        actionClickEvent?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<WishBottomSheetPickerSpec> {
        override fun createFromParcel(parcel: Parcel): WishBottomSheetPickerSpec {
            return WishBottomSheetPickerSpec(
                parcel.readParcelable(WishBottomSheetPickerSpec::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val options = ArrayList<WishPickerOption>()
                    // A stored size of 0 gives an empty ArrayList rather than null, so an empty
                    // list and a null list are kept apart.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        options.add(WishPickerOption.CREATOR.createFromParcel(parcel))
                    }
                    options
                } else null,
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else null
            )
        }

        override fun newArray(size: Int): Array<WishBottomSheetPickerSpec?> {
            return arrayOfNulls(size)
        }
    }
}
