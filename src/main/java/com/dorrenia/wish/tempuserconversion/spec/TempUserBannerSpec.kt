/*
 * Holds a temporary-user banner: analytics event ids, text, background colour and the
 * create-account dialog it opens. It serializes itself two ways, to a Parcel for intents and
 * bundles and to a JSONObject. writeToParcel and CREATOR.createFromParcel must agree field for
 * field on order and format. Nullable ints get a presence flag, and the nested dialog spec is
 * written inline through its own writeToParcel rather than as a tagged Parcelable.
 */
package com.dorrenia.wish.tempuserconversion.spec

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.model.TextSpec
import org.json.JSONObject

data class TempUserBannerSpec(
    val impressionEvent: Int?,
    val clickEvent: Int?,
    val textSpec: TextSpec,
    val backgroundColor: String?,
    val dialogSpec: TempUserCreateAccountDialogSpec
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Nullable ints are preceded by a presence flag
            impressionEvent?.let {
                // For example, impressionEvent = 5 writes 1 then 5, while null writes only 0, so
                // the reader must check the flag before reading a value.
                writeInt(1)
                writeInt(impressionEvent)
            } ?: writeInt(0)
            clickEvent?.let {
                writeInt(1)
                writeInt(clickEvent)
            } ?: writeInt(0)
            writeParcelable(textSpec, flags)
            writeString(backgroundColor)
            // No class header is written, so the reader calls
            // TempUserCreateAccountDialogSpec.CREATOR directly, and this must stay the last field
            // written.
            dialogSpec.writeToParcel(dest, 0)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TempUserBannerSpec> = object : Parcelable.Creator<TempUserBannerSpec> {
            override fun createFromParcel(source: Parcel): TempUserBannerSpec {
                return TempUserBannerSpec(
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
                    source.readParcelable<TextSpec>(TempUserBannerSpec::class.java.classLoader) as TextSpec,
                    source.readString(),
                    TempUserCreateAccountDialogSpec.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<TempUserBannerSpec?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun toJson() = JSONObject().apply {
        // org.json's put with a null value removes the key, so null event ids and colour are
        // absent from the output rather than present as null.
        put("impression_event", impressionEvent)
        put("click_event", clickEvent)
        put("text_spec", textSpec.toJson())
        put("background_color", backgroundColor)
        put("dialog_spec", dialogSpec.toJson())
    }
}
