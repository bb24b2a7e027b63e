/*
 * Describes one selectable prize and copies it to and from a Parcel. The mutable isSelected flag
 * is written as well, so a prize restored from a Parcel keeps its selection state. The creator
 * reads the fields back in the order they are written.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class SweepstakesPrizeSpec(
        val id: String,
        val name: String,
        val imageUrl: String,
        val titleSpec: TextSpec,
        val bannerSpec: TextSpec?,
        var isSelected: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(id)
        writeString(name)
        writeString(imageUrl)
        writeParcelable(titleSpec, flags)
        writeParcelable(bannerSpec, flags)
        // Selection is stored as 1 or 0 and read back as true for any non-zero value.
        writeInt(if (isSelected) 1 else 0)
    }

    class SweepstakesPrizeSpecCreator : Parcelable.Creator<SweepstakesPrizeSpec> {
        /**
         * id, name, imageUrl and titleSpec are required, so the !! on each throws if the Parcel
         * holds null there. Only bannerSpec may come back as null.
         */
        override fun createFromParcel(parcel: Parcel) = SweepstakesPrizeSpec(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<TextSpec>(SweepstakesPrizeSpec::class.java.classLoader)!!,
                parcel.readParcelable<TextSpec>(SweepstakesPrizeSpec::class.java.classLoader),
                parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<SweepstakesPrizeSpec?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SweepstakesPrizeSpec> = SweepstakesPrizeSpecCreator()
    }
}
