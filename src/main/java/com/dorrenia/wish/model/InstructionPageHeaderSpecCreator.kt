/*
 * Reads an InstructionPageHeaderSpec back from a Parcel, following the field order of its
 * writeToParcel.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

class InstructionPageHeaderSpecCreator : Parcelable.Creator<InstructionPageHeaderSpec> {

    /**
     * The text specs may come back null through readParcelable. The image is read only when its
     * presence flag is nonzero; otherwise it stays null and no further bytes are consumed.
     */
    override fun createFromParcel(parcel: Parcel): InstructionPageHeaderSpec = InstructionPageHeaderSpec(
        title = parcel.readParcelable(InstructionPageHeaderSpec::class.java.classLoader),
        subtitle = parcel.readParcelable(InstructionPageHeaderSpec::class.java.classLoader),
        headerText = parcel.readParcelable(InstructionPageHeaderSpec::class.java.classLoader),
        headerImage = if (parcel.readInt() != 0) WishImageSpec.CREATOR.createFromParcel(parcel) else null,
    )

    override fun newArray(size: Int): Array<InstructionPageHeaderSpec?> = arrayOfNulls(size)
}
