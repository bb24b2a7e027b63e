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
import org.json.JSONObject

/**
 * Reads the specs of server answers into their models; each field is read from the snake_case key
 * of its name.
 */
object ApiResponseParser {

    @JvmStatic
    fun toWishSaverSubscriptionEmptyState(json: JSONObject): WishSaverSubscriptionEmptyState =
        WishSaverSubscriptionEmptyState(
            title = json.optString("title"),
            description = json.optString("description"),
            actionText = json.optString("action_text"),
        )

    @JvmStatic
    fun parseSignupLocalizationSpec(json: JSONObject): SignupLocalizationSpec =
        SignupLocalizationSpec(
            countryCode = json.optString("country_code"),
            message = json.optString("message"),
        )

    @JvmStatic
    fun parseKlarnaPayInFourResponse(json: JSONObject): KlarnaPayInFourResponse =
        KlarnaPayInFourResponse(
            clientToken = json.optString("client_token"),
            sessionId = json.optString("session_id"),
        )

    @JvmStatic
    fun parseFbDeferredLinkRedirectResponse(json: JSONObject): FbDeferredLinkRedirectResponse =
        FbDeferredLinkRedirectResponse(
            deeplink = json.optString("deeplink"),
        )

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

    @JvmStatic
    fun parseAuctionTitleModel(json: JSONObject): AuctionTitleModel =
        AuctionTitleModel(
            header = TextSpec(json.getJSONObject("header")),
            title = TextSpec(json.getJSONObject("title")),
            subtitle = TextSpec(json.getJSONObject("subtitle")),
            actionText = TextSpec(json.getJSONObject("action_text")),
        )

    @JvmStatic
    fun parseSubstringsBoldedString(json: JSONObject): SubstringsBoldedString =
        SubstringsBoldedString(
            sourceString = json.optString("source_string"),
            substringsToBold = json.optJSONArray("substrings_to_bold")?.let { arr -> (0 until arr.length()).map { i -> arr.optString(i) } } ?: emptyList(),
            startIndex = (if (json.has("start_index") && !json.isNull("start_index")) json.optInt("start_index") else null),
        )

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

    @JvmStatic
    fun parseDataControlSetting(json: JSONObject): DataControlSetting =
        DataControlSetting(
            id = json.optInt("id"),
            isEnabled = json.optBoolean("is_enabled"),
            title = json.optString("title"),
            subtitle = json.optString("subtitle").takeIf { !json.isNull("subtitle") && json.has("subtitle") },
        )

    @JvmStatic
    fun parseDataControlSettingsSpec(json: JSONObject): DataControlSettingsSpec =
        DataControlSettingsSpec(
            settings = json.optJSONArray("settings")?.let { arr -> (0 until arr.length()).map { i -> parseDataControlSetting(arr.getJSONObject(i)) } } ?: emptyList(),
            disclaimerTextSpec = json.optJSONObject("disclaimer_text_spec")?.let { TextSpec(it) },
        )

    @JvmStatic
    fun parseRedesignedBlitzBuyAlertDialogSpec(json: JSONObject): RedesignedBlitzBuyAlertDialogSpec =
        RedesignedBlitzBuyAlertDialogSpec(
            alertTitle = json.optString("alert_title"),
            alertSubtitle = json.optString("alert_subtitle"),
            alertButton = json.optString("alert_button"),
            buttonDeeplink = json.optString("button_deeplink"),
        )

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

    @JvmStatic
    fun parseRedesignedBlitzBuySpec(json: JSONObject): RedesignedBlitzBuySpec =
        RedesignedBlitzBuySpec(
            blitzBuyInfo = BlitzBuyInfo(json.getJSONObject("blitz_buy_info")),
            angle = (if (json.has("angle") && !json.isNull("angle")) json.optInt("angle") else null),
            viewInfo = json.optJSONObject("view_info")?.let { parseRedesignedBlitzBuyView(it) },
        )

    @JvmStatic
    fun parseInstallmentsLearnMoreTable(json: JSONObject): InstallmentsLearnMoreTable =
        InstallmentsLearnMoreTable(
            numInstallments = json.optString("num_installments"),
            minAmount = json.optString("min_amount"),
        )

    @JvmStatic
    fun parseInstallmentsLearnMoreBody(json: JSONObject): InstallmentsLearnMoreBody =
        InstallmentsLearnMoreBody(
            header = json.optString("header"),
            paragraph = json.optString("paragraph"),
            tableData = json.optJSONArray("table_data")?.let { arr -> (0 until arr.length()).map { i -> parseInstallmentsLearnMoreTable(arr.getJSONObject(i)) } } ?: emptyList(),
        )

    @JvmStatic
    fun toInstallmentsLearnMoreInfo(json: JSONObject): InstallmentsLearnMoreInfo =
        InstallmentsLearnMoreInfo(
            title = json.optString("title").takeIf { !json.isNull("title") && json.has("title") },
            body = json.optJSONArray("body")?.let { arr -> (0 until arr.length()).map { i -> parseInstallmentsLearnMoreBody(arr.getJSONObject(i)) } } ?: emptyList(),
        )

    @JvmStatic
    fun parseProductIssue(json: JSONObject): ProductIssue =
        ProductIssue(
            productIssueString = json.optString("product_issue_string"),
            productIssueType = json.optInt("product_issue_type"),
        )

