/*
 * Turns the JSON objects of server answers into the app's spec and response models, one stateless
 * function per model. CountdownTimerSpec.getGradientSpec also calls into it for its gradient.
 * Parents build their nested parts by calling the sibling functions, so one call parses a whole
 * nested structure. A key read with getJSONObject is required: a missing or non-object value
 * throws JSONException and aborts the parent too. Keys read with optJSONObject, optJSONArray or a
 * null check become null, an empty list or a type default instead. Enum codes go through
 * EnumUtils.fromValue, and where a !! follows, a null result throws NullPointerException.
 */
package com.dorrenia.wish.util

import com.dorrenia.wish.activity.settings.changeuseridentityfield.ChangeUserIdentitySpec
import com.dorrenia.wish.activity.subscription.SubscriptionBalanceSpec
import com.dorrenia.wish.activity.subscription.SubscriptionBenefitsSpec
import com.dorrenia.wish.activity.subscription.SubscriptionDashboardSpec
import com.dorrenia.wish.activity.subscription.SubscriptionFaqItemSpec
import com.dorrenia.wish.activity.subscription.SubscriptionInfoItemSpec
import com.dorrenia.wish.activity.subscription.SubscriptionManageOptionSpec
import com.dorrenia.wish.activity.subscription.SubscriptionMessageSpec
import com.dorrenia.wish.activity.subscription.SubscriptionOptionButtonSpec
import com.dorrenia.wish.activity.subscription.SubscriptionProgressSpec
import com.dorrenia.wish.activity.subscription.SubscriptionTermItemSpec
import com.dorrenia.wish.activity.subscription.SubscriptionTermItemSubsection
import com.dorrenia.wish.api.service.FbDeferredLinkRedirectResponse
import com.dorrenia.wish.data.model.ShippingAddress
import com.dorrenia.wish.model.AuctionTitleModel
import com.dorrenia.wish.model.BlitzBuyInfo
import com.dorrenia.wish.model.DataControlSetting
import com.dorrenia.wish.model.DataControlSettingsSpec
import com.dorrenia.wish.model.InstallmentsLearnMoreBody
import com.dorrenia.wish.model.InstallmentsLearnMoreInfo
import com.dorrenia.wish.model.InstallmentsLearnMoreTable
import com.dorrenia.wish.model.KlarnaPayInFourResponse
import com.dorrenia.wish.model.OfflineCashPromoBottomSheetSpec
import com.dorrenia.wish.model.ProductIssue
import com.dorrenia.wish.model.ProductIssuesModelSpec
import com.dorrenia.wish.model.ProductShareSpec
import com.dorrenia.wish.model.PromotionCardSpec
import com.dorrenia.wish.model.PromotionCardsSpecModel
import com.dorrenia.wish.model.RedesignedBlitzBuyAlertDialogSpec
import com.dorrenia.wish.model.RedesignedBlitzBuySpec
import com.dorrenia.wish.model.RedesignedBlitzBuyView
import com.dorrenia.wish.model.SignupLocalizationSpec
import com.dorrenia.wish.model.SubstringsBoldedString
import com.dorrenia.wish.model.TextSpec
import com.dorrenia.wish.model.WishBluePickupLocation
import com.dorrenia.wish.model.WishSaverCancellationBottomSheetSpec
import com.dorrenia.wish.model.WishSaverCancellationReason
import com.dorrenia.wish.model.WishSaverSubscriptionEmptyState
import com.dorrenia.wish.tempuserconversion.spec.TempUserCreateAccountDialogSpec
import com.dorrenia.wish.activity.cart.CheckoutErrorSpec
import com.dorrenia.wish.activity.cart.RequestMissingFieldPopupSpec
import com.dorrenia.wish.activity.engagementreward.earningscenter.spec.EarningsCenterEventSpec
import com.dorrenia.wish.activity.engagementreward.earningscenter.spec.EarningsCenterEvents
import com.dorrenia.wish.activity.engagementreward.learnmore.EngagementRewardLearnMoreItemSpec
import com.dorrenia.wish.activity.feed.collections.CollectionTileProductsService.GetCollectionTileProductsServiceResponse
import com.dorrenia.wish.activity.feed.collections.savedcollections.AddSavedCollectionService.AddToSavedCollectionsServiceResponse
import com.dorrenia.wish.activity.feed.collections.savedcollections.CollectionActionBarSpec
import com.dorrenia.wish.activity.feed.collections.savedcollections.GetSavedCollectionsPreviewService.GetSavedCollectionsPreviewServiceResponse
import com.dorrenia.wish.activity.feed.collections.savedcollections.GetSavedCollectionsPreviewService.SavedCollectionsRowSpec
import com.dorrenia.wish.activity.feed.collections.savedcollections.GetSavedCollectionsTileService.GetSavedCollectionsTileServiceResponse
import com.dorrenia.wish.activity.feed.collections.savedcollections.SaveCollectionSpec
import com.dorrenia.wish.activity.feed.collections.savedcollections.ShareCollectionSpec
import com.dorrenia.wish.activity.feed.newbranded.AuthorizedBrandProductsService.GetAuthorizedBrandProductsServiceResponse
import com.dorrenia.wish.activity.feed.newbranded.flashsale.FlashSaleProductsService.GetFlashSaleBannerServiceSpec
import com.dorrenia.wish.activity.productdetails.sizingsuggestions.SizingOptionsResponse
import com.dorrenia.wish.activity.productdetails.sizingsuggestions.SizingSuggestionItemSpec
import com.dorrenia.wish.activity.productdetails.sizingsuggestions.SizingSuggestionsResultsSpec
import com.dorrenia.wish.activity.productdetails.sizingsuggestions.SizingSuggestionsSizeSpec
import com.dorrenia.wish.activity.search.pills.PopularSearchesSpec
import com.dorrenia.wish.api.service.commerce.StripePaymentIntentInfo
import com.dorrenia.wish.api.service.commerce.UpsellAddToCartService.UpsellEntryPoint
import com.dorrenia.wish.auth.reward.engagementreward.EngagementRewardDialogSpec
import com.dorrenia.wish.cart.specs.CartOutOfStockCheckoutSpec
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.engagementreward.productview.EarnProductViewedRewardServiceResponse
import com.dorrenia.wish.engagementreward.productview.EngagementRewardProductViewStatus
import com.dorrenia.wish.model.BillingInfo
import com.dorrenia.wish.model.CashReminderBannerSpec
import com.dorrenia.wish.model.CountdownTimerSpec
import com.dorrenia.wish.model.ExtraSearchQueryModel
import com.dorrenia.wish.model.FeedBanner
import com.dorrenia.wish.model.InstructionPageHeaderSpec
import com.dorrenia.wish.model.InstructionPageSpec
import com.dorrenia.wish.model.InstructionRowSpec
import com.dorrenia.wish.model.KlarnaPayInFourBodyText
import com.dorrenia.wish.model.KlarnaPayInFourLearnMoreInfo
import com.dorrenia.wish.model.LocalNotification
import com.dorrenia.wish.model.NewUserOnboardingSlideSpec
import com.dorrenia.wish.model.NewUserOnboardingSlideSpec.ButtonAction
import com.dorrenia.wish.model.PayWithWishCashPopupSpec
import com.dorrenia.wish.model.PickupReminderSpec
import com.dorrenia.wish.model.ReferralFeedTileBadgeSpec
import com.dorrenia.wish.model.ReferralFeedTileBadgeSpec.BadgeType
import com.dorrenia.wish.model.ReferralFeedTileImageSpec
import com.dorrenia.wish.model.ReferralFeedTileImageSpec.ImageType
import com.dorrenia.wish.model.ReferralFeedTileSpec
import com.dorrenia.wish.model.ShortInlineBannerRow
import com.dorrenia.wish.model.SpinPromotion.SpinSplashSpec
import com.dorrenia.wish.model.StoreUpsellFeedExtraDataBundle
import com.dorrenia.wish.model.TallInlineBannerRow
import com.dorrenia.wish.model.WishBluePickupOrder
import com.dorrenia.wish.model.WishBrand
import com.dorrenia.wish.model.WishGradientSpec
import com.dorrenia.wish.model.WishGradientSpec.GradientType
import com.dorrenia.wish.model.WishImageSpec
import com.dorrenia.wish.model.WishProductRow
import com.dorrenia.wish.model.WishProductRowTimerSpec
import com.dorrenia.wish.model.WishRectangularPropSpec
import com.dorrenia.wish.model.WishSaverSubscription
import com.dorrenia.wish.model.WishSaverSubscription.SubscriptionState
import com.dorrenia.wish.model.WishSaverSubscriptionCancelledState
import com.dorrenia.wish.model.WishSaverSubscriptionDeclinedState
import com.dorrenia.wish.model.WishSaverSubscriptionSummaryRow
import com.dorrenia.wish.model.WishSaverSubscriptionSummaryRow.SummaryStyle
import com.dorrenia.wish.model.WishStory
import com.dorrenia.wish.model.WishStory.StoryMediaKind
import com.dorrenia.wish.model.WishStory.StoryType
import com.dorrenia.wish.model.WishStory.TemplateType
import com.dorrenia.wish.model.WishStoryCircleImageViewSpec
import com.dorrenia.wish.model.WishStoryHeaderSpec
import com.dorrenia.wish.model.WishStoryMediaSpec
import com.dorrenia.wish.model.WishStorySet
import com.dorrenia.wish.model.WishStorySpec
import com.dorrenia.wish.model.WishViewSpec
import com.dorrenia.wish.powerhour.learnmore.PowerHourInfoResponse
import com.dorrenia.wish.powerhour.reward.PowerHourRewardServiceResponse
import com.dorrenia.wish.util2.EnumUtils
import com.dorrenia.wish.model.MerchantRecordSpec
import com.dorrenia.wish.model.PopupRows
import com.dorrenia.wish.model.CartActionBannerSpec
import com.dorrenia.wish.model.CartNoticeBannerSpec
import com.dorrenia.wish.model.CartPromoBannerSpec
import com.dorrenia.wish.model.NoticeType
import com.dorrenia.wish.model.CartItem
import com.dorrenia.wish.api.service.WishSaverCancellationDialogResponse
import com.dorrenia.wish.api.service.WishSaverProductRowResponse
import com.dorrenia.wish.model.FreeGiftFeedPopupDialogSpec
import com.dorrenia.wish.model.OverduePaymentSpec
import com.dorrenia.wish.model.RequestPostalCodePopupSpec
import com.dorrenia.wish.model.ReturningFreeGiftPopupSpec
import com.dorrenia.wish.model.ReturningMysteryBoxPopupSpec
import com.dorrenia.wish.model.ShoppingPartyPopupSpec
import com.dorrenia.wish.model.SweepstakesMainSpec.SweepstakesType
import com.dorrenia.wish.powerhour.splash.PowerHourSplashSpec
import com.dorrenia.wish.model.GiftCardSpec
import com.dorrenia.wish.model.GiftCardTheme
import com.dorrenia.wish.model.SendGiftCardSpec
import com.dorrenia.wish.model.CollectionTileSpec
import com.dorrenia.wish.model.WhitelistedWebviewUrls
import org.json.JSONObject

/**
 * Reads the specs of server answers into their models; each field is read from the snake_case key
 * of its name.
 */
object ApiResponseParser {

    /**
     * Every field comes from optString, so a missing key gives an empty string instead of failing,
     * and the state never carries null text.
     */
    @JvmStatic
    fun toWishSaverSubscriptionEmptyState(json: JSONObject): WishSaverSubscriptionEmptyState =
        WishSaverSubscriptionEmptyState(
            title = json.optString("title"),
            description = json.optString("description"),
            actionText = json.optString("action_text"),
        )

    /**
     * Both fields come from optString, so an answer without a country code yields an empty string
     * rather than null or an error.
     */
    @JvmStatic
    fun parseSignupLocalizationSpec(json: JSONObject): SignupLocalizationSpec =
        SignupLocalizationSpec(
            countryCode = json.optString("country_code"),
            message = json.optString("message"),
        )

    /**
     * A missing token or session id is not an error here. It shows up only as an empty string in
     * the response.
     */
    @JvmStatic
    fun parseKlarnaPayInFourResponse(json: JSONObject): KlarnaPayInFourResponse =
        KlarnaPayInFourResponse(
            clientToken = json.optString("client_token"),
            sessionId = json.optString("session_id"),
        )

    /**
     * A response without a deeplink key produces an empty deeplink string, not null.
     */
    @JvmStatic
    fun parseFbDeferredLinkRedirectResponse(json: JSONObject): FbDeferredLinkRedirectResponse =
        FbDeferredLinkRedirectResponse(
            deeplink = json.optString("deeplink"),
        )

    /**
     * Each text goes through the same guard: optString's result is kept only when the key exists
     * and is not JSON null. The model therefore gets Kotlin null for texts the server did not
     * send, rather than the default string optString would return.
     */
    @JvmStatic
    fun parseChangeUserIdentitySpec(json: JSONObject): ChangeUserIdentitySpec =
        ChangeUserIdentitySpec(
            pageTitle = json.optString("page_title").takeIf { !json.isNull("page_title") && json.has("page_title") },
            headerTitle = json.optString("header_title").takeIf { !json.isNull("header_title") && json.has("header_title") },
            headerSubtitle = json.optString("header_subtitle").takeIf { !json.isNull("header_subtitle") && json.has("header_subtitle") },
            fieldLabel = json.optString("field_label").takeIf { !json.isNull("field_label") && json.has("field_label") },
            hintText = json.optString("hint_text").takeIf { !json.isNull("hint_text") && json.has("hint_text") },
            successMessage = json.optString("success_message").takeIf { !json.isNull("success_message") && json.has("success_message") },
        )

    /**
     * All four parts are required objects. getJSONObject throws JSONException when header, title,
     * subtitle or action_text is missing or not an object, so the model is built only when all
     * four are present.
     */
    @JvmStatic
    fun parseAuctionTitleModel(json: JSONObject): AuctionTitleModel =
        AuctionTitleModel(
            header = TextSpec(json.getJSONObject("header")),
            title = TextSpec(json.getJSONObject("title")),
            subtitle = TextSpec(json.getJSONObject("subtitle")),
            actionText = TextSpec(json.getJSONObject("action_text")),
        )

    /**
     * substrings_to_bold becomes a list of strings read by index, and an absent array gives an
     * empty list. start_index stays null unless the key is present and non-null; a present value
     * that is not a number reads as 0 through optInt.
     */
    @JvmStatic
    fun parseSubstringsBoldedString(json: JSONObject): SubstringsBoldedString =
        SubstringsBoldedString(
            sourceString = json.optString("source_string"),
            substringsToBold = json.optJSONArray("substrings_to_bold")?.let { arr -> (0 until arr.length()).map { i -> arr.optString(i) } } ?: emptyList(),
            startIndex = (if (json.has("start_index") && !json.isNull("start_index")) json.optInt("start_index") else null),
        )

    /**
     * All eight TextSpec parts are read with getJSONObject, so the sheet fails to parse if the
     * server leaves out any bullet or the footer.
     */
    @JvmStatic
    fun parseOfflineCashPromoBottomSheetSpec(json: JSONObject): OfflineCashPromoBottomSheetSpec =
        OfflineCashPromoBottomSheetSpec(
            title = TextSpec(json.getJSONObject("title")),
            bullet1Title = TextSpec(json.getJSONObject("bullet1_title")),
            bullet1Body = TextSpec(json.getJSONObject("bullet1_body")),
            bullet2Title = TextSpec(json.getJSONObject("bullet2_title")),
            bullet2Body1 = TextSpec(json.getJSONObject("bullet2_body1")),
            bullet2Body2 = TextSpec(json.getJSONObject("bullet2_body2")),
            bullet3 = TextSpec(json.getJSONObject("bullet3")),
            footer = TextSpec(json.getJSONObject("footer")),
        )

    /**
     * title_spec is the only required object. subtitle_spec may be absent (null),
     * product_image_urls defaults to an empty list and source falls back to 0. The three event ids
     * are null unless present and non-null, which keeps an unsent id apart from 0.
     */
    @JvmStatic
    fun parseTempUserCreateAccountDialogSpec(json: JSONObject): TempUserCreateAccountDialogSpec =
        TempUserCreateAccountDialogSpec(
            imageUrl = json.optString("image_url").takeIf { !json.isNull("image_url") && json.has("image_url") },
            productImageUrls = json.optJSONArray("product_image_urls")?.let { arr -> (0 until arr.length()).map { i -> arr.optString(i) } } ?: emptyList(),
            titleSpec = TextSpec(json.getJSONObject("title_spec")),
            subtitleSpec = json.optJSONObject("subtitle_spec")?.let { TextSpec(it) },
            source = json.optInt("source"),
            impressionEvent = (if (json.has("impression_event") && !json.isNull("impression_event")) json.optInt("impression_event") else null),
            clickCloseEvent = (if (json.has("click_close_event") && !json.isNull("click_close_event")) json.optInt("click_close_event") else null),
            clickCreateAccountEvent = (if (json.has("click_create_account_event") && !json.isNull("click_create_account_event")) json.optInt("click_create_account_event") else null),
        )

