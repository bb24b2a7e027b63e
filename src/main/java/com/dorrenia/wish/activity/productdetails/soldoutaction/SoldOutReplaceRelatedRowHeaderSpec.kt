/*
 * Makes two TextSpec values for a row header travel through a Parcel. writeToParcel writes the
 * upper title first and then the title, and CREATOR reads them back in that same order, so the two
 * sides must change together.
 */
package com.dorrenia.wish.activity.productdetails.soldoutaction

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.model.TextSpec

data class SoldOutReplaceRelatedRowHeaderSpec(
    val rowUpperTitleSpec: TextSpec,
    val rowTitleSpec: TextSpec
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SoldOutReplaceRelatedRowHeaderSpec> = object : Parcelable.Creator<SoldOutReplaceRelatedRowHeaderSpec> {
            override fun createFromParcel(parcel: Parcel): SoldOutReplaceRelatedRowHeaderSpec {
                // Both reads use this class's loader and assert non-null with !!, so a parcel
                // holding a null in either slot throws instead of building a spec.
                return SoldOutReplaceRelatedRowHeaderSpec(
                    parcel.readParcelable<TextSpec>(
                        SoldOutReplaceRelatedRowHeaderSpec::class.java.classLoader)!!,
                    parcel.readParcelable<TextSpec>(
                        SoldOutReplaceRelatedRowHeaderSpec::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<SoldOutReplaceRelatedRowHeaderSpec?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(rowUpperTitleSpec, flags)
        parcel.writeParcelable(rowTitleSpec, flags)
    }
}
