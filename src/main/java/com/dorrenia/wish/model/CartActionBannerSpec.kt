/*
 * Holds the data for a cart action banner and copies it to and from a Parcel. writeToParcel and
 * Creator.createFromParcel must keep the same order: type name, impression flag and value, text
 * spec count and entries, image URL, deeplink, then button flag, count and entries. Each nullable
 * value is preceded by an int flag, 1 for present and 0 for absent, and the reader checks that
 * flag before reading the value.
 */
package com.dorrenia.wish.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View

data class CartActionBannerSpec(
    val type: NoticeType,
    override val impressionEvent: Int?,
    val textSpecs: List<TextSpec>,
    val imageUrl: String?,
    val deeplink: String,
    val buttons: List<BannerButton>?
) : Parcelable, FeedItemSpec {

    /**
     * Returns a new empty View for the given context; no field of this spec is applied to it.
     */
    override fun createView(context: Context): View {
        return View(context)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by name, so valueOf in createFromParcel throws
        // IllegalArgumentException if the name is not a NoticeType constant on the reading side.
        parcel.writeString(type.name)
        // For example, impressionEvent 5 writes 1 then 5, while null writes only 0.
        if (impressionEvent != null) {
            parcel.writeInt(1)
            parcel.writeInt(impressionEvent)
        } else {
            parcel.writeInt(0)
        }
        // The count comes first so the reader knows how many entries follow; writeParcelable also
        // records each entry's class name.
        parcel.writeInt(textSpecs.count())
        textSpecs.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeString(imageUrl)
        parcel.writeString(deeplink)

        // Null buttons write only 0, while an empty list writes 1 then 0, so the reader can tell
        // the two cases apart.
        if (buttons != null) {
            parcel.writeInt(1)
            parcel.writeInt(buttons.size)
            buttons.forEach {
                // BannerButton entries are written inline with no class-name header, so
                // createFromParcel must read them back through BannerButton.CREATOR in the same order.
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<CartActionBannerSpec> {
        override fun createFromParcel(parcel: Parcel): CartActionBannerSpec {
            val type = NoticeType.valueOf(parcel.readString()!!)
            val impressionEvent = if (parcel.readInt() != 0) parcel.readInt() else null

            val textSpecsCount = parcel.readInt()
            val textSpecs = ArrayList<TextSpec?>(textSpecsCount)
            (0 until textSpecsCount).forEach { _ ->
                val textSpec = parcel.readParcelable<TextSpec>(CartActionBannerSpec::class.java.classLoader)
                textSpecs.add(textSpec)
            }
            val imageUrl = parcel.readString()
            val deeplink = parcel.readString()!!

            val buttons = if (parcel.readInt() != 0) {
                val buttonsCount = parcel.readInt()
                ArrayList<BannerButton>(buttonsCount).apply {
                    (0 until buttonsCount).forEach { _ ->
                        add(BannerButton.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }

            // Entries are passed on exactly as read from the parcel
            return CartActionBannerSpec(
                type = type,
                impressionEvent = impressionEvent,
                textSpecs = textSpecs as List<TextSpec>,
                imageUrl = imageUrl,
                deeplink = deeplink,
                buttons = buttons
            )
        }

        override fun newArray(size: Int): Array<CartActionBannerSpec?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
