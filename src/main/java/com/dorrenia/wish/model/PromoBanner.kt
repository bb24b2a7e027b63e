/*
 * Builds a promotion banner tile for the feed from a module JSON object. parseJson turns the
 * "banner" object into a PromotionCardsSpecModel. createComponent logs an impression and binds
 * that model into a PromotionHorizontalCard, and it returns null when no banner is set.
 * writeToParcel writes the banner first and then promoName.
 */
package com.dorrenia.wish.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.dorrenia.wish.activity.browse.TabSelector
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.analytics.EventTracker.EventName
import com.dorrenia.wish.feed.BaseFeedTileView
import com.dorrenia.wish.feed.giftsplash.PromotionHorizontalCard
import com.dorrenia.wish.util.ApiResponseParser
import com.dorrenia.wish.util2.JsonUtils

import org.json.JSONObject

class PromoBanner(
    jsonObject: JSONObject,
    promoName: String
) : BaseModuleSpec(jsonObject), Parcelable {
    // Assigned after the base constructor has already parsed the JSON
    private var promoName: String? = promoName

    override fun parseJson(jsonObject: JSONObject) {
        // The key is read only when JsonUtils.hasValue reports it; otherwise banner stays unset
        // and createComponent returns null.
        if (JsonUtils.hasValue(jsonObject, "banner")) {
            banner =
                ApiResponseParser.parsePromotionCardsSpecModel(
                    jsonObject.getJSONObject("banner")
                )
        }
    }

    override fun createComponent(
        context: Context,
        tabSelector: TabSelector,
        impressionEventName: EventName?,
        clickEventName: EventName?,
        featureStartPosition: Int,
        layoutOptions: LayoutOptions?,
        analyticsUtilEnabled: Boolean
    ): BaseFeedTileView? {
        banner?.also { banner ->
            val eventMap = promoName?.let { mapOf("promo_name" to it) }
            // Falls back to the default horizontal-card impression id when the banner has no
            // logImpressionId.
            EventTracker.logEventIdWithExtras(banner.logImpressionId ?: EventName.IMPRESSION_DEFAULT_HORIZONTAL_CARD.id, eventMap)
            return PromotionHorizontalCard(context).apply {
                bindSpec(banner)
            }
        }
        return null
    }

    private var banner: PromotionCardsSpecModel? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeParcelable(banner, flags)
            writeString(promoName)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
