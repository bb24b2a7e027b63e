/*
 * Turns the JSON objects of the product page's sections into spec objects, one function per
 * section. Each public function takes that section's object and builds its spec through the
 * private extension helpers, which settle how missing values read: str and int give null,
 * optString gives an empty string, optBoolean gives false, and absent arrays give an empty list.
 * Fields read with getJSONObject are required, and a missing one throws JSONException out of the
 * whole call. @JvmStatic lets Java callers reach every function as a static method.
 */
package com.dorrenia.wish.model

import com.dorrenia.wish.activity.feed.newbranded.brandredirect.BrandRedirectOverviewSpec
import com.dorrenia.wish.activity.feed.newbranded.header.NewBrandedFeedHeaderBrandsSection
import com.dorrenia.wish.activity.feed.newbranded.header.NewBrandedFeedHeaderCategorySection
import com.dorrenia.wish.activity.feed.newbranded.header.NewBrandedFeedHeaderTopSection
import com.dorrenia.wish.activity.feed.newbranded.header.NewBrandedFeedHeaderViewSpec
import com.dorrenia.wish.activity.productdetails.sizingsuggestions.SizingSuggestionsCountrySpec
import com.dorrenia.wish.activity.productdetails.sizingsuggestions.SizingSuggestionsInitialStateSpec
import com.dorrenia.wish.activity.productdetails.sizingsuggestions.SizingSuggestionsSizeSpec
import com.dorrenia.wish.engagementreward.overview.EngagementRewardOverviewSpec
import com.dorrenia.wish.tempuserconversion.spec.TempUserBannerSpec
import com.dorrenia.wish.util.ApiResponseParser
import com.dorrenia.wish.util2.EnumUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads the sections of a product page (product/get) that data.model.Product hands out, each from
 * the snake_case key of its field.
 */
object ProductSpecParser {

    /**
     * isNull is true both for a missing key and for a JSON null, so both come back as null; any
     * other value goes through optString, which turns a number into its text, e.g. 42 becomes
     * "42".
     */
    private fun JSONObject.str(key: String): String? = if (isNull(key)) null else optString(key)

    /**
     * Same null rule as str; a present value that optInt cannot read as a number becomes 0, not
     * null.
     */
    private fun JSONObject.int(key: String): Int? = if (isNull(key)) null else optInt(key)

    /**
     * Null when the key is missing or when its value is not an object.
     */
    private fun JSONObject.text(key: String): TextSpec? = optJSONObject(key)?.let { TextSpec(it) }

    /**
     * A null array gives an empty list, but getJSONObject throws JSONException when any element is
     * not an object, so one bad entry fails the whole section.
     */
    private fun <T> JSONArray?.objects(parse: (JSONObject) -> T): List<T> =
        if (this == null) emptyList() else (0 until length()).map { parse(getJSONObject(it)) }

    /**
     * A null array gives an empty list; each element is read with optString.
     */
    private fun JSONArray?.strings(): List<String> =
        if (this == null) emptyList() else (0 until length()).map { optString(it) }

    /**
     * associateWith keeps the order that keys() yields, and every value becomes text through
     * optString; a missing or non-object key gives an empty map.
     */
    private fun JSONObject.stringMap(key: String): Map<String, String> =
        optJSONObject(key)?.let { map -> map.keys().asSequence().associateWith { map.optString(it) } } ?: emptyMap()

    /**
     * A missing key and a JSON null both give null. Otherwise the amount comes from optDouble, and
     * the localized form comes from the sibling key with a localized_ prefix. For example, key
     * repeat_purchase_discounted_price also reads localized_repeat_purchase_discounted_price,
     * which may itself be absent.
     */
    @JvmStatic
    fun price(json: JSONObject, key: String): AuctionPrice? =
        if (!json.has(key) || json.isNull(key)) null
        else AuctionPrice(json.optDouble(key), json.optJSONObject("localized_$key"))

    @JvmStatic
    fun textSpec(json: JSONObject, key: String): TextSpec? = json.text(key)

    /**
     * title_spec, countdown_timer_spec and background_gradient are required; id and expiry_iso
     * fall back to empty strings.
     */
    @JvmStatic
    fun buddyBuyOffer(json: JSONObject): BuddyBuyOfferSpec = BuddyBuyOfferSpec(
        id = json.optString("id"),
        expiryIso = json.optString("expiry_iso"),
        titleSpec = TextSpec(json.getJSONObject("title_spec")),
        countdownTimerSpec = CountdownTimerSpec(json.getJSONObject("countdown_timer_spec")),
        backgroundGradient = ApiResponseParser.parseGradient(json.getJSONObject("background_gradient")),
    )

