/*
 * Describes a pickup store (identity, hours text, image, address, coordinates and flags) and makes
 * it Parcelable. writeToParcel and createFromParcel walk the same field order: strings, a nested
 * ShippingAddress, two doubles, then booleans encoded as ints. The nullable selected flag takes
 * one or two ints, so the reader must consume its presence int before its value, and only then the
 * curbside int.
 */
package com.dorrenia.wish.model

import com.dorrenia.wish.data.model.ShippingAddress

import android.os.Parcel
import android.os.Parcelable

data class WishBluePickupLocation(
    val storeId: String,
    val storeName: String,
    val storeDescription: String?,
    val storeOwnerName: String?,
    val storeHoursSummary: String?,
    val storeHoursRegularDays: String?,
    val storeHoursRegularTimes: String?,
    val storeHoursSpecialDays: String?,
    val storeHoursSpecialTimes: String?,
    val storeImageUrl: String,
    val storeDistance: String?,
    val address: ShippingAddress,
    val inventory: String?,
    val latitude: Double,
    val longitude: Double,
    val selected: Boolean?,
    val isCurbsidePickupActive: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(storeId)
        dest.writeString(storeName)
        dest.writeString(storeDescription)
        dest.writeString(storeOwnerName)
        dest.writeString(storeHoursSummary)
        dest.writeString(storeHoursRegularDays)
        dest.writeString(storeHoursRegularTimes)
        dest.writeString(storeHoursSpecialDays)
        dest.writeString(storeHoursSpecialTimes)
        dest.writeString(storeImageUrl)
        dest.writeString(storeDistance)
        // writeParcelable also records the class, so reading it back needs a class loader that can
        // resolve ShippingAddress, which is why the creator passes one.
        dest.writeParcelable(address, flags)
        dest.writeString(inventory)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        // nullable flag: presence marker first, then the value when present
        dest.writeInt(if (selected != null) 1 else 0)
        // For example, true writes 1 then 1, false writes 1 then 0, and null writes only 0, so the
        // next int read is the curbside flag.
        selected?.also { dest.writeInt(if (it) 1 else 0) }
        // A non-null Boolean needs no presence marker, and on read any nonzero int becomes true.
        dest.writeInt(if (isCurbsidePickupActive) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishBluePickupLocation> = BluePickupLocationCreator()
    }

    class BluePickupLocationCreator : Parcelable.Creator<WishBluePickupLocation> {
        override fun createFromParcel(parcel: Parcel): WishBluePickupLocation {
            // Kotlin evaluates named arguments in the order written, so these reads still run in
            // writeToParcel order. storeId, storeName, storeImageUrl and address use !! and throw
            // NullPointerException if null was read.
            return WishBluePickupLocation(
                storeId = parcel.readString()!!,
                storeName = parcel.readString()!!,
                storeDescription = parcel.readString(),
                storeOwnerName = parcel.readString(),
                storeHoursSummary = parcel.readString(),
                storeHoursRegularDays = parcel.readString(),
                storeHoursRegularTimes = parcel.readString(),
                storeHoursSpecialDays = parcel.readString(),
                storeHoursSpecialTimes = parcel.readString(),
                storeImageUrl = parcel.readString()!!,
                storeDistance = parcel.readString(),
                address = parcel.readParcelable<ShippingAddress>(
                    WishBluePickupLocation::class.java.classLoader
                )!!,
                inventory = parcel.readString(),
                latitude = parcel.readDouble(),
                longitude = parcel.readDouble(),
                selected = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                isCurbsidePickupActive = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WishBluePickupLocation?> = arrayOfNulls(size)
    }
}
