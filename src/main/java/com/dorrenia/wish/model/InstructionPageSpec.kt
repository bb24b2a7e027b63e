/*
 * Holds an optional header and an optional list of instruction rows and moves them through a
 * Parcel. writeToParcel puts an int flag before each nullable part, 1 when present and 0 when
 * absent. CREATOR reads those flags in the same order to decide whether to rebuild each part, so a
 * null part comes back as null rather than as an empty value.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class InstructionPageSpec(
    val header: InstructionPageHeaderSpec?,
    val instructionsList: List<InstructionRowSpec>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (header != null) {
            parcel.writeInt(1)
            header.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val list = instructionsList
        if (list != null) {
            parcel.writeInt(1)
            // The row count is written before the rows so the reader knows how many to decode;
            // with a null header and two rows the stream is 0, 1, 2, row, row.
            parcel.writeInt(list.size)
            for (instructionRowSpec in list) {
                instructionRowSpec.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstructionPageSpec> = object : Parcelable.Creator<InstructionPageSpec> {
            override fun createFromParcel(parcel: Parcel): InstructionPageSpec {
                val headerSpec = if (parcel.readInt() != 0) {
                    InstructionPageHeaderSpec.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                var instructions: ArrayList<InstructionRowSpec>? = null
                if (parcel.readInt() != 0) {
                    val count = parcel.readInt()
                    instructions = ArrayList(count)
                    for (i in 0 until count) {
                        instructions.add(InstructionRowSpec.CREATOR.createFromParcel(parcel))
                    }
                }
                return InstructionPageSpec(headerSpec, instructions)
            }

            override fun newArray(size: Int): Array<InstructionPageSpec?> {
                return arrayOfNulls(size)
            }
        }
    }
}
