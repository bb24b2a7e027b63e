/*
 * Describes a network image with an optional size and margins, and applies them to a
 * NetworkImageView. fromJson fills the six dimensions from a JSON object, passing each through
 * DensityUtil.dpToPx. In the Parcel form each nullable dimension is stored as a presence flag
 * followed by its value. applyToView copies only the non-null dimensions onto the view's layout
 * params, so an absent value leaves the view's existing setting in place.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.ImageView
import com.dorrenia.wish.ui.image.NetworkImageView
import com.dorrenia.wish.util2.DensityUtil
import org.json.JSONException
import org.json.JSONObject

data class WishImageSpec(
    val imageUrl: String,
    val width: Int?,
    val height: Int?,
    val marginLeft: Int?,
    val marginRight: Int?,
    val marginTop: Int?,
    val marginBottom: Int?
) : Parcelable {

    @Throws(JSONException::class)
    private fun parseDimension(jsonObject: JSONObject, key: String): Int? {
        // A missing key yields null rather than 0, so applyToView leaves that dimension alone.
        // getInt throws JSONException if the value cannot be read as an int.
        return if (jsonObject.has(key)) dpToPx(jsonObject.getInt(key)) else null
    }

    private fun dpToPx(value: Int): Int = DensityUtil.dpToPx(value).toInt()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)

        // Each nullable field is written as a flag and then its value; for example, width 120 and
        // height null give 1, 120, 0. The six fields must keep this order to match
        // createFromParcel.
        if (width != null) {
            dest.writeInt(1)
            dest.writeInt(width)
        } else {
            dest.writeInt(0)
        }

        if (height != null) {
            dest.writeInt(1)
            dest.writeInt(height)
        } else {
            dest.writeInt(0)
        }

        if (marginLeft != null) {
            dest.writeInt(1)
            dest.writeInt(marginLeft)
        } else {
            dest.writeInt(0)
        }

        if (marginRight != null) {
            dest.writeInt(1)
            dest.writeInt(marginRight)
        } else {
            dest.writeInt(0)
        }

        if (marginTop != null) {
            dest.writeInt(1)
            dest.writeInt(marginTop)
        } else {
            dest.writeInt(0)
        }

        if (marginBottom != null) {
            dest.writeInt(1)
            dest.writeInt(marginBottom)
        } else {
            dest.writeInt(0)
        }
    }

    fun applyToView(networkImageView: NetworkImageView?) {
        if (networkImageView == null) {
            return
        }

        val layoutParams = networkImageView.layoutParams
        // Existing params are reused, so any value this spec leaves null keeps its current
        // setting. A view with no params starts from wrap_content in both directions.
        val marginLayoutParams = if (layoutParams != null) {
            layoutParams as ViewGroup.MarginLayoutParams
        } else {
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        width?.let { marginLayoutParams.width = it }
        height?.let { marginLayoutParams.height = it }
        marginTop?.let { marginLayoutParams.topMargin = it }
        marginBottom?.let { marginLayoutParams.bottomMargin = it }
        marginLeft?.let { marginLayoutParams.leftMargin = it }
        marginRight?.let { marginLayoutParams.rightMargin = it }

        networkImageView.layoutParams = marginLayoutParams
        networkImageView.setImageUrl(imageUrl)
        networkImageView.scaleType = ImageView.ScaleType.CENTER
    }

    @Throws(JSONException::class)
    fun fromJson(jsonObject: JSONObject): WishImageSpec {
        // copy keeps this instance's imageUrl, and only the six dimensions come from the JSON. Any
        // key that is absent resets that dimension to null.
        return copy(
            width = parseDimension(jsonObject, "width"),
            height = parseDimension(jsonObject, "height"),
            marginLeft = parseDimension(jsonObject, "margin_left"),
            marginRight = parseDimension(jsonObject, "margin_right"),
            marginTop = parseDimension(jsonObject, "margin_top"),
            marginBottom = parseDimension(jsonObject, "margin_bottom")
        )
    }

    companion object CREATOR : Parcelable.Creator<WishImageSpec> {
        override fun createFromParcel(parcel: Parcel): WishImageSpec =
            WishImageSpec(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

        override fun newArray(size: Int): Array<WishImageSpec?> = arrayOfNulls(size)
    }
}