    /**
     * Strings fall into two groups: store id, name and image URL default to empty strings, while
     * the description, owner, hours, distance and inventory fields become null when absent or JSON
     * null. address is required and goes through ShippingAddress. latitude and longitude become
     * NaN when missing, since optDouble's default is NaN. selected is a nullable Boolean so that
     * "not sent" differs from false.
     */
    @JvmStatic
    fun parseWishBluePickupLocation(json: JSONObject): WishBluePickupLocation =
        WishBluePickupLocation(
            storeId = json.optString("store_id"),
            storeName = json.optString("store_name"),
            storeDescription = json.optString("store_description").takeIf { !json.isNull("store_description") && json.has("store_description") },
            storeOwnerName = json.optString("store_owner_name").takeIf { !json.isNull("store_owner_name") && json.has("store_owner_name") },
            storeHoursSummary = json.optString("store_hours_summary").takeIf { !json.isNull("store_hours_summary") && json.has("store_hours_summary") },
            storeHoursRegularDays = json.optString("store_hours_regular_days").takeIf { !json.isNull("store_hours_regular_days") && json.has("store_hours_regular_days") },
            storeHoursRegularTimes = json.optString("store_hours_regular_times").takeIf { !json.isNull("store_hours_regular_times") && json.has("store_hours_regular_times") },
            storeHoursSpecialDays = json.optString("store_hours_special_days").takeIf { !json.isNull("store_hours_special_days") && json.has("store_hours_special_days") },
            storeHoursSpecialTimes = json.optString("store_hours_special_times").takeIf { !json.isNull("store_hours_special_times") && json.has("store_hours_special_times") },
            storeImageUrl = json.optString("store_image_url"),
            storeDistance = json.optString("store_distance").takeIf { !json.isNull("store_distance") && json.has("store_distance") },
            address = ShippingAddress(json.getJSONObject("address")),
            inventory = json.optString("inventory").takeIf { !json.isNull("inventory") && json.has("inventory") },
            latitude = json.optDouble("latitude"),
            longitude = json.optDouble("longitude"),
            selected = (if (json.has("selected") && !json.isNull("selected")) json.optBoolean("selected") else null),
            isCurbsidePickupActive = json.optBoolean("is_curbside_pickup_active"),
        )

    /**
     * Every field is optional. title and subtitle become TextSpec only when they are JSON objects,
     * strings need the key present and non-null, and logEventId keeps null apart from 0.
     */
    @JvmStatic
    fun parsePromotionCardSpec(json: JSONObject): PromotionCardSpec =
        PromotionCardSpec(
            title = json.optJSONObject("title")?.let { TextSpec(it) },
            subtitle = json.optJSONObject("subtitle")?.let { TextSpec(it) },
            imageUrl = json.optString("image_url").takeIf { !json.isNull("image_url") && json.has("image_url") },
            deeplink = json.optString("deeplink").takeIf { !json.isNull("deeplink") && json.has("deeplink") },
            cardId = json.optString("card_id").takeIf { !json.isNull("card_id") && json.has("card_id") },
            logEventId = (if (json.has("log_event_id") && !json.isNull("log_event_id")) json.optInt("log_event_id") else null),
        )

    /**
     * card_specs is parsed element by element with parsePromotionCardSpec. An absent array leaves
     * cardSpecs null (not empty), and an element that is not an object throws from getJSONObject.
     */
    @JvmStatic
    fun parsePromotionCardsSpecModel(json: JSONObject): PromotionCardsSpecModel =
        PromotionCardsSpecModel(
            title = json.optJSONObject("title")?.let { TextSpec(it) },
            cardSpecs = json.optJSONArray("card_specs")?.let { arr -> (0 until arr.length()).map { i -> parsePromotionCardSpec(arr.getJSONObject(i)) } },
            actionDeeplink = json.optString("action_deeplink").takeIf { !json.isNull("action_deeplink") && json.has("action_deeplink") },
            actionText = json.optJSONObject("action_text")?.let { TextSpec(it) },
            promoName = json.optString("promo_name").takeIf { !json.isNull("promo_name") && json.has("promo_name") },
            logImpressionId = (if (json.has("log_impression_id") && !json.isNull("log_impression_id")) json.optInt("log_impression_id") else null),
            logActionId = (if (json.has("log_action_id") && !json.isNull("log_action_id")) json.optInt("log_action_id") else null),
        )

    /**
     * The spec can nest itself: when button_click_dialog_spec is an object, it is parsed by this
     * same function, so a chain of dialogs is read to whatever depth the server sends.
     * termsAndCondition is never read from the JSON and is always null here. The two booleans
     * default to false when missing.
     */
    @JvmStatic
    fun parseProductShareSpec(json: JSONObject): ProductShareSpec =
        ProductShareSpec(
            caption = json.optString("caption").takeIf { !json.isNull("caption") && json.has("caption") },
            link = json.optString("link").takeIf { !json.isNull("link") && json.has("link") },
            shouldShowState = json.optBoolean("should_show_state"),
            title = json.optString("title").takeIf { !json.isNull("title") && json.has("title") },
            body = json.optString("body").takeIf { !json.isNull("body") && json.has("body") },
            learnMoreText = json.optString("learn_more_text").takeIf { !json.isNull("learn_more_text") && json.has("learn_more_text") },
            learnMoreDeepLink = json.optString("learn_more_deep_link").takeIf { !json.isNull("learn_more_deep_link") && json.has("learn_more_deep_link") },
            termsAndCondition = null,
            buttonText = json.optString("button_text").takeIf { !json.isNull("button_text") && json.has("button_text") },
            buttonClickDeeplink = json.optString("button_click_deeplink").takeIf { !json.isNull("button_click_deeplink") && json.has("button_click_deeplink") },
            buttonClickDialogSpec = json.optJSONObject("button_click_dialog_spec")?.let { parseProductShareSpec(it) },
            buttonClickShareProduct = json.optBoolean("button_click_share_product"),
            impressionEvent = (if (json.has("impression_event") && !json.isNull("impression_event")) json.optInt("impression_event") else null),
            closeEvent = (if (json.has("close_event") && !json.isNull("close_event")) json.optInt("close_event") else null),
            actionEvent = (if (json.has("action_event") && !json.isNull("action_event")) json.optInt("action_event") else null),
            productId = json.optString("product_id").takeIf { !json.isNull("product_id") && json.has("product_id") },
        )

    /**
     * id falls back to 0 and isEnabled to false when the keys are missing. Only subtitle is
     * nullable.
     */
    @JvmStatic
    fun parseDataControlSetting(json: JSONObject): DataControlSetting =
        DataControlSetting(
            id = json.optInt("id"),
            isEnabled = json.optBoolean("is_enabled"),
            title = json.optString("title"),
            subtitle = json.optString("subtitle").takeIf { !json.isNull("subtitle") && json.has("subtitle") },
        )

    /**
     * settings is built with parseDataControlSetting for each element, giving an empty list when
     * the array is absent; a non-object element throws. The disclaimer is optional.
     */
    @JvmStatic
    fun parseDataControlSettingsSpec(json: JSONObject): DataControlSettingsSpec =
        DataControlSettingsSpec(
            settings = json.optJSONArray("settings")?.let { arr -> (0 until arr.length()).map { i -> parseDataControlSetting(arr.getJSONObject(i)) } } ?: emptyList(),
            disclaimerTextSpec = json.optJSONObject("disclaimer_text_spec")?.let { TextSpec(it) },
        )

    /**
     * All four dialog strings come from optString and are empty, not null, when missing.
     */
    @JvmStatic
    fun parseRedesignedBlitzBuyAlertDialogSpec(json: JSONObject): RedesignedBlitzBuyAlertDialogSpec =
        RedesignedBlitzBuyAlertDialogSpec(
            alertTitle = json.optString("alert_title"),
            alertSubtitle = json.optString("alert_subtitle"),
            alertButton = json.optString("alert_button"),
            buttonDeeplink = json.optString("button_deeplink"),
        )

    /**
     * title defaults to an empty string. The alert dialog goes through
     * parseRedesignedBlitzBuyAlertDialogSpec only when its key holds an object. The remaining
     * texts are null when absent or JSON null.
     */
    @JvmStatic
    fun parseRedesignedBlitzBuyView(json: JSONObject): RedesignedBlitzBuyView =
        RedesignedBlitzBuyView(
            title = json.optString("title"),
            subtitle = json.optString("subtitle").takeIf { !json.isNull("subtitle") && json.has("subtitle") },
            alertDialogSpec = json.optJSONObject("alert_dialog_spec")?.let { parseRedesignedBlitzBuyAlertDialogSpec(it) },
            timerPretext = json.optString("timer_pretext").takeIf { !json.isNull("timer_pretext") && json.has("timer_pretext") },
            buttonText = json.optString("button_text").takeIf { !json.isNull("button_text") && json.has("button_text") },
            automaticApply = json.optString("automatic_apply").takeIf { !json.isNull("automatic_apply") && json.has("automatic_apply") },
            termsText = json.optString("terms_text").takeIf { !json.isNull("terms_text") && json.has("terms_text") },
        )

    /**
     * blitz_buy_info is required and handed whole to BlitzBuyInfo. angle is a nullable Int and
     * view_info is optional, parsed by parseRedesignedBlitzBuyView.
     */
    @JvmStatic
    fun parseRedesignedBlitzBuySpec(json: JSONObject): RedesignedBlitzBuySpec =
        RedesignedBlitzBuySpec(
            blitzBuyInfo = BlitzBuyInfo(json.getJSONObject("blitz_buy_info")),
            angle = (if (json.has("angle") && !json.isNull("angle")) json.optInt("angle") else null),
            viewInfo = json.optJSONObject("view_info")?.let { parseRedesignedBlitzBuyView(it) },
        )

    /**
     * Both table cells are kept as strings. A numeric value sent by the server becomes its text
     * form through optString.
     */
    @JvmStatic
    fun parseInstallmentsLearnMoreTable(json: JSONObject): InstallmentsLearnMoreTable =
        InstallmentsLearnMoreTable(
            numInstallments = json.optString("num_installments"),
            minAmount = json.optString("min_amount"),
        )

    /**
     * table_data rows are parsed in order with parseInstallmentsLearnMoreTable, and a missing
     * array gives an empty table.
     */
    @JvmStatic
    fun parseInstallmentsLearnMoreBody(json: JSONObject): InstallmentsLearnMoreBody =
        InstallmentsLearnMoreBody(
            header = json.optString("header"),
            paragraph = json.optString("paragraph"),
            tableData = json.optJSONArray("table_data")?.let { arr -> (0 until arr.length()).map { i -> parseInstallmentsLearnMoreTable(arr.getJSONObject(i)) } } ?: emptyList(),
        )

    /**
     * title is nullable. body is an ordered list of parseInstallmentsLearnMoreBody results and is
     * empty when the array is absent.
     */
    @JvmStatic
    fun toInstallmentsLearnMoreInfo(json: JSONObject): InstallmentsLearnMoreInfo =
        InstallmentsLearnMoreInfo(
            title = json.optString("title").takeIf { !json.isNull("title") && json.has("title") },
            body = json.optJSONArray("body")?.let { arr -> (0 until arr.length()).map { i -> parseInstallmentsLearnMoreBody(arr.getJSONObject(i)) } } ?: emptyList(),
        )

    /**
     * product_issue_type is a raw int code that defaults to 0 when missing; it is not mapped to an
     * enum here.
     */
    @JvmStatic
    fun parseProductIssue(json: JSONObject): ProductIssue =
        ProductIssue(
            productIssueString = json.optString("product_issue_string"),
            productIssueType = json.optInt("product_issue_type"),
        )

    /**
     * Issues keep the array's order. An absent list yields an empty one, and a non-object element
     * throws.
     */
    @JvmStatic
    fun parseProductIssuesModelSpec(json: JSONObject): ProductIssuesModelSpec =
        ProductIssuesModelSpec(
            productIssuesListTitle = json.optString("product_issues_list_title"),
            productIssuesList = json.optJSONArray("product_issues_list")?.let { arr -> (0 until arr.length()).map { i -> parseProductIssue(arr.getJSONObject(i)) } } ?: emptyList(),
        )

    /**
     * Both texts default to empty strings and are kept side by side as the server sends them.
     */
    @JvmStatic
    fun parseWishSaverCancellationReason(json: JSONObject): WishSaverCancellationReason =
        WishSaverCancellationReason(
            englishText = json.optString("english_text"),
            text = json.optString("text"),
        )

    /**
     * action_type goes through EnumUtils.fromValue with no !!, so actionType may be null, and a
     * missing key passes 0 as the code. The nested subscription goes through
     * parseWishSaverSubscription, whose !! on the state code can throw for the whole sheet.
     * Cancellation reasons keep their order and default to an empty list.
     */
    @JvmStatic
    fun toWishSaverCancellationBottomSheetSpec(json: JSONObject): WishSaverCancellationBottomSheetSpec =
        WishSaverCancellationBottomSheetSpec(
            headerText = json.optString("header_text"),
            subtitleText = json.optString("subtitle_text").takeIf { !json.isNull("subtitle_text") && json.has("subtitle_text") },
            descriptionText = json.optString("description_text").takeIf { !json.isNull("description_text") && json.has("description_text") },
            upcomingTitle = json.optString("upcoming_title").takeIf { !json.isNull("upcoming_title") && json.has("upcoming_title") },
            actionTextTop = json.optJSONObject("action_text_top")?.let { TextSpec(it) },
            actionTextBottom = json.optJSONObject("action_text_bottom")?.let { TextSpec(it) },
            subscription = json.optJSONObject("subscription")?.let { parseWishSaverSubscription(it) },
            actionType = EnumUtils.fromValue(WishSaverCancellationBottomSheetSpec.CancellationActionType::class.java, json.optInt("action_type")),
            cancellationReasons = json.optJSONArray("cancellation_reasons")?.let { arr -> (0 until arr.length()).map { i -> parseWishSaverCancellationReason(arr.getJSONObject(i)) } } ?: emptyList(),
            cancellable = json.optBoolean("cancellable"),
            shouldReload = json.optBoolean("should_reload"),
        )

    /**
     * Both parts are optional and become null when their keys do not hold JSON objects.
     */
    @JvmStatic
    fun parseSubscriptionMessageSpec(json: JSONObject): SubscriptionMessageSpec =
        SubscriptionMessageSpec(
            titleSpec = json.optJSONObject("title_spec")?.let { TextSpec(it) },
            subtitleSpec = json.optJSONObject("subtitle_spec")?.let { TextSpec(it) },
        )

    /**
     * The title and days TextSpecs are required. The numbers come from optDouble, so a missing
     * progress or alpha becomes NaN rather than 0, and the colors default to empty strings.
     */
    @JvmStatic
    fun parseSubscriptionProgressSpec(json: JSONObject): SubscriptionProgressSpec =
        SubscriptionProgressSpec(
            titleSpec = TextSpec(json.getJSONObject("title_spec")),
            daysSpec = TextSpec(json.getJSONObject("days_spec")),
            progress = json.optDouble("progress"),
            progressFillColor = json.optString("progress_fill_color"),
            progressFillAlpha = json.optDouble("progress_fill_alpha"),
            progressColor = json.optString("progress_color"),
            progressAlpha = json.optDouble("progress_alpha"),
        )

    /**
     * Title and subtitle are required. The image background alpha becomes NaN when missing, and
     * imageUrl is the only nullable field.
     */
    @JvmStatic
    fun parseSubscriptionInfoItemSpec(json: JSONObject): SubscriptionInfoItemSpec =
        SubscriptionInfoItemSpec(
            titleSpec = TextSpec(json.getJSONObject("title_spec")),
            subtitleSpec = TextSpec(json.getJSONObject("subtitle_spec")),
            imageBackgroundColor = json.optString("image_background_color"),
            imageBackgroundAlpha = json.optDouble("image_background_alpha"),
            imageUrl = json.optString("image_url").takeIf { !json.isNull("image_url") && json.has("image_url") },
        )

    /**
     * title_spec is required. Info items are parsed in order with parseSubscriptionInfoItemSpec
     * and default to an empty list.
     */
    @JvmStatic
    fun parseSubscriptionBenefitsSpec(json: JSONObject): SubscriptionBenefitsSpec =
        SubscriptionBenefitsSpec(
            titleSpec = TextSpec(json.getJSONObject("title_spec")),
            infoItems = json.optJSONArray("info_items")?.let { arr -> (0 until arr.length()).map { i -> parseSubscriptionInfoItemSpec(arr.getJSONObject(i)) } } ?: emptyList(),
        )

    /**
     * Title and amount are required; the subtitle is optional.
     */
    @JvmStatic
    fun parseSubscriptionBalanceSpec(json: JSONObject): SubscriptionBalanceSpec =
        SubscriptionBalanceSpec(
            titleSpec = TextSpec(json.getJSONObject("title_spec")),
            amountSpec = TextSpec(json.getJSONObject("amount_spec")),
            subtitleSpec = json.optJSONObject("subtitle_spec")?.let { TextSpec(it) },
        )

    /**
     * title_spec is required and subtitle_spec optional. The dashboard uses this one reader for
     * its manage, billing, FAQ and terms buttons.
     */
    @JvmStatic
    fun parseSubscriptionOptionButtonSpec(json: JSONObject): SubscriptionOptionButtonSpec =
        SubscriptionOptionButtonSpec(
            titleSpec = TextSpec(json.getJSONObject("title_spec")),
            subtitleSpec = json.optJSONObject("subtitle_spec")?.let { TextSpec(it) },
        )

    /**
     * question and answer default to empty strings. The link and its text are independent nullable
     * strings, so either can be present without the other.
     */
    @JvmStatic
    fun parseSubscriptionFaqItemSpec(json: JSONObject): SubscriptionFaqItemSpec =
        SubscriptionFaqItemSpec(
            question = json.optString("question"),
            answer = json.optString("answer"),
            link = json.optString("link").takeIf { !json.isNull("link") && json.has("link") },
            linkText = json.optString("link_text").takeIf { !json.isNull("link_text") && json.has("link_text") },
        )