    /**
     * The arguments go in the order expiry, id, title, as the constructor takes them.
     */
    @JvmStatic
    fun addToCartOffer(json: JSONObject): WishAddToCartOffer =
        WishAddToCartOffer(json.optString("expiry_iso"), json.optString("id"), json.optString("title"))

    /**
     * text_spec and dialog_spec are required; the event ids and the background colour may be null.
     */
    @JvmStatic
    fun tempUserBanner(json: JSONObject): TempUserBannerSpec = TempUserBannerSpec(
        impressionEvent = json.int("impression_event"),
        clickEvent = json.int("click_event"),
        textSpec = TextSpec(json.getJSONObject("text_spec")),
        backgroundColor = json.str("background_color"),
        dialogSpec = ApiResponseParser.parseTempUserCreateAccountDialogSpec(json.getJSONObject("dialog_spec")),
    )

    /**
     * Every field is optional here; the dialog is built only when dialog_spec is an object.
     */
    @JvmStatic
    fun buddyBuyInfo(json: JSONObject): BuddyBuyInfoSpec = BuddyBuyInfoSpec(
        label = json.text("label"),
        title = json.text("title"),
        description = json.text("description"),
        showChevron = json.optBoolean("show_chevron"),
        chevronTint = json.str("chevron_tint"),
        showTag = json.optBoolean("show_tag"),
        tagTint = json.str("tag_tint"),
        dialogSpec = json.optJSONObject("dialog_spec")?.let {
            // Once dialog_spec is present, its title and content are required and throw when
            // missing.
            BuddyBuyLearnMoreDialogSpec(TextSpec(it.getJSONObject("title")), TextSpec(it.getJSONObject("content")))
        },
    )

    /**
     * Hands the whole object to ProductBadgeInfo without reading any field here.
     */
    @JvmStatic
    fun badge(json: JSONObject): ProductBadgeInfo = ProductBadgeInfo(json)

    @JvmStatic
    fun merchantRecord(json: JSONObject): MerchantRecordStoreInfo =
        MerchantRecordStoreInfo(json.optString("label"), json.optString("description"))

    /**
     * Only title falls back to an empty string; the other texts and the pickup location stay null
     * when absent.
     */
    @JvmStatic
    fun pickupNow(json: JSONObject): PickupNowDetailInfo = PickupNowDetailInfo(
        title = json.optString("title"),
        subtitle = json.str("subtitle"),
        savingsText = json.str("savings_text"),
        pickupLocation = json.optJSONObject("pickup_location")?.let { ApiResponseParser.parseWishBluePickupLocation(it) },
        dialogTitle = json.str("dialog_title"),
        locationProvided = json.optBoolean("location_provided"),
        nearbyLocation = json.str("nearby_location"),
        sectionTitle = json.str("section_title"),
        promoText = json.str("promo_text"),
    )

    @JvmStatic
    fun pageItem(json: JSONObject): PageItemHolder = PageItemHolder(
        pageItemTitle = json.str("page_item_title"),
        pageItemBody = json.str("page_item_body"),
        pageItemImg = json.str("page_item_img"),
        pageItemAction = json.str("page_item_action"),
        pageItemBodyLinkedText = json.str("page_item_body_linked_text"),
        pageItemBodyLinkDest = json.str("page_item_body_link_dest"),
        pageItemBodyIsDeeplink = json.optBoolean("page_item_body_is_deeplink"),
        pageItemSubtitle = json.str("page_item_subtitle"),
    )

    /**
     * Also used for the popup of the branded feed header and for each guarantee section's page; a
     * missing page_items gives an empty list.
     */
    @JvmStatic
    fun buyerGuaranteePage(page: JSONObject): BrandedBuyerGuaranteePageInfo = BrandedBuyerGuaranteePageInfo(
        title = page.optString("title"),
        subtitle = page.optString("subtitle"),
        headerImg = page.optString("header_img"),
        pageItems = page.optJSONArray("page_items").objects { pageItem(it) },
    )

    /**
     * The header of the new branded feed: the top section (title, subtitle, background, the
     * guarantee popup), the brands and the categories rows, and the feed's title.
     */
    @JvmStatic
    fun newBrandedFeedHeader(json: JSONObject): NewBrandedFeedHeaderViewSpec = NewBrandedFeedHeaderViewSpec(
        topSection = json.optJSONObject("top_section")?.let { top ->
            NewBrandedFeedHeaderTopSection(
                title = top.optString("title"),
                subtitle = top.optString("subtitle"),
                bgImageUrl = top.optString("bg_image_url"),
                popupSpec = top.optJSONObject("popup_spec")?.let { buyerGuaranteePage(it) },
            )
        },
        brandsSection = json.optJSONObject("brands_section")?.let { brands ->
            NewBrandedFeedHeaderBrandsSection(
                title = brands.str("title"),
                actionText = brands.str("action_text"),
                showFirst = brands.int("show_first"),
                items = brands.optJSONArray("items").objects { ApiResponseParser.parseWishBrand(it) },
            )
        },
        categoriesSection = json.optJSONObject("categories_section")?.let { categories ->
            NewBrandedFeedHeaderCategorySection(
                title = categories.str("title"),
                actionText = categories.str("action_text"),
                showFirst = categories.int("show_first"),
                items = categories.optJSONArray("items").objects { CategoryItem(it) },
            )
        },
        feedTitle = json.str("feed_title"),
    )