    @JvmStatic
    fun parseProductIssuesModelSpec(json: JSONObject): ProductIssuesModelSpec =
        ProductIssuesModelSpec(
            productIssuesListTitle = json.optString("product_issues_list_title"),
            productIssuesList = json.optJSONArray("product_issues_list")?.let { arr -> (0 until arr.length()).map { i -> parseProductIssue(arr.getJSONObject(i)) } } ?: emptyList(),
        )

    @JvmStatic
    fun parseWishSaverCancellationReason(json: JSONObject): WishSaverCancellationReason =
        WishSaverCancellationReason(
            englishText = json.optString("english_text"),
            text = json.optString("text"),
        )

    @JvmStatic
    fun toWishSaverCancellationBottomSheetSpec(json: JSONObject): WishSaverCancellationBottomSheetSpec =
        WishSaverCancellationBottomSheetSpec(
            headerText = json.optString("header_text"),
            subtitleText = json.optString("subtitle_text").takeIf { !json.isNull("subtitle_text") && json.has("subtitle_text") },
            descriptionText = json.optString("description_text").takeIf { !json.isNull("description_text") && json.has("description_text") },
            upcomingTitle = json.optString("upcoming_title").takeIf { !json.isNull("upcoming_title") && json.has("upcoming_title") },
            actionTextTop = json.optJSONObject("action_text_top")?.let { TextSpec(it) },
            actionTextBottom = json.optJSONObject("action_text_bottom")?.let { TextSpec(it) },
            subscription = null,
            actionType = null,
            cancellationReasons = json.optJSONArray("cancellation_reasons")?.let { arr -> (0 until arr.length()).map { i -> parseWishSaverCancellationReason(arr.getJSONObject(i)) } } ?: emptyList(),
            cancellable = json.optBoolean("cancellable"),
            shouldReload = json.optBoolean("should_reload"),
        )

    @JvmStatic
    fun parseSubscriptionMessageSpec(json: JSONObject): SubscriptionMessageSpec =
        SubscriptionMessageSpec(
            titleSpec = json.optJSONObject("title_spec")?.let { TextSpec(it) },
            subtitleSpec = json.optJSONObject("subtitle_spec")?.let { TextSpec(it) },
        )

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

    @JvmStatic
    fun parseSubscriptionInfoItemSpec(json: JSONObject): SubscriptionInfoItemSpec =
        SubscriptionInfoItemSpec(
            titleSpec = TextSpec(json.getJSONObject("title_spec")),
            subtitleSpec = TextSpec(json.getJSONObject("subtitle_spec")),
            imageBackgroundColor = json.optString("image_background_color"),
            imageBackgroundAlpha = json.optDouble("image_background_alpha"),
            imageUrl = json.optString("image_url").takeIf { !json.isNull("image_url") && json.has("image_url") },
        )

    @JvmStatic
    fun parseSubscriptionBenefitsSpec(json: JSONObject): SubscriptionBenefitsSpec =
        SubscriptionBenefitsSpec(
            titleSpec = TextSpec(json.getJSONObject("title_spec")),
            infoItems = json.optJSONArray("info_items")?.let { arr -> (0 until arr.length()).map { i -> parseSubscriptionInfoItemSpec(arr.getJSONObject(i)) } } ?: emptyList(),
        )

    @JvmStatic
    fun parseSubscriptionBalanceSpec(json: JSONObject): SubscriptionBalanceSpec =
        SubscriptionBalanceSpec(
            titleSpec = TextSpec(json.getJSONObject("title_spec")),
            amountSpec = TextSpec(json.getJSONObject("amount_spec")),
            subtitleSpec = json.optJSONObject("subtitle_spec")?.let { TextSpec(it) },
        )

    @JvmStatic
    fun parseSubscriptionOptionButtonSpec(json: JSONObject): SubscriptionOptionButtonSpec =
        SubscriptionOptionButtonSpec(
            titleSpec = TextSpec(json.getJSONObject("title_spec")),
            subtitleSpec = json.optJSONObject("subtitle_spec")?.let { TextSpec(it) },
        )

    @JvmStatic
    fun parseSubscriptionFaqItemSpec(json: JSONObject): SubscriptionFaqItemSpec =
        SubscriptionFaqItemSpec(
            question = json.optString("question"),
            answer = json.optString("answer"),
            link = json.optString("link").takeIf { !json.isNull("link") && json.has("link") },
            linkText = json.optString("link_text").takeIf { !json.isNull("link_text") && json.has("link_text") },
        )

    @JvmStatic
    fun parseSubscriptionTermItemSubsection(json: JSONObject): SubscriptionTermItemSubsection =
        SubscriptionTermItemSubsection(
            title = json.optString("title").takeIf { !json.isNull("title") && json.has("title") },
            content = json.optString("content"),
        )

    @JvmStatic
    fun parseSubscriptionTermItemSpec(json: JSONObject): SubscriptionTermItemSpec =
        SubscriptionTermItemSpec(
            sectionTitle = json.optString("section_title").takeIf { !json.isNull("section_title") && json.has("section_title") },
            subsections = json.optJSONArray("subsections")?.let { arr -> (0 until arr.length()).map { i -> parseSubscriptionTermItemSubsection(arr.getJSONObject(i)) } } ?: emptyList(),
        )

    @JvmStatic
    fun parseSubscriptionManageOptionSpec(json: JSONObject): SubscriptionManageOptionSpec =
        SubscriptionManageOptionSpec(
            title = json.optString("title"),
            type = json.optInt("type"),
        )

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
            manageSpec = null,
        )
}