    /**
     * A subsection may have no title (null), but its content is never null: it is an empty string
     * when missing.
     */
    @JvmStatic
    fun parseSubscriptionTermItemSubsection(json: JSONObject): SubscriptionTermItemSubsection =
        SubscriptionTermItemSubsection(
            title = json.optString("title").takeIf { !json.isNull("title") && json.has("title") },
            content = json.optString("content"),
        )

    /**
     * Subsections default to an empty list and are parsed in order; the section title is nullable.
     */
    @JvmStatic
    fun parseSubscriptionTermItemSpec(json: JSONObject): SubscriptionTermItemSpec =
        SubscriptionTermItemSpec(
            sectionTitle = json.optString("section_title").takeIf { !json.isNull("section_title") && json.has("section_title") },
            subsections = json.optJSONArray("subsections")?.let { arr -> (0 until arr.length()).map { i -> parseSubscriptionTermItemSubsection(arr.getJSONObject(i)) } } ?: emptyList(),
        )

    /**
     * type is a raw int code, 0 when missing, and is not mapped to an enum here.
     */
    @JvmStatic
    fun parseSubscriptionManageOptionSpec(json: JSONObject): SubscriptionManageOptionSpec =
        SubscriptionManageOptionSpec(
            title = json.optString("title"),
            type = json.optInt("type"),
        )

    /**
     * Gathers the dashboard from the sub-readers above. header_title_spec is the one required
     * object; each other section is parsed only when its key holds an object, and the FAQ and term
     * lists default to empty. didPaymentFail is a nullable Boolean, so an absent flag differs from
     * false. actionSpec is never read from the JSON. manage_spec goes through
     * parseSubscriptionManageSpec, which in turn requires a cancel_option_spec.
     */
    @JvmStatic
    fun toSubscriptionDashboardSpec(json: JSONObject): SubscriptionDashboardSpec =
        SubscriptionDashboardSpec(
            didPaymentFail = (if (json.has("did_payment_fail") && !json.isNull("did_payment_fail")) json.optBoolean("did_payment_fail") else null),
            messageSpec = json.optJSONObject("message_spec")?.let { parseSubscriptionMessageSpec(it) },
            headerTitleSpec = TextSpec(json.getJSONObject("header_title_spec")),
            progressSpec = json.optJSONObject("progress_spec")?.let { parseSubscriptionProgressSpec(it) },
            benefitsSpec = json.optJSONObject("benefits_spec")?.let { parseSubscriptionBenefitsSpec(it) },
            balanceSpec = json.optJSONObject("balance_spec")?.let { parseSubscriptionBalanceSpec(it) },
            manageButtonSpec = json.optJSONObject("manage_button_spec")?.let { parseSubscriptionOptionButtonSpec(it) },
            billingButtonSpec = json.optJSONObject("billing_button_spec")?.let { parseSubscriptionOptionButtonSpec(it) },
            faqButtonSpec = json.optJSONObject("faq_button_spec")?.let { parseSubscriptionOptionButtonSpec(it) },
            termsButtonSpec = json.optJSONObject("terms_button_spec")?.let { parseSubscriptionOptionButtonSpec(it) },
            actionSpec = null,
            faqItems = json.optJSONArray("faq_items")?.let { arr -> (0 until arr.length()).map { i -> parseSubscriptionFaqItemSpec(arr.getJSONObject(i)) } } ?: emptyList(),
            termItems = json.optJSONArray("term_items")?.let { arr -> (0 until arr.length()).map { i -> parseSubscriptionTermItemSpec(arr.getJSONObject(i)) } } ?: emptyList(),
            manageSpec = json.optJSONObject("manage_spec")?.let { parseSubscriptionManageSpec(it) },
        )

    /**
     * Four text parts and the action button are required. disabled_alpha falls back to 0.5 when
     * absent or not a number. The options array becomes a list of strings, empty when missing.
     */
    @JvmStatic
    fun parseSubscriptionCancelSpec(json: JSONObject): com.dorrenia.wish.activity.subscription.SubscriptionCancelSpec =
        com.dorrenia.wish.activity.subscription.SubscriptionCancelSpec(
            titleSpec = TextSpec(json.getJSONObject("title_spec")),
            subtitleSpec = TextSpec(json.getJSONObject("subtitle_spec")),
            pickerTitleSpec = TextSpec(json.getJSONObject("picker_title_spec")),
            textFieldPlaceholderSpec = TextSpec(json.getJSONObject("text_field_placeholder_spec")),
            actionButtonSpec = parseButtonSpec(json.getJSONObject("action_button_spec")),
            disabledAlpha = json.optDouble("disabled_alpha", 0.5),
            options = json.optJSONArray("options")?.let { arr -> (0 until arr.length()).map { i -> arr.optString(i) } } ?: emptyList(),
        )

    /**
     * cancel_option_spec is required, so a manage spec without it fails even when options are
     * present. Options are parsed in order and default to empty.
     */
    @JvmStatic
    fun parseSubscriptionManageSpec(json: JSONObject): com.dorrenia.wish.activity.subscription.SubscriptionManageSpec =
        com.dorrenia.wish.activity.subscription.SubscriptionManageSpec(
            options = json.optJSONArray("options")?.let { arr -> (0 until arr.length()).map { i -> parseSubscriptionManageOptionSpec(arr.getJSONObject(i)) } } ?: emptyList(),
            cancelOptionSpec = parseSubscriptionCancelSpec(json.getJSONObject("cancel_option_spec")),
        )

    /**
     * The test is isNull alone, which is true both for a missing key and for JSON null, so brand
     * and last four are null in either case.
     */
    @JvmStatic
    fun parseBillingInfo(json: JSONObject): BillingInfo =
        BillingInfo(
            brand = (if (json.isNull("brand")) null else json.optString("brand")),
            lastFour = (if (json.isNull("last_four")) null else json.optString("last_four")),
        )

    /**
     * All three texts default to empty strings; none is nullable.
     */
    @JvmStatic
    fun parseWishSaverSubscriptionDeclinedState(json: JSONObject): WishSaverSubscriptionDeclinedState =
        WishSaverSubscriptionDeclinedState(
            title = json.optString("title"),
            description = json.optString("description"),
            actionText = json.optString("action_text"),
        )

    /**
     * Description and action text default to empty strings.
     */
    @JvmStatic
    fun parseWishSaverSubscriptionCancelledState(json: JSONObject): WishSaverSubscriptionCancelledState =
        WishSaverSubscriptionCancelledState(
            description = json.optString("description"),
            actionText = json.optString("action_text"),
        )

    /**
     * style must resolve through EnumUtils.fromValue, or the !! throws NullPointerException.
     * itemAmount starts as null, and the returned row is whatever withJsonAmount gives back when
     * handed this same JSON object.
     */
    @JvmStatic
    fun parseWishSaverSubscriptionSummaryRow(json: JSONObject): WishSaverSubscriptionSummaryRow =
        WishSaverSubscriptionSummaryRow(
            name = json.optString("name"),
            style = EnumUtils.fromValue(SummaryStyle::class.java, json.optInt("style"))!!,
            itemAmount = null,
        ).withJsonAmount(json)

    /**
     * state_id must resolve through EnumUtils.fromValue, or the !! throws NullPointerException.
     * The bold-substring rows, shipping address, billing info, declined and cancelled states and
     * product are each parsed only when their key holds an object. The nullable texts use isNull
     * alone, and percent_discount is 0 when missing. discountedPrice starts as null, and the
     * result is what withDiscount returns for the same JSON.
     */
    @JvmStatic
    fun parseWishSaverSubscription(json: JSONObject): WishSaverSubscription =
        WishSaverSubscription(
            id = json.optString("id"),
            stateId = EnumUtils.fromValue(SubscriptionState::class.java, json.optInt("state_id"))!!,
            percentDiscount = json.optInt("percent_discount"),
            nextDeliveryTitle = (if (json.isNull("next_delivery_title")) null else json.optString("next_delivery_title")),
            nextDelivery = json.optJSONObject("next_delivery")?.let { parseSubstringsBoldedString(it) },
            nextPaymentDateStr = json.optJSONObject("next_payment_date_str")?.let { parseSubstringsBoldedString(it) },
            prevDeliveryTitle = (if (json.isNull("prev_delivery_title")) null else json.optString("prev_delivery_title")),
            prevDelivery = json.optJSONObject("prev_delivery")?.let { parseSubstringsBoldedString(it) },
            prevPaymentDateStr = json.optJSONObject("prev_payment_date_str")?.let { parseSubstringsBoldedString(it) },
            prevPaymentLinkText = (if (json.isNull("prev_payment_link_text")) null else json.optString("prev_payment_link_text")),
            prevPaymentDeepLink = (if (json.isNull("prev_payment_deep_link")) null else json.optString("prev_payment_deep_link")),
            intervalRow = json.optJSONObject("interval_row")?.let { parseSubstringsBoldedString(it) },
            interval = (if (json.isNull("interval")) null else json.optString("interval")),
            currentShippingAddress = json.optJSONObject("current_shipping_address")?.let { ShippingAddress(it) },
            currentBillingInfo = json.optJSONObject("current_billing_info")?.let { parseBillingInfo(it) },
            productImageUrl = json.optString("product_image_url"),
            productName = json.optString("product_name"),
            variationName = json.optString("variation_name"),
            declinedState = json.optJSONObject("declined_state")?.let { parseWishSaverSubscriptionDeclinedState(it) },
            cancelledState = json.optJSONObject("cancelled_state")?.let { parseWishSaverSubscriptionCancelledState(it) },
            cancelText = (if (json.isNull("cancel_text")) null else json.optString("cancel_text")),
            product = json.optJSONObject("product")?.let { Product(it) },
            summaryRows = json.optJSONArray("summary_rows")?.let { arr -> (0 until arr.length()).map { i -> parseWishSaverSubscriptionSummaryRow(arr.getJSONObject(i)) } } ?: emptyList(),
            actionText = (if (json.isNull("action_text")) null else json.optString("action_text")),
            discountedPrice = null,
        ).withDiscount(json)

    /**
     * Both text and amount are required objects.
     */
    @JvmStatic
    fun parseEngagementRewardLearnMoreItemSpec(json: JSONObject): EngagementRewardLearnMoreItemSpec =
        EngagementRewardLearnMoreItemSpec(
            text = TextSpec(json.getJSONObject("text")),
            amount = TextSpec(json.getJSONObject("amount")),
        )

    /**
     * Nullable fields use isNull alone, so absent and JSON-null keys both give null. The action
     * and cancel buttons and learnMoreSpec are not read from the JSON and are always null here.
     * parseEarnProductViewedRewardServiceResponse and parsePowerHourReward both use this reader
     * for their dialog_spec.
     */
    @JvmStatic
    fun parseDialogSpec(json: JSONObject): EngagementRewardDialogSpec =
        EngagementRewardDialogSpec(
            imageUrl = (if (json.isNull("image_url")) null else json.optString("image_url")),
            caption = json.optJSONObject("caption")?.let { TextSpec(it) },
            title = json.optJSONObject("title")?.let { TextSpec(it) },
            body = json.optJSONObject("body")?.let { TextSpec(it) },
            actionButton = null,
            cancelButton = null,
            actionDeeplink = (if (json.isNull("action_deeplink")) null else json.optString("action_deeplink")),
            learnMoreSpec = null,
            impressionEvent = (if (json.isNull("impression_event")) null else json.optInt("impression_event")),
            actionClickEvent = (if (json.isNull("action_click_event")) null else json.optInt("action_click_event")),
            closeClickEvent = (if (json.isNull("close_click_event")) null else json.optInt("close_click_event")),
        )

    /**
     * imageUrl defaults to an empty string. Title and amount are required; the subtitle is
     * optional.
     */
    @JvmStatic
    fun parseEarningsCenterEventSpec(json: JSONObject): EarningsCenterEventSpec =
        EarningsCenterEventSpec(
            imageUrl = json.optString("image_url"),
            title = TextSpec(json.getJSONObject("title")),
            amount = TextSpec(json.getJSONObject("amount")),
            subtitle = json.optJSONObject("subtitle")?.let { TextSpec(it) },
        )

    /**
     * offset falls back to 0 and noMoreItems to false when missing. The events keep their order
     * and are empty when absent.
     */
    @JvmStatic
    fun parseEarningsCenterEvents(json: JSONObject): EarningsCenterEvents =
        EarningsCenterEvents(
            cashEvents = json.optJSONArray("cash_events")?.let { arr -> (0 until arr.length()).map { i -> parseEarningsCenterEventSpec(arr.getJSONObject(i)) } } ?: emptyList(),
            offset = json.optInt("offset"),
            noMoreItems = json.optBoolean("no_more_items"),
        )

    /**
     * imageUrl defaults to an empty string. Each size and margin is a nullable Int, so an unsent
     * margin stays distinct from an explicit 0.
     */
    @JvmStatic
    fun parseWishImageSpec(json: JSONObject): WishImageSpec =
        WishImageSpec(
            imageUrl = json.optString("image_url"),
            width = (if (json.isNull("width")) null else json.optInt("width")),
            height = (if (json.isNull("height")) null else json.optInt("height")),
            marginLeft = (if (json.isNull("margin_left")) null else json.optInt("margin_left")),
            marginRight = (if (json.isNull("margin_right")) null else json.optInt("margin_right")),
            marginTop = (if (json.isNull("margin_top")) null else json.optInt("margin_top")),
            marginBottom = (if (json.isNull("margin_bottom")) null else json.optInt("margin_bottom")),
        )

    /**
     * Every part is optional; header_image goes through parseWishImageSpec when present.
     */
    @JvmStatic
    fun parseInstructionPageHeaderSpec(json: JSONObject): InstructionPageHeaderSpec =
        InstructionPageHeaderSpec(
            title = json.optJSONObject("title")?.let { TextSpec(it) },
            subtitle = json.optJSONObject("subtitle")?.let { TextSpec(it) },
            headerText = json.optJSONObject("header_text")?.let { TextSpec(it) },
            headerImage = json.optJSONObject("header_image")?.let { parseWishImageSpec(it) },
        )

    /**
     * index, title and image are each optional, and index is a TextSpec rather than a number.
     */
    @JvmStatic
    fun parseInstructionRowSpec(json: JSONObject): InstructionRowSpec =
        InstructionRowSpec(
            index = json.optJSONObject("index")?.let { TextSpec(it) },
            title = json.optJSONObject("title")?.let { TextSpec(it) },
            image = json.optJSONObject("image")?.let { parseWishImageSpec(it) },
        )

    /**
     * An absent instructions_list leaves the list null rather than empty, so callers can tell "not
     * sent" from an empty list.
     */
    @JvmStatic
    fun parseInstructionPage(json: JSONObject): InstructionPageSpec =
        InstructionPageSpec(
            header = json.optJSONObject("header")?.let { parseInstructionPageHeaderSpec(it) },
            instructionsList = json.optJSONArray("instructions_list")?.let { arr -> (0 until arr.length()).map { i -> parseInstructionRowSpec(arr.getJSONObject(i)) } },
        )

    /**
     * Image name and paragraph default to empty strings.
     */
    @JvmStatic
    fun parseKlarnaPayInFourBodyText(json: JSONObject): KlarnaPayInFourBodyText =
        KlarnaPayInFourBodyText(
            imageName = json.optString("image_name"),
            paragraph = json.optString("paragraph"),
        )

    /**
     * Body paragraphs keep the array's order and default to an empty list.
     */
    @JvmStatic
    fun parseKlarnaLearnMore(json: JSONObject): KlarnaPayInFourLearnMoreInfo =
        KlarnaPayInFourLearnMoreInfo(
            title = json.optString("title"),
            body = json.optJSONArray("body")?.let { arr -> (0 until arr.length()).map { i -> parseKlarnaPayInFourBodyText(arr.getJSONObject(i)) } } ?: emptyList(),
        )

    /**
     * button_action must resolve through EnumUtils.fromValue, or the !! throws. duration is read
     * as a Long and is 0 when missing.
     */
    @JvmStatic
    fun parseNewUserOnboardingSlideSpec(json: JSONObject): NewUserOnboardingSlideSpec =
        NewUserOnboardingSlideSpec(
            title = json.optString("title"),
            subtitle = (if (json.isNull("subtitle")) null else json.optString("subtitle")),
            buttonText = (if (json.isNull("button_text")) null else json.optString("button_text")),
            imageUrl = (if (json.isNull("image_url")) null else json.optString("image_url")),
            duration = json.optLong("duration"),
            buttonAction = EnumUtils.fromValue(ButtonAction::class.java, json.optInt("button_action"))!!,
        )

    /**
     * store is required and goes through parseWishBluePickupLocation. A missing store, or a store
     * without its address, therefore aborts the whole order. Image URLs default to an empty list,
     * and only the due date is nullable.
     */
    @JvmStatic
    fun parseWishBluePickupOrder(json: JSONObject): WishBluePickupOrder =
        WishBluePickupOrder(
            store = parseWishBluePickupLocation(json.getJSONObject("store")),
            qrCodeUrl = json.optString("qr_code_url"),
            transactionId = json.optString("transaction_id"),
            dueDate = (if (json.isNull("due_date")) null else json.optString("due_date")),
            linkText = json.optString("link_text"),
            productImageUrls = json.optJSONArray("product_image_urls")?.let { arr -> (0 until arr.length()).map { i -> arr.optString(i) } } ?: emptyList(),
        )

    /**
     * orders stays null when the array is absent. A present array is parsed order by order, so one
     * order that fails to parse throws for the whole reminder.
     */
    @JvmStatic
    fun parsePickupReminderSpec(json: JSONObject): PickupReminderSpec =
        PickupReminderSpec(
            orders = json.optJSONArray("orders")?.let { arr -> (0 until arr.length()).map { i -> parseWishBluePickupOrder(arr.getJSONObject(i)) } },
            title = (if (json.isNull("title")) null else json.optString("title")),
        )

