/*
 * Configures the create-account dialog shown to temporary users: header and product images, title
 * and optional subtitle text, a source code and optional analytics event ids. Like the banner that
 * embeds it, it has Parcel and JSON forms. The parcel order is imageUrl, productImageUrls,
 * titleSpec, subtitleSpec, source, then three flagged nullable ints. CREATOR.createFromParcel
 * reads that same sequence, so any new field has to be added at the same position on both sides.
 */
package com.dorrenia.wish.tempuserconversion.spec

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.model.TextSpec
import org.json.JSONArray
import org.json.JSONObject

data class TempUserCreateAccountDialogSpec(
    val imageUrl: String?,
    val productImageUrls: List<String> = emptyList(),
    val titleSpec: TextSpec,
    val subtitleSpec: TextSpec?,
    val source: Int,
    val impressionEvent: Int?,
    val clickCloseEvent: Int?,
    val clickCreateAccountEvent: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(imageUrl)
            // Written as a count followed by each string; an empty list writes count 0 and reads
            // back as an empty list.
            writeStringList(productImageUrls)
            writeParcelable(titleSpec, flags)
            // subtitleSpec may be null; writeParcelable records a null marker that readParcelable
            // turns back into null.
            writeParcelable(subtitleSpec, flags)
            writeInt(source)
            // Nullable ints are preceded by a presence flag
            impressionEvent?.let {
                // Example: impressionEvent 3, clickCloseEvent null and clickCreateAccountEvent 7
                // produce the ints 1, 3, 0, 1, 7.
                writeInt(1)
                writeInt(impressionEvent)
            } ?: writeInt(0)
            clickCloseEvent?.let {
                writeInt(1)
                writeInt(clickCloseEvent)
            } ?: writeInt(0)
            clickCreateAccountEvent?.let {
                writeInt(1)
                writeInt(clickCreateAccountEvent)
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TempUserCreateAccountDialogSpec> = object : Parcelable.Creator<TempUserCreateAccountDialogSpec> {
            override fun createFromParcel(source: Parcel): TempUserCreateAccountDialogSpec {
                // Each flagged int reads its flag first, and a zero flag consumes no value and
                // yields null.
                return TempUserCreateAccountDialogSpec(
                    source.readString(),
                    source.createStringArrayList() as List<String>,
                    source.readParcelable<TextSpec>(TempUserCreateAccountDialogSpec::class.java.classLoader) as TextSpec,
                    source.readParcelable(TempUserCreateAccountDialogSpec::class.java.classLoader),
                    source.readInt(),
                    if (source.readInt() != 0) {
                        source.readInt()
                    } else {
                        null
                    },
                    if (source.readInt() != 0) {
                        source.readInt()
                    } else {
                        null
                    },
                    if (source.readInt() != 0) {
                        source.readInt()
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<TempUserCreateAccountDialogSpec?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("image_url", imageUrl)
            // Wrapping the list in a JSONArray gives a string array; an empty list gives [].
            put("product_image_urls", JSONArray(productImageUrls))
            put("title_spec", titleSpec.toJson())
            // A null subtitle makes put remove the key, so "subtitle_spec" is then missing rather
            // than null.
            put("subtitle_spec", subtitleSpec?.toJson())
            put("source", source)
            // Null event ids are likewise left out of the JSON.
            put("impression_event", impressionEvent)
            put("click_close_event", clickCloseEvent)
            put("click_create_account_event", clickCreateAccountEvent)
        }
    }
}
