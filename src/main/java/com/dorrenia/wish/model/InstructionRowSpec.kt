/*
 * Describes one instruction row with an optional index text, an optional title text and an
 * optional image. Index and title go through writeParcelable. The image is written inline after a
 * presence marker. createFromParcel reads the same three entries in the same order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class InstructionRowSpec(
    val index: TextSpec?,
    val title: TextSpec?,
    val image: WishImageSpec?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeParcelable(index, flags)
            writeParcelable(title, flags)
            // A 1 means image fields follow and WishImageSpec.CREATOR consumes them; a 0 restores
            // a null image.
            if (image != null) {
                writeInt(1)
                image.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
        }
    }

    class ParcelCreator : Parcelable.Creator<InstructionRowSpec> {
        override fun createFromParcel(`in`: Parcel): InstructionRowSpec {
            return `in`.run {
                InstructionRowSpec(
                    index = readParcelable(InstructionRowSpec::class.java.classLoader),
                    title = readParcelable(InstructionRowSpec::class.java.classLoader),
                    image = if (readInt() != 0) WishImageSpec.CREATOR.createFromParcel(this) else null
                )
            }
        }

        override fun newArray(size: Int): Array<InstructionRowSpec?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstructionRowSpec> = ParcelCreator()
    }
}
