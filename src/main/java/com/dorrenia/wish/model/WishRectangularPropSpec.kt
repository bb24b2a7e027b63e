/*
 * Holds four optional edge values (left, top, right, bottom). They are read from JSON and scaled
 * through DensityUtil.dpToPx. fromJson returns a copy in which each edge is replaced by its scaled
 * JSON value, or by null when the key is absent. The Parcel methods write each edge as a presence
 * flag, followed by its value when set.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

import com.dorrenia.wish.util2.DensityUtil

import org.json.JSONObject

data class WishRectangularPropSpec(
    val left: Int? = null,
    val top: Int? = null,
    val right: Int? = null,
    val bottom: Int? = null
) : Parcelable {
    fun fromJson(jsonObject: JSONObject): WishRectangularPropSpec {
        // Every edge is replaced, so an edge already set on the receiver becomes null when the
        // JSON lacks its key; for example, {"left":4} yields a copy with only left non-null.
        return copy(
            left = parseOptionalInt(jsonObject, "left"),
            right = parseOptionalInt(jsonObject, "right"),
            top = parseOptionalInt(jsonObject, "top"),
            bottom = parseOptionalInt(jsonObject, "bottom")
        )
    }

    private fun parseOptionalInt(jsonObject: JSONObject, key: String): Int? {
        return if (jsonObject.has(key)) {
            // JSON values are scaled with DensityUtil.dpToPx, so stored values are already
            // converted and must not be scaled again.
            scaled(jsonObject.getInt(key))
        } else {
            null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // A set edge takes two ints (1, value) and a null edge takes one (0); for example,
            // left=8 and top=null begins the parcel with 1, 8, 0.
            if (left != null) {
                writeInt(1)
                writeInt(left)
            } else {
                writeInt(0)
            }
            if (top != null) {
                writeInt(1)
                writeInt(top)
            } else {
                writeInt(0)
            }
            if (right != null) {
                writeInt(1)
                writeInt(right)
            } else {
                writeInt(0)
            }
            if (bottom != null) {
                writeInt(1)
                writeInt(bottom)
            } else {
                writeInt(0)
            }
        }
    }

    class ParcelCreator : Parcelable.Creator<WishRectangularPropSpec> {
        override fun createFromParcel(`in`: Parcel): WishRectangularPropSpec {
            return `in`.run {
                WishRectangularPropSpec(
                    left = if (readInt() != 0) readInt() else null,
                    top = if (readInt() != 0) readInt() else null,
                    right = if (readInt() != 0) readInt() else null,
                    bottom = if (readInt() != 0) readInt() else null
                )
            }
        }

        override fun newArray(size: Int): Array<WishRectangularPropSpec?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishRectangularPropSpec> = ParcelCreator()

        /**
         * Converts a raw dimension value from the JSON through DensityUtil.
         */
        private fun scaled(value: Int): Int {
            // toInt truncates toward zero, so a converted result of 10.5 becomes 10.
            return DensityUtil.dpToPx(value.toFloat()).toInt()
        }
    }
}
