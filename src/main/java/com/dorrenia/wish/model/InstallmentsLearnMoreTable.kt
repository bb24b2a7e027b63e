/*
 * Holds an installment count and a minimum amount, both kept as display text, and moves them
 * through a Parcel. Both fields are written and read in the same order, numInstallments first.
 * createFromParcel asserts each string with !!, so a null read back throws NullPointerException.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class InstallmentsLearnMoreTable(
    val numInstallments: String,

    val minAmount: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeString(numInstallments)
        output.writeString(minAmount)
    }

    companion object CREATOR : Parcelable.Creator<InstallmentsLearnMoreTable> {
        override fun createFromParcel(input: Parcel): InstallmentsLearnMoreTable {
            return InstallmentsLearnMoreTable(
                input.readString()!!,
                input.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InstallmentsLearnMoreTable?> {
            return arrayOfNulls(size)
        }
    }
}
