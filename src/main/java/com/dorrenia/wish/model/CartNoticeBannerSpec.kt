/*
 * Carries the fields of a cart notice banner and copies them through an Android Parcel. A Parcel
 * stores no field names, so writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order with the same encodings. As a FeedItemSpec it also exposes impressionEvent and
 * builds a view.
 */
package com.dorrenia.wish.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View

data class CartNoticeBannerSpec(
    val type: NoticeType,
    override val impressionEvent: Int?,
    val textSpecs: List<TextSpec>,
    val imageUrl: String?,
    val cancelable: Boolean,
    val seenGuider: String?,
    val deeplink: String
) : Parcelable, FeedItemSpec {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The type is stored by its enum constant name. Reading it back with valueOf works
            // only while a constant of that name exists; an unknown name makes valueOf throw.
            writeString(type.name)
            // presence flag, then the value only when present
            if (impressionEvent != null) {
                writeInt(1)
                writeInt(impressionEvent)
            } else {
                writeInt(0)
            }
            // The count goes first so the reader knows how many entries to pull. For example, two
            // text specs write 2 and then two parcelables.
            writeInt(textSpecs.size)
            textSpecs.forEach {
                writeParcelable(it, flags)
            }
            writeString(imageUrl)
            // The boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (cancelable) 1 else 0)
            writeString(seenGuider)
            writeString(deeplink)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns a new, empty View that uses none of this spec's fields.
     */
    override fun createView(context: Context): View {
        return View(context)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CartNoticeBannerSpec> {
            override fun createFromParcel(source: Parcel): CartNoticeBannerSpec {
                with(source) {
                    // Kotlin evaluates arguments left to right, so each read takes the next value
                    // in the order writeToParcel wrote it. A null type string fails
                    // requireNotNull, and a null deeplink fails the !! check.
                    return CartNoticeBannerSpec(
                        NoticeType.valueOf(requireNotNull(readString())),
                        if (readInt() != 0) readInt() else null,
                        MutableList(readInt()) {
                            // MutableList(n) runs this lambda n times in index order, so a stored
                            // count of 2 reads the next two parcelables into a two-element list.
                            readParcelable(CartNoticeBannerSpec::class.java.classLoader) as TextSpec
                        },
                        readString(),
                        readInt() != 0,
                        readString(),
                        readString()!!
                    )
                }
            }

            override fun newArray(size: Int): Array<CartNoticeBannerSpec?> {
                return arrayOfNulls(size)
            }
        }
    }
}