    /**
     * logo_aspect_ratio becomes NaN when missing, and NaN carries through any size computed from
     * it. Image URLs default to an empty list, and the urgency banner is optional.
     */
    @JvmStatic
    fun parseWishBrand(json: JSONObject): WishBrand =
        WishBrand(
            name = json.optString("name"),
            displayName = (if (json.isNull("display_name")) null else json.optString("display_name")),
            brandId = json.optString("brand_id"),
            logoUrl = (if (json.isNull("logo_url")) null else json.optString("logo_url")),
            logoAspectRatio = json.optDouble("logo_aspect_ratio"),
            promoText = (if (json.isNull("promo_text")) null else json.optString("promo_text")),
            imageUrls = json.optJSONArray("image_urls")?.let { arr -> (0 until arr.length()).map { i -> arr.optString(i) } } ?: emptyList(),
            collectionId = (if (json.isNull("collection_id")) null else json.optString("collection_id")),
            tileUrgencyBannerSpec = json.optJSONObject("tile_urgency_banner_spec")?.let { TextSpec(it) },
        )

    /**
     * media_type must resolve, or the !! throws NullPointerException. percent_size is NaN when
     * missing, and the video, image and dark image URLs are nullable.
     */
    @JvmStatic
    fun parseWishStoryMediaSpec(json: JSONObject): WishStoryMediaSpec =
        WishStoryMediaSpec(
            videoUrl = (if (json.isNull("video_url")) null else json.optString("video_url")),
            imageUrl = (if (json.isNull("image_url")) null else json.optString("image_url")),
            mediaType = EnumUtils.fromValue(WishStory.StoryMediaKind::class.java, json.optInt("media_type"))!!,
            percentSize = json.optDouble("percent_size"),
            animated = json.optBoolean("animated"),
            darkImageUrl = (if (json.isNull("dark_image_url")) null else json.optString("dark_image_url")),
        )

    /**
     * size and background color are nullable; the two flags default to false.
     */
    @JvmStatic
    fun parseWishStoryCircleImageViewSpec(json: JSONObject): WishStoryCircleImageViewSpec =
        WishStoryCircleImageViewSpec(
            imageUrl = json.optString("image_url"),
            backgroundColor = (if (json.isNull("background_color")) null else json.optString("background_color")),
            size = (if (json.isNull("size")) null else json.optInt("size")),
            showInStory = json.optBoolean("show_in_story"),
            fillCircle = json.optBoolean("fill_circle"),
        )

    /**
     * circle_poster_image_spec is required, while the title and subtitle are optional.
     */
    @JvmStatic
    fun parseWishStorySpec(json: JSONObject): WishStorySpec =
        WishStorySpec(
            titleSpec = json.optJSONObject("title_spec")?.let { TextSpec(it) },
            subtitleSpec = json.optJSONObject("subtitle_spec")?.let { TextSpec(it) },
            circlePosterImageSpec = parseWishStoryCircleImageViewSpec(json.getJSONObject("circle_poster_image_spec")),
        )

    /**
     * Both story_type and template_type must resolve through EnumUtils.fromValue, or the !!
     * throws. media_spec and spec are required and parsed by their own readers. A story without
     * them aborts the story set and header that contain it.
     */
    @JvmStatic
    fun parseWishStory(json: JSONObject): WishStory =
        WishStory(
            storyId = json.optString("story_id"),
            name = json.optString("name"),
            storyType = EnumUtils.fromValue(StoryType::class.java, json.optInt("story_type"))!!,
            templateType = EnumUtils.fromValue(TemplateType::class.java, json.optInt("template_type"))!!,
            mediaSpec = parseWishStoryMediaSpec(json.getJSONObject("media_spec")),
            length = json.optInt("length"),
            spec = parseWishStorySpec(json.getJSONObject("spec")),
            userSeen = json.optBoolean("user_seen"),
            categoryText = (if (json.isNull("category_text")) null else json.optString("category_text")),
            feedSearchTag = (if (json.isNull("feed_search_tag")) null else json.optString("feed_search_tag")),
            actionUrl = (if (json.isNull("action_url")) null else json.optString("action_url")),
            setId = json.optInt("set_id"),
        )

    /**
     * Each story is parsed with parseWishStory, so one failing story throws for the whole set. A
     * missing stories array gives an empty list.
     */
    @JvmStatic
    fun parseWishStorySet(json: JSONObject): WishStorySet =
        WishStorySet(
            storiesName = json.optString("stories_name"),
            stories = json.optJSONArray("stories")?.let { arr -> (0 until arr.length()).map { i -> parseWishStory(arr.getJSONObject(i)) } } ?: emptyList(),
            userSeenSet = json.optBoolean("user_seen_set"),
        )

    /**
     * The header's sets are parsed in order with parseWishStorySet and default to an empty list.
     * The title is an empty string when missing.
     */
    @JvmStatic
    fun parseWishStoryHeaderSpec(json: JSONObject): WishStoryHeaderSpec =
        WishStoryHeaderSpec(
            wishStories = json.optJSONArray("wish_stories")?.let { arr -> (0 until arr.length()).map { i -> parseWishStorySet(arr.getJSONObject(i)) } } ?: emptyList(),
            headerTitle = json.optString("header_title"),
        )

    /**
     * gradient_type must resolve, or the !! throws. colors becomes a mutable list of strings,
     * empty when absent, and angle and radius fall back to 0. CountdownTimerSpec.getGradientSpec
     * and the banner, splash and sweepstakes readers in this object all build their gradients
     * here.
     */
    @JvmStatic
    fun parseGradient(json: JSONObject): WishGradientSpec =
        WishGradientSpec(
            gradientType = EnumUtils.fromValue(GradientType::class.java, json.optInt("gradient_type"))!!,
            colors = json.optJSONArray("colors")?.let { arr -> (0 until arr.length()).map { i -> arr.optString(i) } }.orEmpty().toMutableList(),
            angle = json.optInt("angle"),
            radius = json.optInt("radius"),
        )

    /**
     * title and bg_gradient are required. The event ids use the has-and-not-null test, so they are
     * null unless a value is sent.
     */
    @JvmStatic
    fun parseCashReminderBannerSpec(json: JSONObject): CashReminderBannerSpec =
        CashReminderBannerSpec(
            title = TextSpec(json.getJSONObject("title")),
            bgGradient = parseGradient(json.getJSONObject("bg_gradient")),
            animatedOverlayUrl = (if (json.isNull("animated_overlay_url")) null else json.optString("animated_overlay_url")),
            deeplink = (if (json.isNull("deeplink")) null else json.optString("deeplink")),
            impressionEvent = (if (json.has("impression_event") && !json.isNull("impression_event")) json.optInt("impression_event") else null),
            clickEvent = (if (json.has("click_event") && !json.isNull("click_event")) json.optInt("click_event") else null),
        )

    /**
     * row_num is 0 when missing; every text and URL is optional.
     */
    @JvmStatic
    fun parseShortInlineBannerRow(json: JSONObject): ShortInlineBannerRow =
        ShortInlineBannerRow(
            rowNum = json.optInt("row_num"),
            titleTextSpec = json.optJSONObject("title_text_spec")?.let { TextSpec(it) },
            actionTextSpec = json.optJSONObject("action_text_spec")?.let { TextSpec(it) },
            actionIconUrl = (if (json.isNull("action_icon_url")) null else json.optString("action_icon_url")),
            actionBackgroundImageUrl = (if (json.isNull("action_background_image_url")) null else json.optString("action_background_image_url")),
            actionDialogTitle = (if (json.isNull("action_dialog_title")) null else json.optString("action_dialog_title")),
            actionDialogContent = (if (json.isNull("action_dialog_content")) null else json.optString("action_dialog_content")),
            backgroundImageUrl = (if (json.isNull("background_image_url")) null else json.optString("background_image_url")),
        )

    /**
     * This row has the same shape as the short banner row but adds a subtitle and has no action
     * background image. Everything except row_num is optional.
     */
    @JvmStatic
    fun parseTallInlineBannerRow(json: JSONObject): TallInlineBannerRow =
        TallInlineBannerRow(
            rowNum = json.optInt("row_num"),
            titleTextSpec = json.optJSONObject("title_text_spec")?.let { TextSpec(it) },
            subtitleTextSpec = json.optJSONObject("subtitle_text_spec")?.let { TextSpec(it) },
            actionTextSpec = json.optJSONObject("action_text_spec")?.let { TextSpec(it) },
            actionIconUrl = (if (json.isNull("action_icon_url")) null else json.optString("action_icon_url")),
            actionDialogTitle = (if (json.isNull("action_dialog_title")) null else json.optString("action_dialog_title")),
            actionDialogContent = (if (json.isNull("action_dialog_content")) null else json.optString("action_dialog_content")),
            backgroundImageUrl = (if (json.isNull("background_image_url")) null else json.optString("background_image_url")),
        )

    /**
     * discount is NaN when missing. entryPoint goes through EnumUtils.fromValue without !!, so it
     * may be null.
     */
    @JvmStatic
    fun parseStoreUpsellFeedExtraDataBundle(json: JSONObject): StoreUpsellFeedExtraDataBundle =
        StoreUpsellFeedExtraDataBundle(
            headerFeedTitle = json.optString("header_feed_title"),
            headerFeedDetailTitle = json.optString("header_feed_detail_title"),
            headerMessage = json.optString("header_message"),
            productDetailTitle = (if (json.isNull("product_detail_title")) null else json.optString("product_detail_title")),
            discount = json.optDouble("discount"),
            entryPoint = EnumUtils.fromValue(UpsellEntryPoint::class.java, json.optInt("entry_point")),
        )

    /**
     * timer_info is required and wrapped as a CountdownTimerSpec, whose getters read the JSON each
     * time they are called. timer_position is 0 when missing.
     */
    @JvmStatic
    fun parseWishProductRowTimerSpec(json: JSONObject): WishProductRowTimerSpec =
        WishProductRowTimerSpec(
            timerPosition = json.optInt("timer_position"),
            timerInfo = CountdownTimerSpec(json.getJSONObject("timer_info")),
        )

    /**
     * products and titles stay null when their arrays are absent. extraParams is never read here
     * and is always null. upsell_data and timer_spec go through their readers only when present,
     * and the tile sizes are nullable Ints.
     */
    @JvmStatic
    fun parseWishProductRow(json: JSONObject): WishProductRow =
        WishProductRow(
            rowNum = json.optInt("row_num"),
            products = json.optJSONArray("products")?.let { arr -> (0 until arr.length()).map { i -> Product(arr.getJSONObject(i)) } },
            titles = json.optJSONArray("titles")?.let { arr -> (0 until arr.length()).map { i -> TextSpec(arr.getJSONObject(i)) } },
            extraParams = null,
            button = json.optJSONObject("button")?.let { TextSpec(it) },
            buttonFilterId = (if (json.isNull("button_filter_id")) null else json.optString("button_filter_id")),
            buttonDeepLink = (if (json.isNull("button_deep_link")) null else json.optString("button_deep_link")),
            tileWidth = (if (json.isNull("tile_width")) null else json.optInt("tile_width")),
            tileHeight = (if (json.isNull("tile_height")) null else json.optInt("tile_height")),
            type = json.optString("type"),
            upsellData = json.optJSONObject("upsell_data")?.let { parseStoreUpsellFeedExtraDataBundle(it) },
            timerSpec = json.optJSONObject("timer_spec")?.let { parseWishProductRowTimerSpec(it) },
            impressionEvent = (if (json.isNull("impression_event")) null else json.optInt("impression_event")),
        )

    /**
     * Each side is a nullable Int, so a side the server omits stays null instead of 0.
     */
    @JvmStatic
    fun parseWishRectangularPropSpec(json: JSONObject): WishRectangularPropSpec =
        WishRectangularPropSpec(
            left = (if (json.isNull("left")) null else json.optInt("left")),
            top = (if (json.isNull("top")) null else json.optInt("top")),
            right = (if (json.isNull("right")) null else json.optInt("right")),
            bottom = (if (json.isNull("bottom")) null else json.optInt("bottom")),
        )

    /**
     * margin and padding are both required objects.
     */
    @JvmStatic
    fun parseWishViewSpec(json: JSONObject): WishViewSpec =
        WishViewSpec(
            margin = parseWishRectangularPropSpec(json.getJSONObject("margin")),
            padding = parseWishRectangularPropSpec(json.getJSONObject("padding")),
        )

    /**
     * props is required, and type must resolve or the !! throws. The caption and overlay texts are
     * optional.
     */
    @JvmStatic
    fun parseReferralFeedTileImageSpec(json: JSONObject): ReferralFeedTileImageSpec =
        ReferralFeedTileImageSpec(
            url = json.optString("url"),
            props = parseWishViewSpec(json.getJSONObject("props")),
            type = EnumUtils.fromValue(ImageType::class.java, json.optInt("type"))!!,
            caption = json.optJSONObject("caption")?.let { TextSpec(it) },
            overlayTitle = json.optJSONObject("overlay_title")?.let { TextSpec(it) },
            overlaySubtitle = json.optJSONObject("overlay_subtitle")?.let { TextSpec(it) },
        )

    /**
     * type goes through EnumUtils.fromValue without !!, so it may be null rather than failing the
     * parse.
     */
    @JvmStatic
    fun parseReferralFeedTileBadgeSpec(json: JSONObject): ReferralFeedTileBadgeSpec =
        ReferralFeedTileBadgeSpec(
            type = EnumUtils.fromValue(BadgeType::class.java, json.optInt("type")),
            text = (if (json.isNull("text")) null else json.optString("text")),
            src = (if (json.isNull("src")) null else json.optString("src")),
        )

    /**
     * image and badge are parsed only when present. title, tagline and bg_color default to empty
     * strings.
     */
    @JvmStatic
    fun parseReferralFeedTileSpec(json: JSONObject): ReferralFeedTileSpec =
        ReferralFeedTileSpec(
            id = (if (json.isNull("id")) null else json.optString("id")),
            title = json.optString("title"),
            tagline = json.optString("tagline"),
            image = json.optJSONObject("image")?.let { parseReferralFeedTileImageSpec(it) },
            badge = json.optJSONObject("badge")?.let { parseReferralFeedTileBadgeSpec(it) },
            bgColor = json.optString("bg_color"),
        )

    /**
     * All ten texts are nullable and tested with isNull alone, so both absent and JSON-null keys
     * give null.
     */
    @JvmStatic
    fun parseRequestMissingFieldPopupSpec(json: JSONObject): RequestMissingFieldPopupSpec =
        RequestMissingFieldPopupSpec(
            title = (if (json.isNull("title")) null else json.optString("title")),
            subtitle = (if (json.isNull("subtitle")) null else json.optString("subtitle")),
            fieldLabel = (if (json.isNull("field_label")) null else json.optString("field_label")),
            buttonText = (if (json.isNull("button_text")) null else json.optString("button_text")),
            hintText = (if (json.isNull("hint_text")) null else json.optString("hint_text")),
            missingFieldKey = (if (json.isNull("missing_field_key")) null else json.optString("missing_field_key")),
            alternateButtonText = (if (json.isNull("alternate_button_text")) null else json.optString("alternate_button_text")),
            helpTitle = (if (json.isNull("help_title")) null else json.optString("help_title")),
            helpText = (if (json.isNull("help_text")) null else json.optString("help_text")),
            helpLink = (if (json.isNull("help_link")) null else json.optString("help_link")),
        )

    /**
     * Product ids and variation ids are two separate string lists, each read in array order and
     * empty when missing. Title, description and the first image URL default to empty strings.
     */
    @JvmStatic
    fun parseCartOutOfStockCheckoutSpec(json: JSONObject): CartOutOfStockCheckoutSpec =
        CartOutOfStockCheckoutSpec(
            title = json.optString("title"),
            description = json.optString("description"),
            yesButtonText = (if (json.isNull("yes_button_text")) null else json.optString("yes_button_text")),
            noButtonText = (if (json.isNull("no_button_text")) null else json.optString("no_button_text")),
            productIds = json.optJSONArray("product_ids")?.let { arr -> (0 until arr.length()).map { i -> arr.optString(i) } } ?: emptyList(),
            variationIds = json.optJSONArray("variation_ids")?.let { arr -> (0 until arr.length()).map { i -> arr.optString(i) } } ?: emptyList(),
            imageUrlFirst = json.optString("image_url_first"),
            imageUrlSecond = (if (json.isNull("image_url_second")) null else json.optString("image_url_second")),
            itemMoreText = (if (json.isNull("item_more_text")) null else json.optString("item_more_text")),
        )

    /**
     * is_stripe3ds2_cvv_flow defaults to false. stripeAccount is the only nullable field; the
     * other ids default to empty strings.
     */
    @JvmStatic
    fun parseStripePaymentIntentInfo(json: JSONObject): StripePaymentIntentInfo =
        StripePaymentIntentInfo(
            reason = json.optString("reason"),
            paymentIntentClientSecret = json.optString("payment_intent_client_secret"),
            isStripe3ds2CvvFlow = json.optBoolean("is_stripe3ds2_cvv_flow"),
            stripePaymentMethodId = json.optString("stripe_payment_method_id"),
            stripeAccount = (if (json.isNull("stripe_account")) null else json.optString("stripe_account")),
            stripeTransactionId = json.optString("stripe_transaction_id"),
        )

    /**
     * All four texts default to empty strings.
     */
    @JvmStatic
    fun parsePayWithWishCashPopupSpec(json: JSONObject): PayWithWishCashPopupSpec =
        PayWithWishCashPopupSpec(
            title = json.optString("title"),
            subtitle = json.optString("subtitle"),
            actionText = json.optString("action_text"),
            cancelText = json.optString("cancel_text"),
        )

