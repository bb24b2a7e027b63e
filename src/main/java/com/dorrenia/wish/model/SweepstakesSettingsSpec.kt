/*
 * Wraps a single title TextSpec and passes it through a Parcel with writeParcelable. That call
 * records the class name, so readParcelable can rebuild the title using this class's class loader.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class SweepstakesSettingsSpec(
    val titleSpec: TextSpec
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeParcelable(titleSpec, flags)
    }

    class SweepstakesSettingsSpecCreator : Parcelable.Creator<SweepstakesSettingsSpec> {
        /**
         * The !! makes a null title fail at once with NullPointerException instead of producing a
         * spec with no title.
         */
        override fun createFromParcel(parcel: Parcel) = SweepstakesSettingsSpec(
                parcel.readParcelable(SweepstakesSettingsSpec::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<SweepstakesSettingsSpec?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SweepstakesSettingsSpec> = SweepstakesSettingsSpecCreator()
    }
}
