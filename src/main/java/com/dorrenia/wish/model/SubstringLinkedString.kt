/*
 * Pairs a source string with a list of substrings to link and a start index, and passes all three
 * through a Parcel.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class SubstringLinkedString(
  val sourceString: String,
  val linkSubstrings: List<String> = emptyList(),
  val startIndex: Int = 0
) : Parcelable {

  /**
   * The plain text, without links.
   */
  val text: String
    get() = sourceString

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SubstringLinkedString> =
      object : Parcelable.Creator<SubstringLinkedString> {
        override fun createFromParcel(parcel: Parcel): SubstringLinkedString = SubstringLinkedString(
          parcel.readString(),
          parcel.createStringArrayList(),
          parcel.readInt()
        )

        override fun newArray(size: Int): Array<SubstringLinkedString?> = arrayOfNulls(size)
      }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.run {
      writeString(sourceString)
      writeStringList(linkSubstrings)
      writeInt(startIndex)
    }
  }
}
