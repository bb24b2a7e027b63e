/*
 * Lets a promotional banner act as a feed item: createView builds a PromoBannerView for it, and
 * the Parcelable methods carry it through a Parcel. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in exactly the same order, because the stream holds no field names. Each
 * nullable Int and the button are preceded by a 1/0 presence flag, so one missing read or write
 * shifts every later field.
 */
package com.dorrenia.wish.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.dorrenia.wish.activity.cart.items.PromoBannerView

data class CartPromoBannerSpec(
    val type: NoticeType,
    override val impressionEvent: Int?,
    val textSpecs: List<TextSpec>,
    val imageUrl: String?,
    val imageHeight: Int?,
    val imageWidth: Int?,
    val button: BannerButton?
) : Parcelable, FeedItemSpec {
    /**
     * Builds a new view on each call and hands it this spec through the view's spec property.
     */
    override fun createView(context: Context): View {
        return PromoBannerView(context).apply {
            spec = this@CartPromoBannerSpec
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(type.name)
            // A presence flag comes first, and the value follows only when it is set:
            // impressionEvent = 7 writes 1 then 7, while null writes just 0.
            writeInt(if (impressionEvent != null) 1 else 0)
            impressionEvent?.let { writeInt(it) }
            // The count comes first so the reader knows how many entries follow; an empty list
            // writes only 0.
            writeInt(textSpecs.size)
            textSpecs.forEach {
                writeParcelable(it, flags)
            }
            writeString(imageUrl)
            writeInt(if (imageHeight != null) 1 else 0)
            imageHeight?.let { writeInt(it) }
            writeInt(if (imageWidth != null) 1 else 0)
            imageWidth?.let { writeInt(it) }
            writeInt(if (button != null) 1 else 0)
            // Written inline rather than through writeParcelable, so the reader must call
            // BannerButton.CREATOR directly, with no class name in the stream.
            button?.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CartPromoBannerSpec> {
        override fun createFromParcel(parcel: Parcel): CartPromoBannerSpec {
            return CartPromoBannerSpec(
                NoticeType.valueOf(parcel.readString()!!),
                when (parcel.readInt() != 0) {
                    true -> parcel.readInt()
                    else -> null
                },
                mutableListOf<TextSpec>().apply {
                    (1..parcel.readInt()).forEach { _ ->
                        parcel.readParcelable<TextSpec>(CartPromoBannerSpec::class.java.classLoader)?.let { add(it) }
                    }
                },
                parcel.readString(),
                when (parcel.readInt() != 0) {
                    true -> parcel.readInt()
                    else -> null
                },
                when (parcel.readInt() != 0) {
                    true -> parcel.readInt()
                    else -> null
                },
                when (parcel.readInt() != 0) {
                    true -> BannerButton.CREATOR.createFromParcel(
                        parcel
                    )
                    else -> null
                }
            )
        }

        override fun newArray(size: Int): Array<CartPromoBannerSpec?> {
            return arrayOfNulls(size)
        }
    }
}