    /**
     * Each kind of checkout error is optional and parsed by its own reader when present.
     * redirectInfo and subscriptionDialogSpec are never read from the JSON and are always null
     * here.
     */
    @JvmStatic
    fun parseCheckoutErrorSpec(json: JSONObject): CheckoutErrorSpec =
        CheckoutErrorSpec(
            requestFieldPopupSpec = json.optJSONObject("request_field_popup_spec")?.let { parseRequestMissingFieldPopupSpec(it) },
            redirectInfo = null,
            cartOutOfStockCheckoutSpec = json.optJSONObject("cart_out_of_stock_checkout_spec")?.let { parseCartOutOfStockCheckoutSpec(it) },
            stripePaymentIntentInfo = json.optJSONObject("stripe_payment_intent_info")?.let { parseStripePaymentIntentInfo(it) },
            payWithWishCashPopupSpec = json.optJSONObject("pay_with_wish_cash_popup_spec")?.let { parsePayWithWishCashPopupSpec(it) },
            subscriptionDialogSpec = null,
        )

    /**
     * spin_end_angle is 0 when missing; every text, color and image URL is optional.
     */
    @JvmStatic
    fun parseSpinSplashSpec(json: JSONObject): SpinSplashSpec =
        SpinSplashSpec(
            spinTitle = json.optJSONObject("spin_title")?.let { TextSpec(it) },
            spinSubtitle = json.optJSONObject("spin_subtitle")?.let { TextSpec(it) },
            spinDescription = json.optJSONObject("spin_description")?.let { TextSpec(it) },
            spinBackgroundImageUrl = (if (json.isNull("spin_background_image_url")) null else json.optString("spin_background_image_url")),
            spinBackgroundColor = (if (json.isNull("spin_background_color")) null else json.optString("spin_background_color")),
            spinWheelImageUrl = (if (json.isNull("spin_wheel_image_url")) null else json.optString("spin_wheel_image_url")),
            spinEndAngle = json.optInt("spin_end_angle"),
            spinBottomText = json.optJSONObject("spin_bottom_text")?.let { TextSpec(it) },
            spinThemeColor = (if (json.isNull("spin_theme_color")) null else json.optString("spin_theme_color")),
        )

    /**
     * Only the title is read, and it defaults to an empty string.
     */
    @JvmStatic
    fun parseAddSavedCollections(json: JSONObject): AddToSavedCollectionsServiceResponse =
        AddToSavedCollectionsServiceResponse(
            title = json.optString("title"),
        )

    /**
     * isSavedCollection defaults to false. The save and unsave tooltips are separate nullable
     * strings.
     */
    @JvmStatic
    fun parseSaveCollectionSpec(json: JSONObject): SaveCollectionSpec =
        SaveCollectionSpec(
            isSavedCollection = json.optBoolean("is_saved_collection"),
            saveTooltip = (if (json.isNull("save_tooltip")) null else json.optString("save_tooltip")),
            unsaveTooltip = (if (json.isNull("unsave_tooltip")) null else json.optString("unsave_tooltip")),
        )

    /**
     * Subject and message default to empty strings.
     */
    @JvmStatic
    fun parseShareCollectionSpec(json: JSONObject): ShareCollectionSpec =
        ShareCollectionSpec(
            shareSubject = json.optString("share_subject"),
            shareMessage = json.optString("share_message"),
        )

    /**
     * The search item flag defaults to false. The save and share specs are parsed only when
     * present.
     */
    @JvmStatic
    fun parseCollectionActionBarSpec(json: JSONObject): CollectionActionBarSpec =
        CollectionActionBarSpec(
            showSearchActionBarItem = json.optBoolean("show_search_action_bar_item"),
            saveCollectionSpec = json.optJSONObject("save_collection_spec")?.let { parseSaveCollectionSpec(it) },
            shareCollectionSpec = json.optJSONObject("share_collection_spec")?.let { parseShareCollectionSpec(it) },
        )

    /**
     * Every field is nullable, including isExclusive, so an unsent flag is kept apart from false.
     */
    @JvmStatic
    fun parseExtraSearchQueryModel(json: JSONObject): ExtraSearchQueryModel =
        ExtraSearchQueryModel(
            displayName = json.optJSONObject("display_name")?.let { TextSpec(it) },
            key = (if (json.isNull("key")) null else json.optString("key")),
            logEventId = (if (json.isNull("log_event_id")) null else json.optInt("log_event_id")),
            type = (if (json.isNull("type")) null else json.optString("type")),
            isExclusive = (if (json.isNull("is_exclusive")) null else json.optBoolean("is_exclusive")),
        )

    /**
     * products defaults to an empty list, while the banner and extra query lists stay null when
     * absent. headerSpec and claimCouponBannerSpec are never read and are always null. nextOffset
     * falls back to 0 and feedEnded to false.
     */
    @JvmStatic
    fun parseAuthorizedBrandProductsResponse(json: JSONObject): GetAuthorizedBrandProductsServiceResponse =
        GetAuthorizedBrandProductsServiceResponse(
            products = json.optJSONArray("products")?.let { arr -> (0 until arr.length()).map { i -> Product(arr.getJSONObject(i)) } } ?: emptyList(),
            nextOffset = json.optInt("next_offset"),
            feedEnded = json.optBoolean("feed_ended"),
            collectionActionBarSpec = json.optJSONObject("collection_action_bar_spec")?.let { parseCollectionActionBarSpec(it) },
            headerSpec = null,
            promoDealSpec = json.optJSONObject("promo_deal_spec")?.let { FeedBanner(it) },
            rotatingPromoFeedBanners = json.optJSONArray("rotating_promo_feed_banners")?.let { arr -> (0 until arr.length()).map { i -> FeedBanner(arr.getJSONObject(i)) } },
            showFlashSaleBannerCollectionId = (if (json.isNull("show_flash_sale_banner_collection_id")) null else json.optString("show_flash_sale_banner_collection_id")),
            claimCouponBannerSpec = null,
            extraSearchQueries = json.optJSONArray("extra_search_queries")?.let { arr -> (0 until arr.length()).map { i -> parseExtraSearchQueryModel(arr.getJSONObject(i)) } },
        )

    /**
     * Reads the same keys as parseAuthorizedBrandProductsResponse, except that feed_title takes
     * the place of the header spec. The paging fields default to 0 and false.
     */
    @JvmStatic
    fun parseCollectionProducts(json: JSONObject): GetCollectionTileProductsServiceResponse =
        GetCollectionTileProductsServiceResponse(
            products = json.optJSONArray("products")?.let { arr -> (0 until arr.length()).map { i -> Product(arr.getJSONObject(i)) } } ?: emptyList(),
            nextOffset = json.optInt("next_offset"),
            feedEnded = json.optBoolean("feed_ended"),
            collectionActionBarSpec = json.optJSONObject("collection_action_bar_spec")?.let { parseCollectionActionBarSpec(it) },
            feedTitle = (if (json.isNull("feed_title")) null else json.optString("feed_title")),
            promoDealSpec = json.optJSONObject("promo_deal_spec")?.let { FeedBanner(it) },
            rotatingPromoFeedBanners = json.optJSONArray("rotating_promo_feed_banners")?.let { arr -> (0 until arr.length()).map { i -> FeedBanner(arr.getJSONObject(i)) } },
            showFlashSaleBannerCollectionId = (if (json.isNull("show_flash_sale_banner_collection_id")) null else json.optString("show_flash_sale_banner_collection_id")),
            claimCouponBannerSpec = null,
            extraSearchQueries = json.optJSONArray("extra_search_queries")?.let { arr -> (0 until arr.length()).map { i -> parseExtraSearchQueryModel(arr.getJSONObject(i)) } },
        )

    /**
     * timer_time_ms is read as an Int and is 0 when missing. timer_learn_more_spec goes through
     * parseEngagementRewardsLearnMoreSpec, which requires its own header, items title and invite
     * button.
     */
    @JvmStatic
    fun parseEngagementRewardProductViewStatus(json: JSONObject): EngagementRewardProductViewStatus =
        EngagementRewardProductViewStatus(
            canEarnProductViewedReward = json.optBoolean("can_earn_product_viewed_reward"),
            timerTimeMs = json.optInt("timer_time_ms"),
            timerDeeplink = (if (json.isNull("timer_deeplink")) null else json.optString("timer_deeplink")),
            timerLearnMoreSpec = json.optJSONObject("timer_learn_more_spec")?.let { parseEngagementRewardsLearnMoreSpec(it) },
            timerClickEvent = (if (json.isNull("timer_click_event")) null else json.optInt("timer_click_event")),
            tooltipText = (if (json.isNull("tooltip_text")) null else json.optString("tooltip_text")),
            edgeCaseEvent = (if (json.isNull("edge_case_event")) null else json.optInt("edge_case_event")),
            isPowerHour = json.optBoolean("is_power_hour"),
        )

    /**
     * Both nested parts are optional and go through parseDialogSpec and
     * parseEngagementRewardProductViewStatus.
     */
    @JvmStatic
    fun parseEarnProductViewedRewardServiceResponse(json: JSONObject): EarnProductViewedRewardServiceResponse =
        EarnProductViewedRewardServiceResponse(
            dialogSpec = json.optJSONObject("dialog_spec")?.let { parseDialogSpec(it) },
            displayAmountEarned = (if (json.isNull("display_amount_earned")) null else json.optString("display_amount_earned")),
            aerProductViewStatus = json.optJSONObject("aer_product_view_status")?.let { parseEngagementRewardProductViewStatus(it) },
        )

    /**
     * title defaults to empty, noMoreItems to false and nextOffset to 0. Products keep their
     * order.
     */
    @JvmStatic
    fun parseFlashSaleBannerSpec(json: JSONObject): GetFlashSaleBannerServiceSpec =
        GetFlashSaleBannerServiceSpec(
            products = json.optJSONArray("products")?.let { arr -> (0 until arr.length()).map { i -> Product(arr.getJSONObject(i)) } } ?: emptyList(),
            title = json.optString("title"),
            noMoreItems = json.optBoolean("no_more_items"),
            nextOffset = json.optInt("next_offset"),
        )

    /**
     * Popular searches are a string list, empty when missing. Only the action button text is
     * nullable.
     */
    @JvmStatic
    fun parsePopularSearchesSpec(json: JSONObject): PopularSearchesSpec =
        PopularSearchesSpec(
            popularSearches = json.optJSONArray("popular_searches")?.let { arr -> (0 until arr.length()).map { i -> arr.optString(i) } } ?: emptyList(),
            title = json.optString("title"),
            actionButton = (if (json.isNull("action_button")) null else json.optString("action_button")),
            offset = json.optInt("offset"),
        )

    /**
     * The only field is the optional learn-more spec.
     */
    @JvmStatic
    fun parsePowerHourInfoResponse(json: JSONObject): PowerHourInfoResponse =
        PowerHourInfoResponse(
            learnMoreSpec = json.optJSONObject("learn_more_spec")?.let { parseEngagementRewardsLearnMoreSpec(it) },
        )

    /**
     * Shares parseDialogSpec and parseEngagementRewardProductViewStatus with the product-viewed
     * reward. It adds an optional LocalNotification built from its own object.
     */
    @JvmStatic
    fun parsePowerHourReward(json: JSONObject): PowerHourRewardServiceResponse =
        PowerHourRewardServiceResponse(
            dialogSpec = json.optJSONObject("dialog_spec")?.let { parseDialogSpec(it) },
            displayAmountEarned = (if (json.isNull("display_amount_earned")) null else json.optString("display_amount_earned")),
            localNotification = json.optJSONObject("local_notification")?.let { LocalNotification(it) },
            productViewStatus = json.optJSONObject("product_view_status")?.let { parseEngagementRewardProductViewStatus(it) },
        )

    /**
     * title_spec is required, and each entry of collections is built as a Product.
     */
    @JvmStatic
    fun parseSavedCollectionsRowSpec(json: JSONObject): SavedCollectionsRowSpec =
        SavedCollectionsRowSpec(
            titleSpec = TextSpec(json.getJSONObject("title_spec")),
            collections = json.optJSONArray("collections")?.let { arr -> (0 until arr.length()).map { i -> Product(arr.getJSONObject(i)) } } ?: emptyList(),
        )

    /**
     * saved_collections_row_spec is required, so an answer without it throws JSONException.
     */
    @JvmStatic
    fun parseSavedCollectionsPreview(json: JSONObject): GetSavedCollectionsPreviewServiceResponse =
        GetSavedCollectionsPreviewServiceResponse(
            savedCollectionsRowSpec = parseSavedCollectionsRowSpec(json.getJSONObject("saved_collections_row_spec")),
        )

    /**
     * noMore defaults to false and nextOffset to 0.
     */
    @JvmStatic
    fun parseSavedCollectionsTiles(json: JSONObject): GetSavedCollectionsTileServiceResponse =
        GetSavedCollectionsTileServiceResponse(
            collections = json.optJSONArray("collections")?.let { arr -> (0 until arr.length()).map { i -> Product(arr.getJSONObject(i)) } } ?: emptyList(),
            nextOffset = json.optInt("next_offset"),
            noMore = json.optBoolean("no_more"),
        )

    /**
     * Display name and value default to empty strings.
     */
    @JvmStatic
    fun parseSizingSuggestionsSizeSpec(json: JSONObject): SizingSuggestionsSizeSpec =
        SizingSuggestionsSizeSpec(
            displayName = json.optString("display_name"),
            value = json.optString("value"),
        )

    /**
     * Options keep the array order and default to empty; both texts default to empty strings.
     */
    @JvmStatic
    fun parseSizingOptions(json: JSONObject): SizingOptionsResponse =
        SizingOptionsResponse(
            options = json.optJSONArray("options")?.let { arr -> (0 until arr.length()).map { i -> parseSizingSuggestionsSizeSpec(arr.getJSONObject(i)) } } ?: emptyList(),
            unselectedText = json.optString("unselected_text"),
            suggestionText = json.optString("suggestion_text"),
        )

    /**
     * Only the subtitle is nullable, and size is kept as a string.
     */
    @JvmStatic
    fun parseSizingSuggestionItemSpec(json: JSONObject): SizingSuggestionItemSpec =
        SizingSuggestionItemSpec(
            title = json.optString("title"),
            subtitle = (if (json.isNull("subtitle")) null else json.optString("subtitle")),
            description = json.optString("description"),
            size = json.optString("size"),
        )

    /**
     * confidenceSection is never read and is always null; suggestions default to an empty list.
     */
    @JvmStatic
    fun parseSizingSuggestions(json: JSONObject): SizingSuggestionsResultsSpec =
        SizingSuggestionsResultsSpec(
            title = (if (json.isNull("title")) null else json.optString("title")),
            emptyText = (if (json.isNull("empty_text")) null else json.optString("empty_text")),
            suggestions = json.optJSONArray("suggestions")?.let { arr -> (0 until arr.length()).map { i -> parseSizingSuggestionItemSpec(arr.getJSONObject(i)) } } ?: emptyList(),
            confidenceSection = null,
        )

    /**
     * content is a list of strings, empty when missing.
     */
    @JvmStatic
    fun parsePopupRows(json: JSONObject): PopupRows =
        PopupRows(
            title = json.optString("title"),
            content = json.optJSONArray("content")?.let { arr -> (0 until arr.length()).map { i -> arr.optString(i) } } ?: emptyList(),
        )

    /**
     * Popup rows are parsed in order with parsePopupRows and are empty when missing.
     */
    @JvmStatic
    fun parseMerchantRecordSpec(json: JSONObject): MerchantRecordSpec =
        MerchantRecordSpec(
            label = json.optString("label"),
            name = json.optString("name"),
            popupRows = json.optJSONArray("popup_rows")?.let { arr -> (0 until arr.length()).map { i -> parsePopupRows(arr.getJSONObject(i)) } } ?: emptyList(),
        )

    /**
     * type must resolve through EnumUtils.fromValue, or the !! throws. The notice, action and
     * promo banner readers handle type, events and text_specs the same way. deeplink defaults to
     * an empty string, not null.
     */
    @JvmStatic
    fun parseNotice(json: JSONObject): CartNoticeBannerSpec =
        CartNoticeBannerSpec(
            type = EnumUtils.fromValue(NoticeType::class.java, json.optInt("type"))!!,
            impressionEvent = (if (json.isNull("impression_event")) null else json.optInt("impression_event")),
            textSpecs = json.optJSONArray("text_specs")?.let { arr -> (0 until arr.length()).map { i -> TextSpec(arr.getJSONObject(i)) } } ?: emptyList(),
            imageUrl = (if (json.isNull("image_url")) null else json.optString("image_url")),
            cancelable = json.optBoolean("cancelable"),
            seenGuider = (if (json.isNull("seen_guider")) null else json.optString("seen_guider")),
            deeplink = json.optString("deeplink"),
        )

    /**
     * Same NoticeType, event and text handling as parseNotice. buttons is never read here and is
     * always null.
     */
    @JvmStatic
    fun parseAction(json: JSONObject): CartActionBannerSpec =
        CartActionBannerSpec(
            type = EnumUtils.fromValue(NoticeType::class.java, json.optInt("type"))!!,
            impressionEvent = (if (json.isNull("impression_event")) null else json.optInt("impression_event")),
            textSpecs = json.optJSONArray("text_specs")?.let { arr -> (0 until arr.length()).map { i -> TextSpec(arr.getJSONObject(i)) } } ?: emptyList(),
            imageUrl = (if (json.isNull("image_url")) null else json.optString("image_url")),
            deeplink = json.optString("deeplink"),
            buttons = null,
        )

