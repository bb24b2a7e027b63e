/*
 * Immutable description of everything the pickup product header shows, including hidden, with
 * hand-written Parcelable support. writeToParcel and ViewStateCreator.createFromParcel read and
 * write the fields positionally in the same order, so a new field needs both the write and the
 * constructor-argument read updated at the same position. Strings and nested parcelables may be
 * null; the nullable enum and the boolean are encoded as ints.
 */
package com.dorrenia.wish.activity.feed.search

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.model.ImageSource
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.util2.EnumUtils.IntValued

data class PickupProductHeaderViewState(
    val product: Product? = null,
    val image: ImageSource? = null,
    val imageDiscount: String? = null,

    val subPriceText: String? = null,
    val mainPriceText: String? = null,

    val titleText: String? = null,
    val nextTitleText: String? = null,

    val lineOneText: String? = null,
    val lineTwoText: String? = null,

    val greenText: String?  = null,

    val deepLinkText: String? = null,
    val deepLink: String? = null,
    val iconEnum: IconType? = null,

    val hidden: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(product, flags)
        dest.writeParcelable(image, flags)
        dest.writeString(imageDiscount)
        dest.writeString(subPriceText)
        dest.writeString(mainPriceText)
        dest.writeString(titleText)
        dest.writeString(nextTitleText)
        dest.writeString(lineOneText)
        dest.writeString(lineTwoText)
        dest.writeString(greenText)
        dest.writeString(deepLinkText)
        dest.writeString(deepLink)
        // The nullable enum is written as a 0/1 presence flag followed by its name, which
        // createFromParcel reads back with valueOf.
        if (iconEnum != null) {
            dest.writeInt(1)
            dest.writeString(iconEnum.name)
        } else {
            dest.writeInt(0)
        }
        // The boolean is written as 1 or 0; any non-zero int reads back as true.
        dest.writeInt(if (hidden) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickupProductHeaderViewState> = ViewStateCreator()
    }

    enum class IconType constructor(override val value: Int) : IntValued {
        PICKUP(0),
        AD(1)
    }

    class ViewStateCreator : Parcelable.Creator<PickupProductHeaderViewState> {

        override fun createFromParcel(source: Parcel): PickupProductHeaderViewState {
            // Arguments are positional and match the write order: product, image, then ten strings
            // from imageDiscount to deepLink, iconEnum, hidden.
            return PickupProductHeaderViewState(
                source.readParcelable(PickupProductHeaderViewState::class.java.classLoader),
                source.readParcelable(PickupProductHeaderViewState::class.java.classLoader),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) IconType.valueOf(source.readString()!!) else null,
                source.readInt() != 0)
        }

        /**
         * Returns an array of nulls of the requested size for the Parcelable machinery to fill.
         */
        override fun newArray(size: Int): Array<PickupProductHeaderViewState?> = arrayOfNulls(size)
    }
}
