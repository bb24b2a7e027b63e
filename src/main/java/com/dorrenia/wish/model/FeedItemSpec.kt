/*
 * Describes a parcelable feed entry that builds its own view, plus a parser that reads the integer
 * "type" from a JSON object and hands the whole object to the matching ApiResponseParser method.
 */
package com.dorrenia.wish.model

import android.content.Context
import android.os.Parcelable
import android.view.View
import com.dorrenia.wish.util.ApiResponseParser
import com.dorrenia.wish.util2.EnumUtils
import java.text.ParseException
import org.json.JSONException
import org.json.JSONObject

interface FeedItemSpec : Parcelable {

    val impressionEvent: Int?

    fun getPosition(): Int? = null

    abstract fun createView(context: Context): View

    companion object FeedItemParser {
        @Throws(ParseException::class, JSONException::class)
        fun parse(json: JSONObject): FeedItemSpec? {
            // optInt gives 0 for a missing or non-numeric "type", and any type with no branch
            // below makes parse return null.
            val type = EnumUtils.fromValue(NoticeType::class.java, json.optInt("type"))
            type?.let {
                return when (it) {
                    NoticeType.NOTICE -> ApiResponseParser.parseNotice(json)
                    NoticeType.ACTION -> ApiResponseParser.parseAction(json)
                    NoticeType.PROMO -> ApiResponseParser.parsePromo(json)
                    else -> null
                }
            }
            return null
        }
    }
}
