/*
 * Turns the JSON objects of a cart answer into banner and free gift spec objects, reading each
 * field by its snake_case key with its own default. Two private extension helpers give nullable
 * strings and text specs. The @JvmStatic functions keep no state, and Java code calls them
 * directly, as CartSpecParser.urgentInfoBanner and so on.
 */
package com.dorrenia.wish.model

import com.dorrenia.wish.brandfreegift.BrandFreeGiftAddToCartSpec
import com.dorrenia.wish.brandfreegift.BrandFreeGiftBannerSpec
import com.dorrenia.wish.brandfreegift.BrandFreeGiftCartItemSpec
import com.dorrenia.wish.util.ApiResponseParser
import org.json.JSONObject

/**
 * Reads the banner specs of a cart answer (cart/get) that model.Cart hands out, each from the
 * snake_case key of its field.
 */
object CartSpecParser {

    /**
     * Null when the key is missing or holds JSON null; otherwise optString, which also turns a
     * number or boolean into its text.
     */
    private fun JSONObject.str(key: String): String? = if (isNull(key)) null else optString(key)

    /**
     * A new TextSpec only when the key holds a JSON object; any other value gives null.
     */
    private fun JSONObject.text(key: String): TextSpec? = optJSONObject(key)?.let { TextSpec(it) }

    /**
     * The banner is dismissable unless the answer says otherwise, because is_dismissable defaults
     * to true here.
     */
    @JvmStatic
    fun urgentInfoBanner(json: JSONObject): UrgentInfoBannerSpec = UrgentInfoBannerSpec(
        title = json.text("title"),
        subtitle = json.text("subtitle"),
        imageUrl = json.str("image_url"),
        deeplink = json.str("deeplink"),
        seenGuiderName = json.str("seen_guider_name"),
        promoCode = json.text("promo_code"),
        isDismissable = json.optBoolean("is_dismissable", true),
    )

    /**
     * Unlike the urgent banner, nothing here comes out null. A missing title or
     * buyer_guarantee_info is read from an empty object, and missing strings become empty text.
     * is_dismissible, spelled differently from the urgent banner's key, defaults to false.
     */
    @JvmStatic
    fun buyerGuaranteeBanner(json: JSONObject): BuyerGuaranteeBannerSpec = BuyerGuaranteeBannerSpec(
        title = TextSpec(json.optJSONObject("title") ?: JSONObject()),
        backgroundColor = json.optString("background_color"),
        isDismissible = json.optBoolean("is_dismissible"),
        bannerIconImageUrl = json.optString("banner_icon_image_url"),
        buyerGuaranteeInfo = ApiResponseParser.parseBuyerGuarantee(json.optJSONObject("buyer_guarantee_info") ?: JSONObject()),
    )

    @JvmStatic
    fun brandFreeGift(json: JSONObject): BrandFreeGiftCartItemSpec {
        // A missing banner_spec still yields a banner spec, with all three texts empty.
        val banner = json.optJSONObject("banner_spec") ?: JSONObject()
        return BrandFreeGiftCartItemSpec(
            title = json.str("title"),
            rowTitle = json.str("row_title"),
            actionText = json.str("action_text"),
            bannerSpec = BrandFreeGiftBannerSpec(banner.optString("title"), banner.optString("subtitle"), banner.optString("collapsed_title")),
            addToCartSpec = json.optJSONObject("add_to_cart_spec")?.let {
                // Built only when add_to_cart_spec holds an object, so the add-to-cart part is
                // null otherwise.
                BrandFreeGiftAddToCartSpec(it.optString("title"), it.optString("free_gift_title"), it.optString("free_gift_subtitle"), it.optString("action_text"))
            },
        )
    }
}
