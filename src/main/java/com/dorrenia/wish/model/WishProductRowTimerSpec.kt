/*
 * Pairs a countdown timer spec with an int position and parcels them as the int followed by the
 * timer via writeParcelable, read back in that order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class WishProductRowTimerSpec(
    val timerPosition: Int = 1,
    val timerInfo: CountdownTimerSpec
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.apply {
            writeInt(timerPosition)
            writeParcelable(timerInfo, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<WishProductRowTimerSpec> {
        override fun createFromParcel(input: Parcel): WishProductRowTimerSpec {
            // Values are read in the order they were written, and timerInfo is asserted non-null;
            // the default position of 1 never applies here because the int is always read.
            return WishProductRowTimerSpec(
                input.readInt(),
                input.readParcelable(WishProductRowTimerSpec::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<WishProductRowTimerSpec?> {
            return arrayOfNulls(size)
        }
    }
}
