/*
 * Holds the content of one onboarding slide and moves it through an Android Parcel. writeToParcel
 * writes the fields in a fixed order with no tags, and CREATOR.createFromParcel reads them back in
 * that same order, so the two methods must change together.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.util2.EnumUtils.IntValued

data class NewUserOnboardingSlideSpec(
    val title: String,
    val subtitle: String?,
    val buttonText: String?,
    val imageUrl: String?,
    val duration: Long = 0,
    val buttonAction: ButtonAction = ButtonAction.GET_STARTED
) : Parcelable {

    enum class ButtonAction(override val value: Int) : IntValued {
        GET_STARTED(0), NEXT_SLIDE(1);

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(buttonText)
        parcel.writeString(imageUrl)
        parcel.writeLong(duration)
        // The action is stored by its enum name, not its Int value, so renaming a constant breaks
        // reading older parcels. valueOf throws IllegalArgumentException on an unknown name.
        parcel.writeString(buttonAction.name)
    }

    companion object CREATOR : Parcelable.Creator<NewUserOnboardingSlideSpec> {
        override fun createFromParcel(parcel: Parcel): NewUserOnboardingSlideSpec {
            // title is non-null, so a null first string fails on the !!. The three optional
            // strings may come back null.
            return NewUserOnboardingSlideSpec(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                ButtonAction.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<NewUserOnboardingSlideSpec?> {
            return arrayOfNulls(size)
        }
    }
}