    /**
     * Same NoticeType, event and text handling as parseNotice, with nullable image sizes. button
     * is never read and is always null.
     */
    @JvmStatic
    fun parsePromo(json: JSONObject): CartPromoBannerSpec =
        CartPromoBannerSpec(
            type = EnumUtils.fromValue(NoticeType::class.java, json.optInt("type"))!!,
            impressionEvent = (if (json.isNull("impression_event")) null else json.optInt("impression_event")),
            textSpecs = json.optJSONArray("text_specs")?.let { arr -> (0 until arr.length()).map { i -> TextSpec(arr.getJSONObject(i)) } } ?: emptyList(),
            imageUrl = (if (json.isNull("image_url")) null else json.optString("image_url")),
            imageHeight = (if (json.isNull("image_height")) null else json.optInt("image_height")),
            imageWidth = (if (json.isNull("image_width")) null else json.optInt("image_width")),
            button = null,
        )

    /**
     * The whole object is handed to CartItem's constructor, which does its own reading.
     */
    @JvmStatic
    fun parseCartItem(json: JSONObject): CartItem = CartItem(json)

    /**
     * products defaults to an empty list; title and divider text are nullable.
     */
    @JvmStatic
    fun toProductRowResponse(json: JSONObject): WishSaverProductRowResponse =
        WishSaverProductRowResponse(
            title = (if (json.isNull("title")) null else json.optString("title")),
            products = json.optJSONArray("products")?.let { arr -> (0 until arr.length()).map { i -> Product(arr.getJSONObject(i)) } } ?: emptyList(),
            dividerText = (if (json.isNull("divider_text")) null else json.optString("divider_text")),
        )

    /**
     * dialogType is a nullable Int code, null when absent or JSON null.
     */
    @JvmStatic
    fun parseCancellationDialogResponse(json: JSONObject): WishSaverCancellationDialogResponse =
        WishSaverCancellationDialogResponse(
            dialogType = (if (json.isNull("dialog_type")) null else json.optInt("dialog_type")),
        )

    /**
     * All five texts are nullable through isNull.
     */
    @JvmStatic
    fun parseFreeGiftFeedPopupDialogSpec(json: JSONObject): FreeGiftFeedPopupDialogSpec =
        FreeGiftFeedPopupDialogSpec(
            cartImageUrl = (if (json.isNull("cart_image_url")) null else json.optString("cart_image_url")),
            title = (if (json.isNull("title")) null else json.optString("title")),
            subtitle = (if (json.isNull("subtitle")) null else json.optString("subtitle")),
            cartButtonText = (if (json.isNull("cart_button_text")) null else json.optString("cart_button_text")),
            cancelButtonText = (if (json.isNull("cancel_button_text")) null else json.optString("cancel_button_text")),
        )

    /**
     * Every field has a non-null default: texts are empty strings and the three event ids are 0
     * when missing, so a 0 cannot be told apart from an id that was not sent.
     */
    @JvmStatic
    fun parseOverduePaymentSpec(json: JSONObject): OverduePaymentSpec =
        OverduePaymentSpec(
            message = json.optString("message"),
            orderDeeplink = json.optString("order_deeplink"),
            payNowButton = json.optString("pay_now_button"),
            payNowDeeplink = json.optString("pay_now_deeplink"),
            orderDetailsButton = json.optString("order_details_button"),
            title = json.optString("title"),
            transactionId = json.optString("transaction_id"),
            commerceLoanId = json.optString("commerce_loan_id"),
            successSheetTitle = json.optString("success_sheet_title"),
            overdueAmountStr = json.optString("overdue_amount_str"),
            impressionEvent = json.optInt("impression_event"),
            clickPayEvent = json.optInt("click_pay_event"),
            clickDetailsEvent = json.optInt("click_details_event"),
        )

    /**
     * splash_spec, learn_more_spec and the product view status are optional and use their own
     * readers. expiry stays a raw string; no date parsing happens here.
     */
    @JvmStatic
    fun parsePowerHourSplashSpec(json: JSONObject): PowerHourSplashSpec =
        PowerHourSplashSpec(
            splashSpec = json.optJSONObject("splash_spec")?.let { parseEngagementRewardSplashSpec(it) },
            expiry = (if (json.isNull("expiry")) null else json.optString("expiry")),
            learnMoreSpec = json.optJSONObject("learn_more_spec")?.let { parseEngagementRewardsLearnMoreSpec(it) },
            powerHourProductViewStatus = json.optJSONObject("power_hour_product_view_status")?.let { parseEngagementRewardProductViewStatus(it) },
        )

    /**
     * The two flags default to false; the header image and title are nullable.
     */
    @JvmStatic
    fun parseRequestPostalCodePopupSpec(json: JSONObject): RequestPostalCodePopupSpec =
        RequestPostalCodePopupSpec(
            headerImageUrl = (if (json.isNull("header_image_url")) null else json.optString("header_image_url")),
            title = (if (json.isNull("title")) null else json.optString("title")),
            inferredPickupEligible = json.optBoolean("inferred_pickup_eligible"),
            lightDismissButton = json.optBoolean("light_dismiss_button"),
        )

    /**
     * showPopup defaults to false, so the popup stays off unless the server sends true.
     */
    @JvmStatic
    fun parseReturningFreeGiftPopupSpec(json: JSONObject): ReturningFreeGiftPopupSpec =
        ReturningFreeGiftPopupSpec(
            title = (if (json.isNull("title")) null else json.optString("title")),
            subtitle = (if (json.isNull("subtitle")) null else json.optString("subtitle")),
            buttonText = (if (json.isNull("button_text")) null else json.optString("button_text")),
            showPopup = json.optBoolean("show_popup"),
        )

    /**
     * subtitle is the only text that defaults to an empty string; the others are nullable.
     */
    @JvmStatic
    fun parseReturningMysteryBoxPopupSpec(json: JSONObject): ReturningMysteryBoxPopupSpec =
        ReturningMysteryBoxPopupSpec(
            title = (if (json.isNull("title")) null else json.optString("title")),
            subtitle = json.optString("subtitle"),
            body = (if (json.isNull("body")) null else json.optString("body")),
            claimButtonText = (if (json.isNull("claim_button_text")) null else json.optString("claim_button_text")),
            ignoreButtonText = (if (json.isNull("ignore_button_text")) null else json.optString("ignore_button_text")),
        )

    /**
     * The model's property names keep the snake_case keys. duration and style are Ints that
     * default to 0.
     */
    @JvmStatic
    fun parseShoppingPartyPopupSpec(json: JSONObject): ShoppingPartyPopupSpec =
        ShoppingPartyPopupSpec(
            product_id = (if (json.isNull("product_id")) null else json.optString("product_id")),
            inviter_name = (if (json.isNull("inviter_name")) null else json.optString("inviter_name")),
            product_image_url = (if (json.isNull("product_image_url")) null else json.optString("product_image_url")),
            product_discount_amount = (if (json.isNull("product_discount_amount")) null else json.optString("product_discount_amount")),
            product_discount_percentage = (if (json.isNull("product_discount_percentage")) null else json.optString("product_discount_percentage")),
            duration = json.optInt("duration"),
            style = json.optInt("style"),
        )

    /**
     * All three fields default to empty strings, and type is a raw string.
     */
    @JvmStatic
    fun parseGiftCardTheme(json: JSONObject): GiftCardTheme =
        GiftCardTheme(
            cardImageUrl = json.optString("card_image_url"),
            text = json.optString("text"),
            type = json.optString("type"),
        )

    /**
     * amount is NaN when missing. The currency code, label and product code default to empty
     * strings.
     */
    @JvmStatic
    fun parseGiftCardSpec(json: JSONObject): GiftCardSpec =
        GiftCardSpec(
            amount = json.optDouble("amount"),
            currencyCode = json.optString("currency_code"),
            label = json.optString("label"),
            productCode = json.optString("product_code"),
        )

    /**
     * giftCardThemes stays null when absent, while cardSpecs defaults to empty. numColumns and
     * canSendToDifferentUser are nullable.
     */
    @JvmStatic
    fun parseSendGiftCardSpec(json: JSONObject): SendGiftCardSpec =
        SendGiftCardSpec(
            title = (if (json.isNull("title")) null else json.optString("title")),
            canSendToDifferentUser = (if (json.isNull("can_send_to_different_user")) null else json.optBoolean("can_send_to_different_user")),
            giftCardThemesLabel = (if (json.isNull("gift_card_themes_label")) null else json.optString("gift_card_themes_label")),
            recipientLabel = (if (json.isNull("recipient_label")) null else json.optString("recipient_label")),
            recipientInputHint = (if (json.isNull("recipient_input_hint")) null else json.optString("recipient_input_hint")),
            emailInputHint = (if (json.isNull("email_input_hint")) null else json.optString("email_input_hint")),
            giftCardThemes = json.optJSONArray("gift_card_themes")?.let { arr -> (0 until arr.length()).map { i -> parseGiftCardTheme(arr.getJSONObject(i)) } },
            numColumns = (if (json.isNull("num_columns")) null else json.optInt("num_columns")),
            cardSpecs = json.optJSONArray("card_specs")?.let { arr -> (0 until arr.length()).map { i -> parseGiftCardSpec(arr.getJSONObject(i)) } } ?: emptyList(),
        )

    /**
     * The whole object goes to CollectionTileSpec's constructor.
     */
    @JvmStatic
    fun parseCollectionTileSpec(json: JSONObject): CollectionTileSpec = CollectionTileSpec(json)

    /**
     * urls is null, not empty, when the array is absent, so "not sent" and "no URLs" stay
     * distinct.
     */
    @JvmStatic
    fun parseWhitelistedUrls(json: JSONObject): WhitelistedWebviewUrls =
        WhitelistedWebviewUrls(
            urls = json.optJSONArray("urls")?.let { arr -> (0 until arr.length()).map { i -> arr.optString(i) } },
        )

    /**
     * Only id and text are read. The two 0 arguments, the NONE icon type and the DEFAULT style are
     * fixed, so any other button keys in the JSON have no effect. id is 0 when missing.
     */
    @JvmStatic
    fun parseButtonSpec(json: JSONObject): com.dorrenia.wish.dialog.multibutton.ButtonSpec =
        com.dorrenia.wish.dialog.multibutton.ButtonSpec(
            json.optInt("id"), json.optString("text"), 0, 0,
            com.dorrenia.wish.dialog.multibutton.ButtonSpec.ButtonIconType.NONE,
            com.dorrenia.wish.dialog.multibutton.ButtonSpec.ButtonStyle.DEFAULT,
        )

    /**
     * header_title_spec and action_button_spec are required; the content texts are optional.
     */
    @JvmStatic
    fun parseSubscriptionCancelSuccessSpec(json: JSONObject): com.dorrenia.wish.activity.subscription.SubscriptionCancelSuccessSpec =
        com.dorrenia.wish.activity.subscription.SubscriptionCancelSuccessSpec(
            headerTitleSpec = TextSpec(json.getJSONObject("header_title_spec")),
            contentTitleSpec = json.optJSONObject("content_title_spec")?.let { TextSpec(it) },
            contentSubtitleSpec = json.optJSONObject("content_subtitle_spec")?.let { TextSpec(it) },
            actionButtonSpec = parseButtonSpec(json.getJSONObject("action_button_spec")),
        )

    /**
     * The action button and four texts are required: change button, terms, T&C and payment
     * description. Title, subtitle, cost and per-month texts are optional, and term items default
     * to empty.
     */
    @JvmStatic
    fun parseSubscriptionBillingSpec(json: JSONObject): com.dorrenia.wish.activity.subscription.SubscriptionBillingSpec =
        com.dorrenia.wish.activity.subscription.SubscriptionBillingSpec(
            titleSpec = json.optJSONObject("title_spec")?.let { TextSpec(it) },
            subtitleSpec = json.optJSONObject("subtitle_spec")?.let { TextSpec(it) },
            costSpec = json.optJSONObject("cost_spec")?.let { TextSpec(it) },
            perMonthSpec = json.optJSONObject("per_month_spec")?.let { TextSpec(it) },
            actionButtonSpec = parseButtonSpec(json.getJSONObject("action_button_spec")),
            changeButtonSpec = TextSpec(json.getJSONObject("change_button_spec")),
            termsSpec = TextSpec(json.getJSONObject("terms_spec")),
            tcSpec = TextSpec(json.getJSONObject("tc_spec")),
            paymentDescriptionSpec = TextSpec(json.getJSONObject("payment_description_spec")),
            placeholder = if (json.isNull("placeholder")) null else json.optString("placeholder"),
            termItems = json.optJSONArray("term_items")?.let { arr -> (0 until arr.length()).map { i -> parseSubscriptionTermItemSpec(arr.getJSONObject(i)) } } ?: emptyList(),
        )

    /**
     * creditCardProcessor comes from the int code through Cart.CreditCardProcessor.fromValue (0
     * when missing), and currencyCode falls back to USD. supported_payment_modes keeps only
     * strings equal to the name of a Cart.PaymentMode constant, so a two-entry array with one
     * non-matching string yields a one-entry list. total, when present, pairs its amount (NaN if
     * missing) with the localized_amount object.
     */
    @JvmStatic
    fun parseSubscriptionCart(json: JSONObject): com.dorrenia.wish.model.SubscriptionCart =
        com.dorrenia.wish.model.SubscriptionCart(
            creditCardProcessor = com.dorrenia.wish.model.Cart.CreditCardProcessor.fromValue(json.optInt("credit_card_processor")),
            currencyCode = json.optString("currency_code", "USD"),
            requiresFullBillingAddress = json.optBoolean("requires_full_billing_address"),
            supportedPaymentModes = json.optJSONArray("supported_payment_modes")?.let { arr ->
                (0 until arr.length()).mapNotNull { i -> com.dorrenia.wish.model.Cart.PaymentMode.values().firstOrNull { it.name == arr.optString(i) } }
            } ?: emptyList(),
            total = json.optJSONObject("total")?.let { com.dorrenia.wish.model.AuctionPrice(it.optDouble("amount"), it.optJSONObject("localized_amount")) },
        )

    /**
     * billing_spec and cart_info are required. subscription_state goes through EnumUtils.fromValue
     * with PENDING_ACTIVATION as a third argument and a !!. Both billing infos are built with
     * AchBillingInfo only when present.
     */
    @JvmStatic
    fun parseSubscriptionBillingInfo(json: JSONObject): com.dorrenia.wish.activity.subscription.billing.SubscriptionBillingInfo =
        com.dorrenia.wish.activity.subscription.billing.SubscriptionBillingInfo(
            billingSpec = parseSubscriptionBillingSpec(json.getJSONObject("billing_spec")),
            cartInfo = parseSubscriptionCart(json.getJSONObject("cart_info")),
            subscriptionState = EnumUtils.fromValue(com.dorrenia.wish.activity.subscription.SubscriptionStatus::class.java,
                json.optInt("subscription_state"), com.dorrenia.wish.activity.subscription.SubscriptionStatus.PENDING_ACTIVATION)!!,
            billingInfo = json.optJSONObject("billing_info")?.let { com.dorrenia.wish.model.AchBillingInfo(it) },
            subscriptionBillingInfo = json.optJSONObject("subscription_billing_info")?.let { com.dorrenia.wish.model.AchBillingInfo(it) },
        )

    /**
     * header_title_spec is required. The support text, deep-link text and redirect are nullable.
     */
    @JvmStatic
    fun parseReportIssueHeader(json: JSONObject): com.dorrenia.wish.model.ReportIssueHeader =
        com.dorrenia.wish.model.ReportIssueHeader(
            headerTitleSpec = TextSpec(json.getJSONObject("header_title_spec")),
            customerSupportText = if (json.isNull("customer_support_text")) null else json.optString("customer_support_text"),
            deepLinkText = if (json.isNull("deep_link_text")) null else json.optString("deep_link_text"),
            customerSupportRedirect = if (json.isNull("customer_support_redirect")) null else json.optString("customer_support_redirect"),
        )

    /**
     * options stays null when the array is absent; each option is read inline.
     */
    @JvmStatic
    fun parseWishBottomSheetPickerSpec(json: JSONObject): com.dorrenia.wish.model.WishBottomSheetPickerSpec =
        com.dorrenia.wish.model.WishBottomSheetPickerSpec(
            title = json.optJSONObject("title")?.let { TextSpec(it) },
            hint = if (json.isNull("hint")) null else json.optString("hint"),
            options = json.optJSONArray("options")?.let { arr ->
                (0 until arr.length()).map { i ->
                    val option = arr.getJSONObject(i)
                    // Each option's name defaults to an empty string. Its type is a nullable Int,
                    // null when absent or JSON null.
                    com.dorrenia.wish.model.WishPickerOption(option.optString("name"), if (option.isNull("type")) null else option.optInt("type"))
                }
            },
            actionClickEvent = if (json.isNull("action_click_event")) null else json.optInt("action_click_event"),
        )

    /**
     * view_header and whats_wrong are required and parsed by their own readers. describe_issue is
     * optional, and callToAction defaults to an empty string.
     */
    @JvmStatic
    fun parseReportAnIssueViewSpec(json: JSONObject): com.dorrenia.wish.model.ReportAnIssueViewSpec =
        com.dorrenia.wish.model.ReportAnIssueViewSpec(
            viewHeader = parseReportIssueHeader(json.getJSONObject("view_header")),
            whatsWrong = parseWishBottomSheetPickerSpec(json.getJSONObject("whats_wrong")),
            describeIssue = json.optJSONObject("describe_issue")?.let {
                // A describe_issue that is present must hold a title object, or getJSONObject
                // throws. The placeholder defaults to an empty string.
                com.dorrenia.wish.model.DescribeIssue(TextSpec(it.getJSONObject("title")), it.optString("placeholder"))
            },
            callToAction = json.optString("call_to_action"),
            impressionEvent = if (json.isNull("impression_event")) null else json.optInt("impression_event"),
            submitClickEvent = if (json.isNull("submit_click_event")) null else json.optInt("submit_click_event"),
        )

