/*
 * Describes a splash advertisement: two image URLs, a title, an optional subtitle, button text, a
 * rating and a store link. It can be written out as JSON with snake_case keys or passed through a
 * Parcel. In the Parcel the three TextSpec values are nested parcelables and the other values are
 * stored directly, in a fixed order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject

data class SplashAdInfo(
    val splashImageUrl: String,
    val appIconImageUrl: String,
    val titleTextSpec: TextSpec,
    val subtitleTextSpec: TextSpec?,
    val buttonTextSpec: TextSpec,
    val rating: Double = 0.0,
    val appStoreUrl: String
) : Parcelable {

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("splash_image_url", splashImageUrl)
        jsonObject.put("app_icon_image_url", appIconImageUrl)
        jsonObject.put("title_text_spec", titleTextSpec.toJson())

        // A null subtitle is left out of the JSON entirely rather than written as null, so
        // anything reading the JSON must treat subtitle_text_spec as optional.
        if (subtitleTextSpec != null) {
            jsonObject.put("subtitle_text_spec", subtitleTextSpec.toJson())
        }

        jsonObject.put("button_text_spec", buttonTextSpec.toJson())
        jsonObject.put("rating", rating)
        jsonObject.put("app_store_url", appStoreUrl)

        return jsonObject
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(splashImageUrl)
        parcel.writeString(appIconImageUrl)
        parcel.writeParcelable(titleTextSpec, flags)
        // writeParcelable accepts null, which lets a missing subtitle come back as null when read.
        parcel.writeParcelable(subtitleTextSpec, flags)
        parcel.writeParcelable(buttonTextSpec, flags)
        parcel.writeDouble(rating)
        parcel.writeString(appStoreUrl)
    }

    companion object CREATOR : Parcelable.Creator<SplashAdInfo> {
        override fun createFromParcel(parcel: Parcel): SplashAdInfo {
            val splashImageUrl = parcel.readString()
            val appIconImageUrl = parcel.readString()
            // Each TextSpec is loaded with this class's class loader so the nested parcelable type
            // can be resolved.
            val titleTextSpec = parcel.readParcelable<TextSpec>(SplashAdInfo::class.java.classLoader)
            val subtitleTextSpec = parcel.readParcelable<TextSpec>(SplashAdInfo::class.java.classLoader)
            val buttonTextSpec = parcel.readParcelable<TextSpec>(SplashAdInfo::class.java.classLoader)
            val rating = parcel.readDouble()
            val appStoreUrl = parcel.readString()

            // Every constructor field except the subtitle is non-null, so !! throws if the Parcel
            // held null for any of them.
            return SplashAdInfo(
                splashImageUrl = splashImageUrl!!,
                appIconImageUrl = appIconImageUrl!!,
                titleTextSpec = titleTextSpec!!,
                subtitleTextSpec = subtitleTextSpec,
                buttonTextSpec = buttonTextSpec!!,
                rating = rating,
                appStoreUrl = appStoreUrl!!
            )
        }

        override fun newArray(size: Int): Array<SplashAdInfo?> {
            return arrayOfNulls(size)
        }
    }
}