    /**
     * Each section must carry a page_info object. It is read before the section is built, so one
     * section without it fails the whole guarantee.
     */
    @JvmStatic
    fun buyerGuarantee(json: JSONObject): BrandedBuyerGuaranteeInfo = BrandedBuyerGuaranteeInfo(
        title = json.optString("title"),
        sections = json.optJSONArray("sections").objects { section ->
            val page = section.getJSONObject("page_info")
            // The type comes from the numeric type field, with SHOP_WITH_CONFIDENCE passed to
            // EnumUtils.fromValue as the fallback; the !! turns a null result into a
            // NullPointerException.
            BrandedBuyerGuaranteeSection(
                title = section.optString("title"),
                subtitle = section.optString("subtitle"),
                iconUrl = section.str("icon_url"),
                pageInfo = buyerGuaranteePage(page),
                type = EnumUtils.fromValue(BrandedBuyerGuaranteeSection.BuyerGuaranteeType::class.java, section.optInt("type"),
                    BrandedBuyerGuaranteeSection.BuyerGuaranteeType.SHOP_WITH_CONFIDENCE)!!,
            )
        },
    )

    /**
     * text_spec is required; the deeplink may be null.
     */
    @JvmStatic
    fun headerBanner(json: JSONObject): HeaderBannerSpec =
        HeaderBannerSpec(TextSpec(json.getJSONObject("text_spec")), json.str("deeplink"))

    /**
     * snippet_spec is required; the impression id may be null, and the extra info becomes an empty
     * map when absent.
     */
    @JvmStatic
    fun textSnippet(json: JSONObject): TextSnippet =
        TextSnippet(TextSpec(json.getJSONObject("snippet_spec")), json.int("analytics_impression_id"), json.stringMap("analytics_extra_info"))

    @JvmStatic
    fun vatCustomsLegal(json: JSONObject): VatCustomsLegal =
        VatCustomsLegal(json.optString("title"), json.optString("description"))

    /**
     * The discounted repeat price goes through price, so it is null when absent; every text falls
     * back to an empty string.
     */
    @JvmStatic
    fun wishSaverOverview(json: JSONObject): WishSaverOverviewSpec {
        // manage_subscription and the frequency sheet are required and are fetched before the spec
        // is built, so a missing one throws JSONException before any other field is read.
        val manage = json.getJSONObject("manage_subscription")
        val frequency = json.getJSONObject("delivery_frequency_bottom_sheet_spec")
        // Within manage_subscription, start_index reads 0 when absent, and a missing
        // link_substrings list becomes empty.
        return WishSaverOverviewSpec(
            title = json.optString("title"),
            actionText = json.optString("action_text"),
            description = json.optString("description"),
            oneTimePurchase = json.optString("one_time_purchase"),
            repeatPurchase = json.optString("repeat_purchase"),
            repeatPurchaseDisabledText = json.optString("repeat_purchase_disabled_text"),
            firstDelivery = json.optString("first_delivery"),
            recurringDelivery = json.optString("recurring_delivery"),
            firstDeliveryDiscount = json.optString("first_delivery_discount"),
            recurringDeliveryDiscount = json.optString("recurring_delivery_discount"),
            manageSubscription = SubstringLinkedString(manage.optString("source_string"),
                manage.optJSONArray("link_substrings").strings(), manage.optInt("start_index")),
            deliveryFrequencyBottomSheetSpec = WishSaverDeliveryFrequencyBottomSheetSpec(
                frequency.optString("title"),
                frequency.optString("subtitle"),
                frequency.optJSONArray("frequencies").objects { deliveryFrequency(it) },
            ),
            isWishSaverSubscribed = json.optBoolean("is_wish_saver_subscribed"),
            repeatPurchaseDiscountedPrice = price(json, "repeat_purchase_discounted_price"),
        )
    }

