/*
 * Holds the look of a circular progress ring as color strings and two integer sizes, and derives
 * pixel sizes and parsed colors from them lazily, on first access. Instances travel through a
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle the five constructor fields in
 * the same order, because the parcel holds no field names.
 */
package com.dorrenia.wish.activity.engagementreward.powerhour.timer

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.util2.ColorUtils
import com.dorrenia.wish.util2.DensityUtil

data class CircularProgressSpec(
    val backgroundColor: String,
    val progressColor: String,
    val progressBgColor: String,
    val progressStrokeWidth: Int,
    val radius: Int
) : Parcelable {


    /**
     * The value comes from DensityUtil.dpToPx the first time it is read and is cached after that.
     * Lazy values are not parcelled, so a copy rebuilt from a parcel computes them again.
     */
    val strokeWidthPx: Float by lazy { DensityUtil.dpToPx(progressStrokeWidth) }
    /**
     * CircularProgressView.bind uses this one value for both the width and the height of the view.
     */
    val radiusPx: Int by lazy { DensityUtil.dpToPx(radius).toInt() }
    /**
     * If the string cannot be parsed, the fallback is white. The progress color falls back to
     * black, and the track behind it falls back to white.
     */
    val backgroundColorInt: Int by lazy { ColorUtils.parseColorOrDefault(backgroundColor, Color.WHITE) }
    val progressColorInt: Int by lazy { ColorUtils.parseColorOrDefault(progressColor, Color.BLACK) }
    val progressBgColorInt: Int by lazy { ColorUtils.parseColorOrDefault(progressBgColor, Color.WHITE) }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CircularProgressSpec> = object : Parcelable.Creator<CircularProgressSpec> {
            // Reads the fields in the order writeToParcel wrote them. A null string where a color
            // should be makes the !! throw.
            override fun createFromParcel(source: Parcel): CircularProgressSpec {
                return CircularProgressSpec(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<CircularProgressSpec?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Writes only the five raw constructor fields; the derived lazy values are not written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(backgroundColor)
            writeString(progressColor)
            writeString(progressBgColor)
            writeInt(progressStrokeWidth)
            writeInt(radius)
        }
    }
}
