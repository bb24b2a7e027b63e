/*
 * Carries a titled list of sections through a Parcel. writeToParcel writes the title, then the
 * section count, then each section in order. createFromParcel reads them back in that same order
 * and uses the count to know how many section records follow.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class BrandedBuyerGuaranteeInfo(
    val title: String,

    val sections: List<BrandedBuyerGuaranteeSection>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeString(title)
        output.writeInt(sections.size)
        sections.forEach {
            it.writeToParcel(output, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<BrandedBuyerGuaranteeInfo> {
        override fun createFromParcel(input: Parcel): BrandedBuyerGuaranteeInfo {
            val title = input.readString()!!
            val sectionsSize = input.readInt()
            val sections = ArrayList<BrandedBuyerGuaranteeSection>(sectionsSize)
            // A count of 0 gives an empty range, so no section is read and the list stays empty. A
            // count of 3 reads three sections here.
            for (index in 1..sectionsSize) {
                sections.add(BrandedBuyerGuaranteeSection.CREATOR.createFromParcel(input))
            }
            return BrandedBuyerGuaranteeInfo(
                title,
                sections
            )
        }

        override fun newArray(size: Int): Array<BrandedBuyerGuaranteeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