    /**
     * Builds the saver dashboard with fallbacks for its tab choices, so the spec always has a
     * default tab and a non-empty ordering even when the server's codes do not map. Title defaults
     * to empty, description is nullable, and tab titles are a string list that is empty when
     * missing.
     */
    @JvmStatic
    fun toSaverDashboardSpec(json: JSONObject): com.dorrenia.wish.model.WishSaverDashboardSpec {
        // tabOf wraps EnumUtils.fromValue without !!, so codes it returns null for are passed on
        // as null, to be dropped or replaced below.
        val tabOf = { value: Int -> EnumUtils.fromValue(com.dorrenia.wish.model.WishSaverDashboardSpec.DashboardTab::class.java, value) }
        // mapNotNull drops every code that tabOf returns null for. An array holding one mapped and
        // one unmapped code keeps one tab, and an array with no mapped codes gives an empty list.
        val ordering = json.optJSONArray("tab_ordering")?.let { arr -> (0 until arr.length()).mapNotNull { i -> tabOf(arr.optInt(i)) } }
        // An ordering that is absent, empty or empty after dropping is replaced by all of
        // DashboardTab.values() in declaration order. A missing default_tab reads as code 0, and
        // SUBSCRIPTIONS is used when tabOf returns null for it.
        return com.dorrenia.wish.model.WishSaverDashboardSpec(
            title = json.optString("title"),
            tabTitles = json.optJSONArray("tab_titles")?.let { arr -> (0 until arr.length()).map { i -> arr.optString(i) } } ?: emptyList(),
            description = if (json.isNull("description")) null else json.optString("description"),
            defaultTab = tabOf(json.optInt("default_tab")) ?: com.dorrenia.wish.model.WishSaverDashboardSpec.DashboardTab.SUBSCRIPTIONS,
            tabOrdering = if (ordering.isNullOrEmpty()) com.dorrenia.wish.model.WishSaverDashboardSpec.DashboardTab.values().asList() else ordering,
        )
    }

    /**
     * dialog_box is required, and every text in the spec and in its dialog defaults to an empty
     * string.
     */
    @JvmStatic
    fun parseFreeGiftSpec(json: JSONObject): com.dorrenia.wish.model.FreeGiftSpec {
        // Read first, so a missing dialog_box throws JSONException before anything is built.
        val dialog = json.getJSONObject("dialog_box")
        // FreeGiftDialogSpec takes the dialog_box object's own title and subtitle, not the outer
        // keys of the same names.
        return com.dorrenia.wish.model.FreeGiftSpec(
            title = json.optString("title"),
            freeGift = json.optString("free_gift"),
            description = json.optString("description"),
            dialogBox = com.dorrenia.wish.model.FreeGiftDialogSpec(
                title = dialog.optString("title"),
                subtitle = dialog.optString("subtitle"),
                choiceClaim = dialog.optString("choice_claim"),
                choiceExit = dialog.optString("choice_exit"),
            ),
        )
    }

    /**
     * bottom_sheet_spec and its midsection are required; the coupon and point reward parts are
     * optional.
     */
    @JvmStatic
    fun parseAvailableRewards(json: JSONObject): com.dorrenia.wish.model.GetAvailableRewardsResponse {
        // Required: getJSONObject throws when the answer has no bottom sheet object.
        val sheet = json.getJSONObject("bottom_sheet_spec")
        // The midsection must also hold title and subtitle objects, which are read below for
        // MidSection.
        val midsection = sheet.getJSONObject("midsection")
        // Either coupon_rewards or its redeemable_rewards array may be missing, which gives an
        // empty list. A missing point_rewards hands PointRewards an empty JSONObject instead of
        // null. promo_applied_success_type goes through EnumUtils.fromValue with TOAST as a third
        // argument and a !!.
        return com.dorrenia.wish.model.GetAvailableRewardsResponse(
            couponRewards = com.dorrenia.wish.model.WishAvailableCouponRewards(
                json.optJSONObject("coupon_rewards")?.optJSONArray("redeemable_rewards")?.let { arr ->
                    (0 until arr.length()).map { i -> com.dorrenia.wish.model.RedeemableReward(arr.getJSONObject(i)) }
                } ?: emptyList()
            ),
            pointRewards = com.dorrenia.wish.model.PointRewards(json.optJSONObject("point_rewards") ?: JSONObject()),
            bottomSheetSpec = com.dorrenia.wish.model.AvailableCouponsBottomSheetSpec(
                showApplyPromoInputHeader = sheet.optBoolean("show_apply_promo_input_header"),
                bottomSheetHeaderTitle = TextSpec(sheet.getJSONObject("bottom_sheet_header_title")),
                bottomSheetHeaderBackgroundColor = sheet.optString("bottom_sheet_header_background_color"),
                bottomSheetBackgroundColor = sheet.optString("bottom_sheet_background_color"),
                promoAppliedSuccessType = EnumUtils.fromValue(com.dorrenia.wish.model.MessageDisplayStyle::class.java,
                    sheet.optInt("promo_applied_success_type"), com.dorrenia.wish.model.MessageDisplayStyle.TOAST)!!,
                promoAppliedSuccessText = sheet.optString("promo_applied_success_text"),
                midsection = com.dorrenia.wish.model.MidSection(TextSpec(midsection.getJSONObject("title")), TextSpec(midsection.getJSONObject("subtitle"))),
            ),
        )
    }

    /**
     * Null unless the key holds a JSON object. The engagement reward and earnings center readers
     * use it for optional texts.
     */
    private fun JSONObject.textSpecOrNull(key: String): TextSpec? = optJSONObject(key)?.let { TextSpec(it) }

    /**
     * isNull is true for a missing key and for JSON null, so both give null; any other value
     * passes through optString. For example {"a":5} gives "5", {"a":null} gives null and {} gives
     * null.
     */
    private fun JSONObject.stringOrNull(key: String): String? = if (isNull(key)) null else optString(key)

    /**
     * Same null rule as stringOrNull. A present value that is not a number reads as 0 through
     * optInt.
     */
    private fun JSONObject.intOrNull(key: String): Int? = if (isNull(key)) null else optInt(key)

    /**
     * Wraps the object in CountdownTimerSpec, whose getters read dest_time, prefix_text and the
     * gradient from it each time they are called. The result is null when the key holds no object.
     */
    private fun JSONObject.timerOrNull(key: String): CountdownTimerSpec? = optJSONObject(key)?.let { CountdownTimerSpec(it) }

    /**
     * subject is nullable, while message defaults to an empty string. Both the learn-more spec and
     * the earnings center invite section use this reader.
     */
    private fun parseNativeShareSpec(json: JSONObject) =
        com.dorrenia.wish.activity.engagementreward.earningscenter.spec.NativeShareSpec(
            subject = json.stringOrNull("subject"),
            message = json.optString("message"),
        )

    /**
     * header_title, items_title and invite_button_spec are required; the other texts, deeplinks,
     * events, native share spec and countdown timer are optional. should_show_confetti defaults to
     * false. The product view status, power hour readers and the earnings center invite section
     * all reach this reader.
     */
    @JvmStatic
    fun parseEngagementRewardsLearnMoreSpec(json: JSONObject) =
        com.dorrenia.wish.activity.engagementreward.learnmore.EngagementRewardsLearnMoreSpec(
            headerTitle = TextSpec(json.getJSONObject("header_title")),
            itemsTitle = TextSpec(json.getJSONObject("items_title")),
            items = json.optJSONArray("items")?.let { arr -> (0 until arr.length()).map { i -> parseEngagementRewardLearnMoreItemSpec(arr.getJSONObject(i)) } } ?: emptyList(),
            itemsDescription = json.textSpecOrNull("items_description"),
            itemsDescriptionBold = json.textSpecOrNull("items_description_bold"),
            termsAndScheduleFormattedText = json.textSpecOrNull("terms_and_schedule_formatted_text"),
            termsLinkText = json.textSpecOrNull("terms_link_text"),
            termsDeeplink = json.stringOrNull("terms_deeplink"),
            paymentScheduleLinkText = json.textSpecOrNull("payment_schedule_link_text"),
            paymentScheduleDeeplink = json.stringOrNull("payment_schedule_deeplink"),
            inviteButtonSpec = parseButtonSpec(json.getJSONObject("invite_button_spec")),
            inviteButtonDeeplink = json.stringOrNull("invite_button_deeplink"),
            inviteButtonNativeShareSpec = json.optJSONObject("invite_button_native_share_spec")?.let { parseNativeShareSpec(it) },
            cancelButtonSpec = json.optJSONObject("cancel_button_spec")?.let { parseButtonSpec(it) },
            impressionEvent = json.intOrNull("impression_event"),
            inviteClickEvent = json.intOrNull("invite_click_event"),
            cancelClickEvent = json.intOrNull("cancel_click_event"),
            termsClickEvent = json.intOrNull("terms_click_event"),
            countdownTimerSpec = json.timerOrNull("countdown_timer_spec"),
            shouldShowConfetti = json.optBoolean("should_show_confetti"),
        )

    /**
     * The earnings center: invite and referral sections (each may be absent), the summary section
     * and the cash-out details.
     */
    @JvmStatic
    fun parseEarningsCenter(json: JSONObject) =
        com.dorrenia.wish.activity.engagementreward.earningscenter.spec.EarningsCenterSpec(
            inviteSectionSpec = json.optJSONObject("invite_section_spec")?.let { invite ->
                com.dorrenia.wish.activity.engagementreward.earningscenter.spec.EarningsCenterSectionInviteSpec(
                    title = TextSpec(invite.getJSONObject("title")),
                    buttonSpec = parseButtonSpec(invite.getJSONObject("button_spec")),
                    inviteButtonDeeplink = invite.stringOrNull("invite_button_deeplink"),
                    inviteButtonNativeShareSpec = invite.optJSONObject("invite_button_native_share_spec")?.let { parseNativeShareSpec(it) },
                    referralCodeDescription = TextSpec(invite.getJSONObject("referral_code_description")),
                    referralCodeSpec = TextSpec(invite.getJSONObject("referral_code_spec")),
                    referralCode = invite.optString("referral_code"),
                    learnMoreText = invite.textSpecOrNull("learn_more_text"),
                    learnMoreSpec = invite.optJSONObject("learn_more_spec")?.let { parseEngagementRewardsLearnMoreSpec(it) },
                    buttonClickEvent = invite.intOrNull("button_click_event"),
                    actionTextClickEvent = invite.intOrNull("action_text_click_event"),
                    codeCopyEvent = invite.intOrNull("code_copy_event"),
                    countdownTimerSpec = invite.timerOrNull("countdown_timer_spec"),
                )
            },
            referralSectionSpec = json.optJSONObject("referral_section_spec")?.let { referral ->
                com.dorrenia.wish.activity.engagementreward.earningscenter.spec.EarningsCenterSectionReferralSpec(
                    title = TextSpec(referral.getJSONObject("title")),
                    subtitle = TextSpec(referral.getJSONObject("subtitle")),
                    referralTextHint = referral.optString("referral_text_hint"),
                    applyButtonSpec = parseButtonSpec(referral.getJSONObject("apply_button_spec")),
                    buttonClickEvent = referral.intOrNull("button_click_event"),
                )
            },
            summarySectionSpec = json.getJSONObject("summary_section_spec").let { summary ->
                com.dorrenia.wish.activity.engagementreward.earningscenter.spec.EarningsCenterSectionSummarySpec(
                    title = TextSpec(summary.getJSONObject("title")),
                    balance = TextSpec(summary.getJSONObject("balance")),
                    buttonSpec = parseButtonSpec(summary.getJSONObject("button_spec")),
                    feedTitle = summary.textSpecOrNull("feed_title"),
                    cashOutEnabled = summary.optBoolean("cash_out_enabled"),
                    buttonClickEvent = summary.intOrNull("button_click_event"),
                    infoSpec = summary.optJSONObject("info_spec")?.let { info ->
                        com.dorrenia.wish.activity.engagementreward.earningscenter.spec.EarningsCenterSummaryInfoSpec(
                            title = TextSpec(info.getJSONObject("title")),
                            description = TextSpec(info.getJSONObject("description")),
                            countdownTimerSpec = info.timerOrNull("countdown_timer_spec"),
                        )
                    },
                )
            },
            cashoutSpec = json.optJSONObject("cashout_spec")?.let { com.dorrenia.wish.activity.engagementreward.cashout.payment.CashoutDetails(it) },
        )

    /**
     * Gives the same result as textSpecOrNull. The sweepstakes, subscription splash, engagement
     * reward splash and order confirmed readers call this one.
     */
    private fun JSONObject.textSpec(key: String): TextSpec? = optJSONObject(key)?.let { TextSpec(it) }

    /**
     * id, name and image URL default to empty strings. title_spec is required and banner_spec
     * optional.
     */
    @JvmStatic
    fun parseSweepstakesPrizeSpec(json: JSONObject): com.dorrenia.wish.model.SweepstakesPrizeSpec =
        com.dorrenia.wish.model.SweepstakesPrizeSpec(
            id = json.optString("id"),
            name = json.optString("name"),
            imageUrl = json.optString("image_url"),
            titleSpec = TextSpec(json.getJSONObject("title_spec")),
            bannerSpec = json.textSpec("banner_spec"),
            isSelected = json.optBoolean("is_selected"),
        )

    /**
     * full_splash_spec is required. The half splash, feed, cart, order confirmation and settings
     * banners are optional, but an optional part that is present still throws if one of its own
     * required objects is missing.
     */
    @JvmStatic
    fun parseSweepstakesMainSpec(json: JSONObject): com.dorrenia.wish.model.SweepstakesMainSpec {
        // Read up front, so a missing full splash throws before any other part is built.
        val full = json.getJSONObject("full_splash_spec")
        // sweepstakes_type goes through EnumUtils.fromValue with V1 as a third argument and a !!.
        // Missing keys get these defaults: duration 0.0, popup_dismiss_time 5000, and true for
        // both show_claim_popup and should_show_prize_buttons. Those two flags are therefore on
        // unless the server turns them off. The feed banner's animated background goes through
        // parseGradient.
        return com.dorrenia.wish.model.SweepstakesMainSpec(
            sweepstakesId = json.optString("sweepstakes_id"),
            sweepstakesType = EnumUtils.fromValue(com.dorrenia.wish.model.SweepstakesMainSpec.SweepstakesType::class.java,
                json.optInt("sweepstakes_type"), com.dorrenia.wish.model.SweepstakesMainSpec.SweepstakesType.V1)!!,
            numEntries = json.optInt("num_entries"),
            halfSplashSpec = json.optJSONObject("half_splash_spec")?.let { half ->
                com.dorrenia.wish.model.SweepstakesHalfSplash(
                    titleSpec = TextSpec(half.getJSONObject("title_spec")),
                    subtitleSpec = TextSpec(half.getJSONObject("subtitle_spec")),
                    prizeAmountSpec = TextSpec(half.getJSONObject("prize_amount_spec")),
                    prizeTypeSpec = TextSpec(half.getJSONObject("prize_type_spec")),
                    descriptionSpec = TextSpec(half.getJSONObject("description_spec")),
                    expiryTextSpec = TextSpec(half.getJSONObject("expiry_text_spec")),
                    expiry = half.optString("expiry"),
                    duration = half.optDouble("duration", 0.0),
                    buttonSpec = parseButtonSpec(half.getJSONObject("button_spec")),
                    footerTextSpec = TextSpec(half.getJSONObject("footer_text_spec")),
                    footerDeeplinkText = half.optString("footer_deeplink_text"),
                    footerDeeplink = half.optString("footer_deeplink"),
                )
            },
            fullSplashSpec = com.dorrenia.wish.model.SweepstakesFullSplash(
                titleSpec = TextSpec(full.getJSONObject("title_spec")),
                subtitleSpec = TextSpec(full.getJSONObject("subtitle_spec")),
                subtitleWinnerSpec = full.textSpec("subtitle_winner_spec"),
                subtitleTermsSpec = full.textSpec("subtitle_terms_spec"),
                prizeAmountSpec = TextSpec(full.getJSONObject("prize_amount_spec")),
                prizeTypeSpec = TextSpec(full.getJSONObject("prize_type_spec")),
                prizeSelectionSpec = full.textSpec("prize_selection_spec"),
                descriptionSpec = full.textSpec("description_spec"),
                expiryTextSpec = TextSpec(full.getJSONObject("expiry_text_spec")),
                expiry = full.optString("expiry"),
                buttonSpec = parseButtonSpec(full.getJSONObject("button_spec")),
                footerTextSpec = TextSpec(full.getJSONObject("footer_text_spec")),
                footerFormDeeplinkText = full.optString("footer_form_deeplink_text"),
                footerFormDeeplink = full.optString("footer_form_deeplink"),
                footerOfficialRulesFooterDeeplinkText = full.optString("footer_official_rules_footer_deeplink_text"),
                footerOfficialRulesFooterDeeplink = full.optString("footer_official_rules_footer_deeplink"),
                selectedPrizeId = full.stringOrNull("selected_prize_id"),
                prizes = full.optJSONArray("prizes")?.let { arr -> (0 until arr.length()).map { i -> parseSweepstakesPrizeSpec(arr.getJSONObject(i)) } } ?: emptyList(),
                confirmationDialogSpec = full.optJSONObject("confirmation_dialog_spec")?.let { dialog ->
                    com.dorrenia.wish.model.SweepstakesDialogSpec(
                        titleSpec = TextSpec(dialog.getJSONObject("title_spec")),
                        subtitleSpec = dialog.textSpec("subtitle_spec"),
                        buttonSpec = parseButtonSpec(dialog.getJSONObject("button_spec")),
                        imageUrl = dialog.optString("image_url"),
                    )
                },
                headerAnimationUrl = full.stringOrNull("header_animation_url"),
                headerImageUrl = full.stringOrNull("header_image_url"),
                extraDiscSpec = full.optJSONObject("extra_disc_spec")?.let { extra ->
                    com.dorrenia.wish.model.SweepstakesExtraDiscountSpec(
                        discountTextSpec = extra.textSpec("discount_text_spec"),
                        popupTitle = extra.stringOrNull("popup_title"),
                        popupSubtitle = extra.stringOrNull("popup_subtitle"),
                        popupDismissTime = extra.optLong("popup_dismiss_time", 5000),
                        showClaimPopup = extra.optBoolean("show_claim_popup", true),
                    )
                },
                shouldShowPrizeButtons = full.optBoolean("should_show_prize_buttons", true),
            ),
            feedBannerSpec = json.optJSONObject("feed_banner_spec")?.let { banner ->
                com.dorrenia.wish.model.SweepstakesFeedBannerSpec(
                    titleSpec = TextSpec(banner.getJSONObject("title_spec")),
                    expiry = banner.optString("expiry"),
                    animatedBackgroundSpec = banner.optJSONObject("animated_background_spec")?.let { parseGradient(it) },
                )
            },
            cartBannerSpec = json.optJSONObject("cart_banner_spec")?.let { banner ->
                com.dorrenia.wish.model.SweepstakesCartBannerSpec(
                    titleSpec = banner.textSpec("title_spec"),
                    subtitleSpec = TextSpec(banner.getJSONObject("subtitle_spec")),
                    amountTypeSpec = banner.textSpec("amount_type_spec"),
                    prizeTypeSpec = banner.textSpec("prize_type_spec"),
                    bannerItemImageUrl = banner.stringOrNull("banner_item_image_url"),
                )
            },
            orderConfirmationBannerSpec = json.optJSONObject("order_confirmation_banner_spec")?.let { banner ->
                com.dorrenia.wish.model.SweepstakesOrderConfirmationSpec(
                    titleSpec = banner.textSpec("title_spec"),
                    subtitleSpec = banner.textSpec("subtitle_spec"),
                    iconImageUrl = banner.stringOrNull("icon_image_url"),
                    animationUrl = banner.stringOrNull("animation_url"),
                    prizeTitleSpec = banner.textSpec("prize_title_spec"),
                    prizePreferenceSpec = banner.textSpec("prize_preference_spec"),
                    prizeSelectionSpec = banner.textSpec("prize_selection_spec"),
                )
            },
            settingBannerSpec = json.optJSONObject("setting_banner_spec")?.let {
                // A setting_banner_spec that is present must hold title_spec, or getJSONObject
                // throws.
                com.dorrenia.wish.model.SweepstakesSettingsSpec(TextSpec(it.getJSONObject("title_spec")))
            },
        )
    }

