/*
 * Pairs a text spec with a gift-box icon flag, which is on by default, and parcels them: first the
 * text spec through its own Parcelable, then the flag as 1 or 0.
 */
package com.dorrenia.wish.brandfreegift

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.model.TextSpec

data class BrandFreeGiftUrgencySpec(
    val textSpec: TextSpec,
    val showGiftBoxIcon: Boolean = true
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BrandFreeGiftUrgencySpec> {
        override fun createFromParcel(parcel: Parcel): BrandFreeGiftUrgencySpec {
            return with(parcel) {
                // Uses this class's class loader to find the TextSpec creator; the non-null
                // assertion throws if a null text spec was written. Any nonzero int is read back
                // as true.
                BrandFreeGiftUrgencySpec(
                    textSpec = readParcelable(BrandFreeGiftUrgencySpec::class.java.classLoader)!!,
                    showGiftBoxIcon = readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<BrandFreeGiftUrgencySpec?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeParcelable(textSpec, flags)
        writeInt(if (showGiftBoxIcon) 1 else 0)
    }
}
