/*
 * Describes the banner content (text, an optional image and deeplink) and three optional event
 * ids, and writes it to a Parcel by hand. SoldOutBannerSpecCreator must read the fields in exactly
 * the order writeToParcel writes them.
 */
package com.dorrenia.wish.activity.productdetails.soldoutaction

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.model.TextSpec

data class SoldOutBannerSpec(
    val textSpec: TextSpec,
    val imageUrl: String?,
    val deeplink: String?,
    val impressionEvent: Int?,
    val actionClickEvent: Int?,
    val closeClickEvent: Int?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Int is written as a flag followed by the value. A null becomes a single 0, and
     * 42, for example, becomes 1 followed by 42. textSpec is written as a nested Parcelable.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(textSpec, flags)
        out.writeString(imageUrl)
        out.writeString(deeplink)
        if (impressionEvent != null) {
            out.writeInt(1)
            out.writeInt(impressionEvent)
        } else {
            out.writeInt(0)
        }
        if (actionClickEvent != null) {
            out.writeInt(1)
            out.writeInt(actionClickEvent)
        } else {
            out.writeInt(0)
        }
        if (closeClickEvent != null) {
            out.writeInt(1)
            out.writeInt(closeClickEvent)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SoldOutBannerSpec> = SoldOutBannerSpecCreator()
    }

    class SoldOutBannerSpecCreator : Parcelable.Creator<SoldOutBannerSpec> {
        override fun createFromParcel(input: Parcel): SoldOutBannerSpec {
            return SoldOutBannerSpec(
                input.readParcelable<TextSpec>(SoldOutBannerSpec::class.java.classLoader)!!,
                input.readString(),
                input.readString(),
                if (input.readInt() != 0) {
                    input.readInt()
                } else {
                    null
                },
                if (input.readInt() != 0) {
                    input.readInt()
                } else {
                    null
                },
                if (input.readInt() == 0) {
                    null
                } else {
                    input.readInt()
                },
            )
        }

        override fun newArray(size: Int): Array<SoldOutBannerSpec?> {
            return arrayOfNulls(size)
        }
    }
}
