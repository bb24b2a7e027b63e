/*
 * Holds a sweepstakes dialog's title, optional subtitle, button and image URL, parcelling the
 * three specs as parcelables followed by the URL string.
 */
package com.dorrenia.wish.model

import com.dorrenia.wish.dialog.multibutton.ButtonSpec

import android.os.Parcel
import android.os.Parcelable

data class SweepstakesDialogSpec(
    val titleSpec: TextSpec,
    val subtitleSpec: TextSpec?,
    val buttonSpec: ButtonSpec,
    val imageUrl: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeParcelable(titleSpec, flags)
            // writeParcelable accepts null, so a missing subtitle round-trips as null while the
            // title and button reads are forced non-null.
            writeParcelable(subtitleSpec, flags)
            writeParcelable(buttonSpec, flags)
            writeString(imageUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<SweepstakesDialogSpec> {
        override fun createFromParcel(parcel: Parcel): SweepstakesDialogSpec {
            // The !! on the title and button reads throws if either comes back null.
            return SweepstakesDialogSpec(
                parcel.readParcelable<TextSpec>(SweepstakesDialogSpec::class.java.classLoader)!!,
                parcel.readParcelable(SweepstakesDialogSpec::class.java.classLoader),
                parcel.readParcelable<ButtonSpec>(SweepstakesDialogSpec::class.java.classLoader)!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SweepstakesDialogSpec?> {
            return arrayOfNulls(size)
        }
    }
}
