/*
 * Models a story item with its type, layout template, media spec and spec, and makes it
 * Parcelable. writeToParcel stores the enums by name and writes the two nested specs inline
 * through their own writeToParcel. The CREATOR companion reads everything back in the same order,
 * using those classes' CREATORs. The enums also carry int values through EnumUtils.IntValued,
 * which are separate from the names stored in the parcel.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.util2.EnumUtils

data class WishStory(
    val storyId: String,
    val name: String = "",
    val storyType: StoryType,
    val templateType: TemplateType,
    val mediaSpec: WishStoryMediaSpec,
    val length: Int = 10,
    val spec: WishStorySpec,
    var userSeen: Boolean = false,
    val categoryText: String?,
    val feedSearchTag: String?,
    val actionUrl: String?,
    val setId: Int = -1,
) : Parcelable {
    /**
     * value is an explicit code, not the ordinal, so reordering the constants leaves it unchanged.
     */
    enum class StoryType(
        override val value: Int,
    ) : EnumUtils.IntValued {
        AUTH_BRAND(1),
        PRODUCT(2),
        OTHER(3),
        WEBVIEW(4),
        ;

    }

    enum class TemplateType(
        override val value: Int,
    ) : EnumUtils.IntValued {
        DEFAULT_BRAND_BOTTOM(1),
        DEFAULT_BRAND_CENTER(2),
        SMALL_BRAND_DARK(3),
        SMALL_BRAND_LIGHT(4),
        SMALL_UGC_DARK(5),
        SMALL_UGC_LIGHT(6),
        CIRCLE_UGC_LIGHT(7),
        FULL_UGC_LIGHT(8),
        ;

    }

    enum class StoryMediaKind(
        override val value: Int,
    ) : EnumUtils.IntValued {
        VIDEO(1),
        IMAGE(2),
        ;

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storyId)
        parcel.writeString(name)
        // The enum is stored by name, and valueOf on read throws IllegalArgumentException for a
        // name that is not a constant.
        parcel.writeString(storyType.name)
        parcel.writeString(templateType.name)
        // The nested spec is written inline, without a class marker, so the reader must call
        // WishStoryMediaSpec.CREATOR at exactly this position.
        mediaSpec.writeToParcel(parcel, 0)
        parcel.writeInt(length)
        spec.writeToParcel(parcel, 0)
        // userSeen is mutable, and its current value at write time is what gets parcelled, as 1 or
        // 0.
        parcel.writeInt(if (userSeen) 1 else 0)
        parcel.writeString(categoryText)
        parcel.writeString(feedSearchTag)
        parcel.writeString(actionUrl)
        parcel.writeInt(setId)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
     * lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<WishStory> {
        override fun createFromParcel(parcel: Parcel): WishStory {
            // Every field is read explicitly, so the defaults for name, length and setId never
            // apply here.
            return WishStory(
                parcel.readString()!!,
                parcel.readString()!!,
                StoryType.valueOf(parcel.readString()!!),
                TemplateType.valueOf(parcel.readString()!!),
                WishStoryMediaSpec.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                WishStorySpec.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<WishStory?> {
            return arrayOfNulls(size)
        }
    }
}
