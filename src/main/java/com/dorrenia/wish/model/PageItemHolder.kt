/*
 * Bundles the optional strings of one page item with a flag telling whether the body's link is a
 * deep link, and moves them through a Parcel. The strings are title, body, image, action, subtitle
 * and a linked span in the body. All strings may be null and default to null. Parcel keeps null
 * strings as null, so an empty holder survives the round trip unchanged.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class PageItemHolder(
    val pageItemTitle: String? = null,
    val pageItemBody: String? = null,
    val pageItemImg: String? = null,
    val pageItemAction: String? = null,
    val pageItemBodyLinkedText: String? = null,
    val pageItemBodyLinkDest: String? = null,
    val pageItemBodyIsDeeplink: Boolean = false,
    val pageItemSubtitle: String? = null
) : Parcelable {

    /**
     * Whether the body's link is an app deep link rather than a web page.
     */
    fun isPageItemBodyDeeplink(): Boolean = pageItemBodyIsDeeplink

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.run {
        writeString(pageItemTitle)
        writeString(pageItemBody)
        writeString(pageItemImg)
        writeString(pageItemAction)
        writeString(pageItemBodyLinkedText)
        writeString(pageItemBodyLinkDest)
        // The flag sits between the link destination and the subtitle. createFromParcel reads it
        // at the same seventh position, so the write and read sequences must stay aligned.
        writeInt(if (pageItemBodyIsDeeplink) 1 else 0)
        writeString(pageItemSubtitle)
      }
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<PageItemHolder> {
        override fun createFromParcel(source: Parcel): PageItemHolder {
          return PageItemHolder(
              pageItemTitle = source.readString(),
              pageItemBody = source.readString(),
              pageItemImg = source.readString(),
              pageItemAction = source.readString(),
              pageItemBodyLinkedText = source.readString(),
              pageItemBodyLinkDest = source.readString(),
              pageItemBodyIsDeeplink = source.readInt() != 0,
              pageItemSubtitle = source.readString()
          )
        }

        override fun newArray(size: Int): Array<PageItemHolder?> {
          return arrayOfNulls(size)
        }
      }
    }
}
