/*
 * Holds the six display strings for the identity-field screen, each of them nullable, with value
 * equality and Parcelable support. writeToParcel and SpecCreator write and read the fields in the
 * same order, from pageTitle to successMessage. Reordering either side would shift values into the
 * wrong fields.
 */
package com.dorrenia.wish.activity.settings.changeuseridentityfield

import android.os.Parcel
import android.os.Parcelable

class ChangeUserIdentitySpec(
    val pageTitle: String?,
    val headerTitle: String?,
    val headerSubtitle: String?,
    val fieldLabel: String?,
    val hintText: String?,
    val successMessage: String?
) : Parcelable {

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all six fields with the null-safe ==, so two specs whose fields are all null are
     * equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ChangeUserIdentitySpec) return false
        return pageTitle == o.pageTitle &&
                headerTitle == o.headerTitle &&
                headerSubtitle == o.headerSubtitle &&
                fieldLabel == o.fieldLabel &&
                hintText == o.hintText &&
                successMessage == o.successMessage
    }

    /**
     * Combines the fields with a multiplier of 31 and counts null as 0, which keeps it consistent
     * with equals. A spec with all fields null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = pageTitle?.hashCode() ?: 0
        result = 31 * result + (headerTitle?.hashCode() ?: 0)
        result = 31 * result + (headerSubtitle?.hashCode() ?: 0)
        result = 31 * result + (fieldLabel?.hashCode() ?: 0)
        result = 31 * result + (hintText?.hashCode() ?: 0)
        result = 31 * result + (successMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChangeUserIdentityFieldSpec(pageTitle=$pageTitle, " +
                "headerTitle=$headerTitle, " +
                "headerSubtitle=$headerSubtitle, " +
                "fieldLabel=$fieldLabel, " +
                "hintText=$hintText, successMessage=$successMessage)"
    }

    /**
     * writeString accepts null, so missing fields come back as null from readString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageTitle)
        parcel.writeString(headerTitle)
        parcel.writeString(headerSubtitle)
        parcel.writeString(fieldLabel)
        parcel.writeString(hintText)
        parcel.writeString(successMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeUserIdentitySpec> = SpecCreator()
    }

    class SpecCreator : Parcelable.Creator<ChangeUserIdentitySpec> {
        override fun createFromParcel(parcel: Parcel): ChangeUserIdentitySpec {
            return ChangeUserIdentitySpec(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChangeUserIdentitySpec?> {
            return arrayOfNulls(size)
        }
    }
}
