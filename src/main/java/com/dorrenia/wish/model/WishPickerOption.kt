package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Data model class representing an option for a picker view.
 *
 * @property name the text to display in the picker for this option
 * @property type the generic value to associate with the option corresponding to its type
 * (id, index, etc)
 */
data class WishPickerOption(val name: String, val type: Int?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // A presence flag precedes the value because an Int? cannot be written with writeInt
        // alone; for example type 5 is written as 1 then 5, and null as a single 0.
        if (type != null) {
            dest.writeInt(1)
            dest.writeInt(type)
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<WishPickerOption> {
        override fun createFromParcel(parcel: Parcel): WishPickerOption {
            return WishPickerOption(
                name = parcel.readString()!!,
                type = if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<WishPickerOption?> {
            return arrayOfNulls(size)
        }
    }

}
