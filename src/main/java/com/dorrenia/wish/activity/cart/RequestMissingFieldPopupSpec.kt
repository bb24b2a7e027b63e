/*
 * Carries the texts and keys that configure RequestMissingFieldDialog, and writes them to and
 * reads them from a Parcel so they can travel in fragment arguments. Every field is a nullable
 * string, and all ten are written and read back in one fixed order.
 */
package com.dorrenia.wish.activity.cart

import android.os.Parcel
import android.os.Parcelable

data class RequestMissingFieldPopupSpec(
    val title: String?,
    val subtitle: String?,
    val fieldLabel: String?,
    val buttonText: String?,
    val hintText: String?,
    val missingFieldKey: String?,
    val alternateButtonText: String?,
    val helpTitle: String?,
    val helpText: String?,
    val helpLink: String?,
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or reordering a
     * field in one place without the other shifts every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(fieldLabel)
        parcel.writeString(buttonText)
        parcel.writeString(hintText)
        parcel.writeString(missingFieldKey)
        parcel.writeString(alternateButtonText)
        parcel.writeString(helpTitle)
        parcel.writeString(helpText)
        parcel.writeString(helpLink)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestMissingFieldPopupSpec> {
        override fun createFromParcel(parcel: Parcel): RequestMissingFieldPopupSpec {
            return RequestMissingFieldPopupSpec(parcel)
        }

        override fun newArray(size: Int): Array<RequestMissingFieldPopupSpec?> {
            return arrayOfNulls(size)
        }
    }
}
