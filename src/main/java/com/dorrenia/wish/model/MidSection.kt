/*
 * Holds a title and a subtitle, both TextSpec, and passes them through a Parcel as two
 * self-describing parcelables.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class MidSection(val title: TextSpec,
                      val subtitle: TextSpec) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // writeParcelable stores the class name, which is why the reader passes a class loader
            // to resolve TextSpec.
            writeParcelable(title, flags)
            writeParcelable(subtitle, flags)
        }
    }

    companion object CREATOR: Parcelable.Creator<MidSection> {
        override fun createFromParcel(parcel: Parcel) = MidSection(
                title = parcel.readParcelable<TextSpec>(MidSection::class.java.classLoader)!!,
                subtitle = parcel.readParcelable<TextSpec>(MidSection::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<MidSection?> {
            return arrayOfNulls(size)
        }
    }
}
