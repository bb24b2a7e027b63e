/*
 * Describes a sweepstakes half splash: text specs for the title, prize and footer, an expiry
 * string, a duration and a button. It moves all of them through an Android Parcel. Nested TextSpec
 * and ButtonSpec values go through writeParcelable, which stores each one's class name, and come
 * back through readParcelable using this class's loader. No field is nullable, so the reader
 * applies !! to every nested object and string.
 */
package com.dorrenia.wish.model

import com.dorrenia.wish.dialog.multibutton.ButtonSpec

import android.os.Parcel
import android.os.Parcelable

data class SweepstakesHalfSplash(
    val titleSpec: TextSpec,
    val subtitleSpec: TextSpec,
    val prizeAmountSpec: TextSpec,
    val prizeTypeSpec: TextSpec,
    val descriptionSpec: TextSpec,
    val expiryTextSpec: TextSpec,
    val expiry: String,
    val duration: Double,
    val buttonSpec: ButtonSpec,
    val footerTextSpec: TextSpec,
    val footerDeeplinkText: String,
    val footerDeeplink: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(titleSpec, flags)
        dest.writeParcelable(subtitleSpec, flags)
        dest.writeParcelable(prizeAmountSpec, flags)
        dest.writeParcelable(prizeTypeSpec, flags)
        dest.writeParcelable(descriptionSpec, flags)
        dest.writeParcelable(expiryTextSpec, flags)
        // expiry is kept as a string; nothing here parses it.
        dest.writeString(expiry)
        // duration is written as a raw double between parcelables, so the reader must call
        // readDouble at exactly this position. Reading any other type here would shift every later
        // field.
        dest.writeDouble(duration)
        dest.writeParcelable(buttonSpec, flags)
        dest.writeParcelable(footerTextSpec, flags)
        dest.writeString(footerDeeplinkText)
        dest.writeString(footerDeeplink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SweepstakesHalfSplash> {
            // Makes twelve reads in written order: six TextSpecs, expiry, duration, the
            // ButtonSpec, the footer TextSpec, then the two footer strings. A null from any of
            // these reads throws NullPointerException through !!.
            override fun createFromParcel(parcel: Parcel): SweepstakesHalfSplash =
                SweepstakesHalfSplash(
                    parcel.readParcelable<TextSpec>(SweepstakesHalfSplash::class.java.classLoader)!!,
                    parcel.readParcelable<TextSpec>(SweepstakesHalfSplash::class.java.classLoader)!!,
                    parcel.readParcelable<TextSpec>(SweepstakesHalfSplash::class.java.classLoader)!!,
                    parcel.readParcelable<TextSpec>(SweepstakesHalfSplash::class.java.classLoader)!!,
                    parcel.readParcelable<TextSpec>(SweepstakesHalfSplash::class.java.classLoader)!!,
                    parcel.readParcelable<TextSpec>(SweepstakesHalfSplash::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readParcelable<ButtonSpec>(SweepstakesHalfSplash::class.java.classLoader)!!,
                    parcel.readParcelable<TextSpec>(SweepstakesHalfSplash::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            // Returns an array of the given size filled with nulls, for callers of
            // Parcelable.Creator that need a typed array.
            override fun newArray(size: Int) = arrayOfNulls<SweepstakesHalfSplash>(size)
        }
    }
}