    /**
     * Generic list reader: each element goes through parse in array order. An absent array gives
     * an empty list, and a non-object element throws from getJSONObject.
     */
    private fun <T> JSONObject.objectList(key: String, parse: (JSONObject) -> T): List<T> =
        optJSONArray(key)?.let { arr -> (0 until arr.length()).map { i -> parse(arr.getJSONObject(i)) } } ?: emptyList()

    /**
     * The header texts are optional, while the action button, terms, FAQ and T&C specs are
     * required. The three lists use objectList and default to empty.
     */
    @JvmStatic
    fun parseSubscriptionSplashSpec(json: JSONObject): com.dorrenia.wish.activity.subscription.SubscriptionSplashSpec =
        com.dorrenia.wish.activity.subscription.SubscriptionSplashSpec(
            headerTitleSpec = json.textSpec("header_title_spec"),
            headerSubtitleSpec = json.textSpec("header_subtitle_spec"),
            headerCaptionSpec = json.textSpec("header_caption_spec"),
            infoItems = json.objectList("info_items") { parseSubscriptionInfoItemSpec(it) },
            actionButtonSpec = parseButtonSpec(json.getJSONObject("action_button_spec")),
            termsSpec = TextSpec(json.getJSONObject("terms_spec")),
            faqSpec = TextSpec(json.getJSONObject("faq_spec")),
            tcSpec = TextSpec(json.getJSONObject("tc_spec")),
            faqItems = json.objectList("faq_items") { parseSubscriptionFaqItemSpec(it) },
            termItems = json.objectList("term_items") { parseSubscriptionTermItemSpec(it) },
        )

    /**
     * title and action_button are required. should_show_close defaults to true, so the close
     * control is shown unless the server sends false. deeplink is an empty string when missing,
     * and countdown_timer_spec becomes a CountdownTimerSpec when present.
     */
    @JvmStatic
    fun parseEngagementRewardSplashSpec(json: JSONObject): com.dorrenia.wish.engagementreward.splash.EngagementRewardSplashSpec =
        com.dorrenia.wish.engagementreward.splash.EngagementRewardSplashSpec(
            description = json.textSpec("description"),
            title = TextSpec(json.getJSONObject("title")),
            subtitle = json.textSpec("subtitle"),
            actionButton = parseButtonSpec(json.getJSONObject("action_button")),
            dismissButton = json.textSpec("dismiss_button"),
            topImg = json.stringOrNull("top_img"),
            topImageExpanded = json.optBoolean("top_image_expanded"),
            bgGradient = json.optJSONObject("bg_gradient")?.let { parseGradient(it) },
            deeplink = json.optString("deeplink"),
            actionClickEvent = if (json.isNull("action_click_event")) null else json.optInt("action_click_event"),
            dismissClickEvent = if (json.isNull("dismiss_click_event")) null else json.optInt("dismiss_click_event"),
            dismissButtonDeeplink = json.stringOrNull("dismiss_button_deeplink"),
            impressionEvent = if (json.isNull("impression_event")) null else json.optInt("impression_event"),
            shouldShowClose = json.optBoolean("should_show_close", true),
            closeClickEvent = if (json.isNull("close_click_event")) null else json.optInt("close_click_event"),
            closeButtonColor = json.stringOrNull("close_button_color"),
            countdownTimerSpec = json.optJSONObject("countdown_timer_spec")?.let { com.dorrenia.wish.model.CountdownTimerSpec(it) },
        )

    /**
     * The eight values are passed by position, so their order must match BuyerGuaranteeInfo's
     * constructor. page_items go through ProductSpecParser.pageItem, and both lists are null when
     * their arrays are absent.
     */
    @JvmStatic
    fun parseBuyerGuarantee(json: JSONObject): com.dorrenia.wish.model.BuyerGuaranteeInfo =
        com.dorrenia.wish.model.BuyerGuaranteeInfo(
            json.stringOrNull("section_title_image_url"),
            json.stringOrNull("section_title"),
            json.stringOrNull("section_subtitle"),
            json.stringOrNull("section_body"),
            json.stringOrNull("page_title"),
            json.stringOrNull("page_subtitle"),
            json.optJSONArray("page_items")?.let { arr -> (0 until arr.length()).map { i -> com.dorrenia.wish.model.ProductSpecParser.pageItem(arr.getJSONObject(i)) } },
            json.optJSONArray("collapsible_sections_to_expand")?.let { arr -> (0 until arr.length()).map { i -> arr.optInt(i) } },
        )

    // ---- order confirmed page and promotion pre-check (protocol) ----

    /**
     * The promotion pre-check answer (whole response or its "data"): the flat discount promos.
     */
    @JvmStatic
    fun parseFlatDiscountPreCheckResponse(json: JSONObject): com.dorrenia.wish.model.FlatDiscountPreCheckResponse {
        // Accepts both shapes: when the answer has a data object, that object is read; otherwise
        // the top level is treated as the data.
        val data = json.optJSONObject("data") ?: json
        // May be null, in which case the range below has length 0.
        val promos = data.optJSONArray("promos")
        // With promos null the range is 0 until 0, so the promos!! inside the map never runs. For
        // example {"data":{"promos":[{},{}]}} gives two FlatDiscountSpecs, and {"promos":null}
        // gives an empty list.
        return com.dorrenia.wish.model.FlatDiscountPreCheckResponse((0 until (promos?.length() ?: 0)).map { i ->
            val p = promos!!.getJSONObject(i)
            // Amounts are Ints, 0 when missing, kept alongside their localized strings. The claim
            // flags default to false.
            com.dorrenia.wish.model.FlatDiscountSpec(
                claimable = p.optBoolean("claimable"),
                discountAmount = p.optInt("discount_amount"),
                discountAmountLocalized = p.optString("discount_amount_localized"),
                hasAnyAppliedClaim = p.optBoolean("has_any_applied_claim"),
                hasAnyPendingClaim = p.optBoolean("has_any_pending_claim"),
                minimumPurchase = p.optInt("minimum_purchase"),
                minimumPurchaseLocalized = p.optString("minimum_purchase_localized"),
                name = p.optString("name"),
                promoCode = p.optString("promo_code"),
            )
        })
    }

    /**
     * The order confirmed page: its rows ("items", each holding one kind of row), the offline
     * cash payment dialog, sweepstakes and engagement reward splashes, the in-app review link and
     * the rebate header.
     */
    @JvmStatic
    fun parseOrderConfirmedItems(json: JSONObject): com.dorrenia.wish.model.OrderConfirmedItemList {
        // Null when absent, which the zero-length range below handles.
        val items = json.optJSONArray("items")
        // Rows keep the array order and each goes through parseOrderConfirmedItem. The other parts
        // are optional and use their own readers.
        return com.dorrenia.wish.model.OrderConfirmedItemList(
            orderConfirmedViewList = (0 until (items?.length() ?: 0)).map { parseOrderConfirmedItem(items!!.getJSONObject(it)) },
            offlineCashPaymentDialogContent = json.optJSONObject("offline_cash_payment_dialog_content")?.let {
                // The offline cash dialog's title, body and button are each nullable.
                com.dorrenia.wish.model.OfflineCashPaymentDialogContent(it.stringOrNull("title"), it.stringOrNull("body"), it.stringOrNull("button"))
            },
            sweepstakesSpec = json.optJSONObject("sweepstakes_spec")?.let { parseSweepstakesMainSpec(it) },
            engagementRewardSplashSpec = json.optJSONObject("engagement_reward_splash_spec")?.let { parseEngagementRewardSplashSpec(it) },
            inAppReviewDeeplink = json.stringOrNull("in_app_review_deeplink"),
            rebateSpec = json.optJSONObject("rebate_spec")?.let {
                // A rebate_spec that is present needs both title_text_spec and subtitle_text_spec
                // objects, or getJSONObject throws.
                com.dorrenia.wish.api.OrderConfirmedRebateSpec(TextSpec(it.getJSONObject("title_text_spec")), TextSpec(it.getJSONObject("subtitle_text_spec")))
            },
        )
    }

    /**
     * Each row kind is checked by its own key, so one row object can fill several kinds while
     * absent ones stay null. voteType is the VoteType whose value equals vote_type, with NOVOTE
     * when none matches; a missing key is compared as 0. In the engagement reward part the event
     * ids are tested with has only, so a JSON null there reads as 0 instead of null.
     */
    private fun parseOrderConfirmedItem(item: JSONObject): com.dorrenia.wish.model.OrderConfirmedItem =
        com.dorrenia.wish.model.OrderConfirmedItem(
            orderConfirmedDetailItem = item.optJSONObject("order_confirmed_detail")?.let { parseOrderConfirmedDetail(it) },
            translationFeedbackItem = item.optJSONObject("translation_feedback")?.let { t ->
                com.dorrenia.wish.activity.orderconfirmed.OrderConfirmedTranslationFeedbackItem(
                    productId = t.optString("product_id"),
                    translatedName = t.optString("translated_name"),
                    imageUrl = t.optString("image_url"),
                    voteType = com.dorrenia.wish.data.model.Product.VoteType.values()
                        .firstOrNull { it.value == t.optInt("vote_type") } ?: com.dorrenia.wish.data.model.Product.VoteType.NOVOTE,
                )
            },
            orderConfirmedWishlistItem = item.optJSONObject("wishlist")?.let { com.dorrenia.wish.model.OrderConfirmedWishlistItem(it) },
            orderConfirmedBlitzBuyItem = item.optJSONObject("blitz_buy")?.let { com.dorrenia.wish.model.OrderConfirmedBlitzBuyItem(it) },
            orderConfirmedRelatedProductsItem = item.optJSONObject("related_products")?.let { com.dorrenia.wish.model.OrderConfirmedRelatedProductsItem(it) },
            wishPriceWatchSpec = item.optJSONObject("price_watch_spec")?.let { com.dorrenia.wish.model.WishPriceWatchSpec(it) },
            rowAdInfo = item.optJSONObject("row_ad_info")?.let { com.dorrenia.wish.api.service.commerce.SearchPillsService.rowAd(it) },
            giftCardBannerSpec = item.optJSONObject("gift_card_banner_spec")?.let {
                // Title, description and button text default to empty strings; only the background
                // image URL is nullable.
                com.dorrenia.wish.model.GiftCardBannerSpec(it.optString("title"), it.optString("description"),
                    it.stringOrNull("background_image_url"), it.optString("button_text"))
            },
            orderConfirmedOfflineCashItem = item.optJSONObject("offline_cash")?.let { cash ->
                val bullets = cash.optJSONArray("bullets")
                // Bullets use the same zero-length-range pattern as the promos, so an absent
                // bullets array gives an empty list and the !! is never reached.
                com.dorrenia.wish.model.OrderConfirmedOfflineCashItem(cash.stringOrNull("title"),
                    (0 until (bullets?.length() ?: 0)).map { i ->
                        val b = bullets!!.getJSONObject(i)
                        // Each bullet's four fields are nullable strings.
                        com.dorrenia.wish.model.OrderConfirmedOfflineCashItemBullet(b.stringOrNull("title"), b.stringOrNull("body"),
                            b.stringOrNull("store_id"), b.stringOrNull("qr_code_url"))
                    })
            },
            sweepstakesSpec = item.optJSONObject("sweepstakes_spec")?.let { parseSweepstakesMainSpec(it) },
            engagementRewardItem = item.optJSONObject("engagement_reward")?.let { e ->
                com.dorrenia.wish.orderconfirmed.engagementreward.OrderConfirmedEngagementRewardItem(
                    titleSpec = TextSpec(e.getJSONObject("title_spec")),
                    subtitleSpec = e.textSpec("subtitle_spec"),
                    buttonSpec = parseButtonSpec(e.getJSONObject("button_spec")),
                    deeplink = e.optString("deeplink"),
                    buttonClickEvent = if (e.has("button_click_event")) e.optInt("button_click_event") else null,
                    impressionEvent = if (e.has("impression_event")) e.optInt("impression_event") else null,
                )
            },
        )

    /**
     * shouldShowShippingInfo defaults to true and isOXXOTransaction to false.
     * paylaterMultipleInstallment is never read and is always null. Due and processed dates stay
     * raw strings.
     */
    private fun parseOrderConfirmedDetail(d: JSONObject): com.dorrenia.wish.model.OrderConfirmedDetail {
        // Null when absent, which keeps productSummaries null rather than empty.
        val summaries = d.optJSONArray("product_summaries")
        return com.dorrenia.wish.model.OrderConfirmedDetail(
            transactionId = d.optString("transaction_id"),
            shippingInfo = d.optJSONObject("shipping_info")?.let { com.dorrenia.wish.data.model.ShippingAddress(it) },
            boletoDueDate = d.stringOrNull("boleto_due_date"),
            xenditInvoiceDueDate = d.stringOrNull("xendit_invoice_due_date"),
            xenditInvoiceUrl = d.stringOrNull("xendit_invoice_url"),
            commerceLoanDueDate = d.stringOrNull("commerce_loan_due_date"),
            commerceLoanProcessedDate = d.stringOrNull("commerce_loan_processed_date"),
            commerceLoanOriginalTransactionId = d.stringOrNull("commerce_loan_original_transaction_id"),
            extraMessage = d.stringOrNull("extra_message"),
            title = d.stringOrNull("title"),
            orderStatus = d.stringOrNull("order_status"),
            textBoxMessage = d.stringOrNull("text_box_message"),
            textBoxLinkText = d.stringOrNull("text_box_link_text"),
            textBoxDeepLinkUrl = d.stringOrNull("text_box_deep_link_url"),
            isOXXOTransaction = d.optBoolean("is_oxxo_transaction"),
            shouldShowShippingInfo = d.optBoolean("should_show_shipping_info", true),
            productSummaries = summaries?.let { arr -> (0 until arr.length()).map { com.dorrenia.wish.model.ProductSummary(arr.getJSONObject(it)) } },
            emailTitleText = d.stringOrNull("email_title_text"),
            storeUpsellCartOfferSpec = d.optJSONObject("store_upsell_cart_offer_spec")?.let {
                // Title and deep link default to empty strings.
                com.dorrenia.wish.model.StoreUpsellCartOfferSpec(it.optString("title"), it.optString("deep_link"))
            },
            wishSaverInfo = d.optJSONObject("wish_saver_info")?.let {
                // Title and text default to empty strings.
                com.dorrenia.wish.model.WishSaverOrderConfirmedInfoSpec(it.optString("title"), it.optString("text"))
            },
            paylaterMultipleInstallment = null,
            conformityGuaranteeSpec = d.textSpec("conformity_guarantee_spec"),
            viewOrderDetailsSpec = d.textSpec("view_order_details_spec"),
        )
    }
}
