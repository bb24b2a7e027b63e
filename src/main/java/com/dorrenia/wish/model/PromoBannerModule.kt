/*
 * Turns a JSON module into a promotional banner tile for a feed. parseFromJson pulls the optional
 * banner object into a PromotionCardsSpecModel. createView then uses it to log an impression and
 * build a PromotionFeedCardBanner, and when no banner is set it builds no view. The promo name is
 * used only for the analytics extras.
 */
package com.dorrenia.wish.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.activity.browse.TabSelector
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.feed.BaseFeedTileView
import com.dorrenia.wish.feed.giftsplash.PromotionFeedCardBanner
import com.dorrenia.wish.util.ApiResponseParser
import com.dorrenia.wish.util2.JsonUtils
import org.json.JSONObject

class PromoBannerModule(
    jsonObject: JSONObject,
    promoName: String
) : BaseModuleSpec(jsonObject), Parcelable {
    private var banner: PromotionCardsSpecModel? = null
    private var promoName: String? = promoName

    override fun parseFromJson(jsonObject: JSONObject) {
        // A missing banner key leaves banner unset, so createView returns null.
        if (JsonUtils.hasValue(jsonObject, "banner")) {
            val bannerJson = jsonObject.getJSONObject("banner")
            banner = ApiResponseParser.parsePromotionCardsSpecModel(bannerJson)
        }
    }

    override fun createView(
        context: Context,
        tabSelector: TabSelector,
        impressionEvent: EventTracker.EventName?,
        clickEvent: EventTracker.EventName?,
        position: Int,
        layoutOptions: BaseModuleSpec.LayoutOptions?,
        showDivider: Boolean
    ): BaseFeedTileView? {
        var bannerView: BaseFeedTileView? = null
        val bannerSpec = banner
        if (bannerSpec != null) {
            // extras is null when promoName is null, and the event is then logged without a
            // promo_name entry.
            val extras = promoName?.let { mapOf("promo_name" to it) }
            // The impression is logged on every createView call. It uses the banner's own
            // impression id, or the default horizontal-card id when the banner has none.
            EventTracker.logEventIdWithExtras(
                bannerSpec.logImpressionId ?: EventTracker.EventName.IMPRESSION_DEFAULT_HORIZONTAL_CARD.getId(),
                extras
            )
            bannerView = PromotionFeedCardBanner(context).apply {
                bindSpec(bannerSpec)
            }
        }
        return bannerView
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(banner, flags)
        dest.writeString(promoName)
    }

    override fun describeContents(): Int {
        return 0
    }
}
