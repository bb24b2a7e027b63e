/*
 * Moves the gender and age-range prompt settings through a Parcel. writeToParcel emits the text
 * specs, two strings, a counted list of age options and the submit button, and createFromParcel
 * rebuilds them in exactly that order. Every field is non-null, so each read is forced with !!,
 * and a missing value on the read side throws instead of producing null.
 */
package com.dorrenia.wish.model

import com.dorrenia.wish.dialog.multibutton.ButtonSpec

import android.os.Parcel
import android.os.Parcelable

data class CollectGenderAgeRangeSpec constructor(
        val headerTitleSpec: TextSpec,
        val headerSelectGenderSpec: TextSpec,
        val womenSpec: String,
        val menSpec: String,
        val headerSelectAgeSpec: TextSpec,
        val spinnerDefault: TextSpec,
        val pickerTitleSpec: TextSpec,
        val ageRangeItems: List<AgeRangeOption>,
        val submitButtonSpec: ButtonSpec
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeParcelable(headerTitleSpec, flags)
            writeParcelable(headerSelectGenderSpec, flags)
            writeString(womenSpec)
            writeString(menSpec)
            writeParcelable(headerSelectAgeSpec, flags)
            writeParcelable(spinnerDefault, flags)
            writeParcelable(pickerTitleSpec, flags)
            // The count comes first so the reader knows how many AgeRangeOption records follow.
            // For example, three options write 3 and then three inline records, while an empty
            // list writes only 0.
            writeInt(ageRangeItems.size)
            ageRangeItems.forEach {
                it.writeToParcel(this, 0)
            }
            writeParcelable(submitButtonSpec, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectGenderAgeRangeSpec> = CollectGenderAgeRangeSpecCreator()
    }

    class CollectGenderAgeRangeSpecCreator : Parcelable.Creator<CollectGenderAgeRangeSpec> {
        override fun newArray(size: Int): Array<CollectGenderAgeRangeSpec?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): CollectGenderAgeRangeSpec {
            return CollectGenderAgeRangeSpec(
                    parcel.readParcelable(CollectGenderAgeRangeSpec::class.java.classLoader)!!,
                    parcel.readParcelable(CollectGenderAgeRangeSpec::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable(CollectGenderAgeRangeSpec::class.java.classLoader)!!,
                    parcel.readParcelable(CollectGenderAgeRangeSpec::class.java.classLoader)!!,
                    parcel.readParcelable(CollectGenderAgeRangeSpec::class.java.classLoader)!!,
                    mutableListOf<AgeRangeOption>().apply {
                        // The range end is evaluated once before the loop starts, so the count is
                        // consumed before the first option is read.
                        for (i in 0 until parcel.readInt()) {
                            add(AgeRangeOption.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readParcelable(CollectGenderAgeRangeSpec::class.java.classLoader)!!
            )
        }
    }
}
