/*
 * Describes a gradient of string colors with a type, angle and radius, and flattens it to a Parcel
 * in a fixed order that the creator reads back.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.util2.EnumUtils.IntValued

data class WishGradientSpec constructor(
        val gradientType: GradientType = GradientType.LINEAR,
        val colors: MutableList<String>,
        val angle: Int = 0,
        val radius: Int = 0
) : Parcelable {
    enum class GradientType(override val value: Int) : IntValued {
        LINEAR(1), RADIAL(2)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The type is written by its name rather than its int value, and valueOf on the
            // reading side throws for an unknown name.
            writeString(gradientType.name)
            writeStringList(colors)
            writeInt(angle)
            writeInt(radius)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishGradientSpec> = WishGradientSpecCreator()
    }

    class WishGradientSpecCreator : Parcelable.Creator<WishGradientSpec> {
        override fun newArray(size: Int): Array<WishGradientSpec?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): WishGradientSpec {
            return WishGradientSpec(
                    GradientType.valueOf(parcel.readString()!!), parcel.createStringArrayList()!!, parcel.readInt(), parcel.readInt())
        }
    }
}