    /** The cart line's offer to repeat the purchase on a schedule. */
    @JvmStatic
    fun wishSaverCartBanner(json: JSONObject): WishSaverCartBannerSpec {
        // title must be an object holding the source string, the substrings to colour, their start
        // index and the colours; a missing list among these becomes empty.
        val title = json.getJSONObject("title")
        val frequency = json.getJSONObject("delivery_frequency_bottom_sheet_spec")
        // subscription_interval stays null when absent, unlike the frequencies' own frequency
        // values, which read 0.
        return WishSaverCartBannerSpec(
            title = SubstringsColoredString(title.optString("source_string"), title.optJSONArray("substrings_to_color").strings(),
                title.optInt("start_index"), title.optJSONArray("colors").strings()),
            subtitle = json.optString("subtitle"),
            deliveryFrequencyBottomSheetSpec = WishSaverDeliveryFrequencyBottomSheetSpec(
                frequency.optString("title"),
                frequency.optString("subtitle"),
                frequency.optJSONArray("frequencies").objects { deliveryFrequency(it) },
            ),
            subscriptionInterval = json.int("subscription_interval"),
        )
    }

    /** The quantities a cart line's picker offers. */
    @JvmStatic
    fun quantitySelectors(array: JSONArray?): List<QuantitySelectorSpec> =
        array.objects { QuantitySelectorSpec(it.optString("count"), it.optString("message"), it.optInt("value")) }

    /**
     * Shared by both saver parsers for each entry of the frequency sheet. When absent, frequency
     * reads 0, isDefault reads false and extra_info stays null.
     */
    private fun deliveryFrequency(json: JSONObject): DeliveryFrequency = DeliveryFrequency(
        frequencyText = json.optString("frequency_text"),
        extraInfo = json.str("extra_info"),
        isDefault = json.optBoolean("is_default"),
        frequency = json.optInt("frequency"),
    )

    /**
     * Country and size options each become an empty list when their array is missing; every text
     * falls back to an empty string.
     */
    @JvmStatic
    fun sizingSuggestions(json: JSONObject): SizingSuggestionsInitialStateSpec = SizingSuggestionsInitialStateSpec(
        sectionTitle = json.optString("section_title"),
        pickerTitle = json.optString("picker_title"),
        countryOptions = json.optJSONArray("country_options").objects { SizingSuggestionsCountrySpec(it.optString("name"), it.optString("code")) },
        selectedCountry = json.optString("selected_country"),
        sizeOptions = json.optJSONArray("size_options").objects { SizingSuggestionsSizeSpec(it.optString("display_name"), it.optString("value")) },
        unselectedSizeText = json.optString("unselected_size_text"),
        defaultSuggestionText = json.optString("default_suggestion_text"),
    )

    /**
     * Only the title falls back to an empty string; the action text, logo, deeplink and event ids
     * stay null when absent, and the flags read false.
     */
    @JvmStatic
    fun brandRedirectOverview(json: JSONObject): BrandRedirectOverviewSpec = BrandRedirectOverviewSpec(
        title = json.optString("title"),
        actionText = json.str("action_text"),
        logoUrl = json.str("logo_url"),
        deeplink = json.str("deeplink"),
        showTopDivider = json.optBoolean("show_top_divider"),
        showBottomDivider = json.optBoolean("show_bottom_divider"),
        impressionEvent = json.int("impression_event"),
        actionClickEvent = json.int("action_click_event"),
        showInRelatedFeed = json.optBoolean("show_in_related_feed"),
    )

    /**
     * Here title may be null while deeplink falls back to an empty string; text_spec is required.
     */
    @JvmStatic
    fun engagementRewardOverview(json: JSONObject): EngagementRewardOverviewSpec = EngagementRewardOverviewSpec(
        title = json.str("title"),
        textSpec = TextSpec(json.getJSONObject("text_spec")),
        deeplink = json.optString("deeplink"),
        clickEvent = json.int("click_event"),
        impressionEvent = json.int("impression_event"),
    )

    /**
     * feed_rating reads 0.0 when it is missing or not a number, given explicitly, whereas price's
     * optDouble without a fallback gives NaN.
     */
    @JvmStatic
    fun feedStarRating(json: JSONObject): FeedStarRatingSpec = FeedStarRatingSpec(
        feedStarRatingType = EnumUtils.fromValue(FeedStarRatingSpec.FeedStarRatingType::class.java, json.optInt("feed_star_rating_type"),
            FeedStarRatingSpec.FeedStarRatingType.NONE)!!,
        feedRatingText = json.optString("feed_rating_text"),
        feedRating = json.optDouble("feed_rating", 0.0),
        feedRatingFormattedText = json.optJSONObject("feed_rating_formatted_text")?.let {
            // Built only when its object is present; inside it, the colour and substring lists
            // become empty when absent, and start_index reads 0.
            SubstringsColoredString(it.optString("source_string"), it.optJSONArray("substrings_to_color").strings(),
                it.optInt("start_index"), it.optJSONArray("colors").strings())
        },
    )
}
