/*
 * Carries a button's spec, deeplink and optional click event id across Android parcels;
 * writeToParcel and ButtonCreator.createFromParcel must handle the fields in the same order: spec,
 * deeplink, then the click event.
 */
package com.dorrenia.wish.model

import com.dorrenia.wish.dialog.multibutton.ButtonSpec

import android.os.Parcel
import android.os.Parcelable

data class Button(
        val spec: ButtonSpec,
        val deeplink: String,
        val clickEvent: Int?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(spec, flags)
        dest.writeString(deeplink)
        // presence flag followed by the value
        if (clickEvent != null) {
            dest.writeInt(1)
            dest.writeInt(clickEvent)
        } else {
            // A null clickEvent writes only the 0 flag, so the creator reads no second int and
            // passes null.
            dest.writeInt(0)
        }
    }

    class ButtonCreator : Parcelable.Creator<Button> {
        override fun createFromParcel(parcel: Parcel) = Button(
                parcel.readParcelable(Button::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null)

        override fun newArray(size: Int): Array<Button?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = ButtonCreator()
    }
}
