/*
 * Keeps the client configuration in three sections, "flags", "formats" and "experiments", each
 * replaced wholesale by apply and read afresh by every getter. Flags become booleans that are
 * false unless present, formats become strings or null, and experiments become buckets. A bucket
 * stored under the "ExperimentOverrides" preference wins over the server's both in
 * getExperimentValue and in every Experiment built by getExperiments, so the override is consulted
 * on each read rather than once per apply.
 */
package com.dorrenia.wish.data.config;

import android.app.Activity;

import com.dorrenia.wish.data.datacenter.DataCenter;
import com.dorrenia.wish.util2.PreferenceStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The server's client configuration: feature switches ("flags", each false unless the server
 * turns it on), price formats and the experiments with their buckets.
 */
public class AppConfig2 extends DataCenter {

    /**
     * Created lazily behind a synchronized getter; get is only a shorter name for the same call.
     */
    private static AppConfig2 instance;

    public static synchronized AppConfig2 getInstance() {
        if (instance == null) {
            instance = new AppConfig2();
        }
        return instance;
    }

    public static AppConfig2 get() {
        return getInstance();
    }

    /**
     * One experiment: its name, its bucket and the buckets it can take.
     */
    public static class Experiment {
        /**
         * Fixed at construction, so an Experiment already handed out keeps its bucket even if the
         * overrides or the config change afterwards.
         */
        private final String name;
        private final String bucket;
        private final ArrayList<String> buckets;

        Experiment(String name, JSONObject json) {
            this.name = name;
            String override = override(name);
            // The override is checked before the server value; an explicit JSON null bucket gives
            // null rather than any text, and a missing one also gives null through the fallback.
            this.bucket = override != null ? override : json.isNull("bucket") ? null : json.optString("bucket", null);
            this.buckets = new ArrayList<>();
            JSONArray values = json.optJSONArray("buckets");
            // A missing or non-array "buckets" leaves the list empty; each entry is read with
            // optString.
            for (int i = 0; values != null && i < values.length(); i++) {
                buckets.add(values.optString(i));
            }
        }

        public String getName() {
            return name;
        }

        public String getBucket() {
            return bucket;
        }

        /**
         * @param withCurrent also lists the current bucket when the server left it out
         */
        public ArrayList<String> getValues(boolean withCurrent) {
            // Copies the bucket list, so callers may change the result without touching the
            // experiment.
            ArrayList<String> values = new ArrayList<>(buckets);
            // Example: buckets [a, b] with bucket c and withCurrent true gives [c, a, b]; with
            // bucket a the list stays [a, b]; with withCurrent false it is always the plain copy.
            if (withCurrent && bucket != null && !values.contains(bucket)) {
                values.add(0, bucket);
            }
            return values;
        }
    }

    /**
     * The getters need apply to have run at least once, since these fields start null; after it,
     * none is ever null, because each missing or non-object section is replaced by an empty
     * object.
     */
    private JSONObject flags;
    private JSONObject formats;
    private JSONObject experiments;

    @Override
    protected void apply(JSONObject json) {
        flags = json.optJSONObject("flags") != null ? json.optJSONObject("flags") : new JSONObject();
        formats = json.optJSONObject("formats") != null ? json.optJSONObject("formats") : new JSONObject();
        experiments = json.optJSONObject("experiments") != null ? json.optJSONObject("experiments") : new JSONObject();
    }

    private boolean flag(String name) {
        // optBoolean gives false for a missing key and for a value that is neither a boolean nor
        // boolean text.
        return flags.optBoolean(name);
    }

    private String format(String name) {
        // The isNull check makes both a missing key and an explicit JSON null come back as null;
        // any other value is returned as its text.
        return formats.isNull(name) ? null : formats.optString(name, null);
    }

    public boolean isReauthEnabled() {
        return flag("is_reauth_enabled");
    }

    public boolean isFeatureEnabled() {
        return flag("is_feature_enabled");
    }

    public boolean isCheckoutEligible(Object checkout) {
        return flag("is_checkout_eligible");
    }

    public boolean shouldReturnToFeed(Activity activity) {
        return flag("should_return_to_feed");
    }

    public String getPriceFormat() {
        // Format strings come from the "formats" section, not from "flags", and are null when the
        // server sends none.
        return format("price_format");
    }

    public String getSubPriceFormat() {
        return format("sub_price_format");
    }

    public String getLocalizedPriceFormat() {
        return format("localized_price_format");
    }

    public String getLocalizedPriceFallbackFormat() {
        return format("localized_price_fallback_format");
    }

    public String getTestVersion() {
        // The test version and group are read from "formats" like the price formats, not from
        // "experiments".
        return format("test_version");
    }

    public String getTestGroup() {
        return format("test_group");
    }

    public List<Experiment> getExperiments() {
        List<Experiment> list = new ArrayList<>();
        // Only entries whose value is an object become Experiments; their order follows the JSON
        // object's key iteration.
        for (Iterator<String> names = experiments.keys(); names.hasNext(); ) {
            String name = names.next();
            JSONObject experiment = experiments.optJSONObject(name);
            if (experiment != null) {
                list.add(new Experiment(name, experiment));
            }
        }
        return list;
    }

    /**
     * The bucket the user is in; a bucket chosen in the developer settings wins over the server's.
     */
    public String getExperimentValue(String name) {
        // Read on every call, so a bucket chosen in the developer settings takes effect without a
        // new config.
        String override = override(name);
        if (override != null) {
            return override;
        }
        JSONObject experiment = experiments.optJSONObject(name);
        // Null when the experiment is unknown, when its bucket is missing and when its bucket is
        // JSON null.
        return experiment == null || experiment.isNull("bucket") ? null : experiment.optString("bucket", null);
    }

    /**
     * The developer settings keep their buckets as one JSON object (name -> bucket).
     */
    static String override(String name) {
        // Returns null when nothing is stored, so no parsing is attempted.
        String stored = PreferenceStore.getString("ExperimentOverrides");
        if (stored == null) {
            return null;
        }
        try {
            // Parsed anew on every lookup; stored text that is not a JSON object makes the
            // constructor throw, which is caught below.
            JSONObject overrides = new JSONObject(stored);
            // The same null handling as format: a missing name or a JSON null value gives null,
            // which lets the server's bucket through.
            return overrides.isNull(name) ? null : overrides.optString(name, null);
        } catch (org.json.JSONException e) {
            // A malformed store counts as no overrides at all, for every experiment.
            return null;
        }
    }

    public boolean isVenmoEnabled() {
        // The key is "venmo_enabled", without the "is_" prefix most keys here carry.
        return flag("venmo_enabled");
    }

    /**
     * The key the card data for Adyen is encrypted with: the server's RSA public key, Base64 X.509.
     */
    public String getAdyenPublicKey() {
        return format("adyen_public_key");
    }

    /**
     * The client key the Adyen Checkout components are configured with, as the server sends it.
     */
    public String getAdyenClientKey() {
        return format("adyen_client_key");
    }

    public boolean hasExtendedPriceWatchLimit() {
        return flag("has_extended_price_watch_limit");
    }

    public boolean isApiGuardEnabled() {
        return flag("is_api_guard_enabled");
    }

    public boolean isAuthenticationManagerEnabled() {
        return flag("is_authentication_manager_enabled");
    }

    public boolean isBadgeBottomSheetEnabled() {
        return flag("is_badge_bottom_sheet_enabled");
    }

    public boolean isBlueShippingRowEnabled() {
        return flag("is_blue_shipping_row_enabled");
    }

    public boolean isBottomNavScrollEnabled() {
        return flag("is_bottom_nav_scroll_enabled");
    }

    public boolean isBottomNavigationEnabled() {
        return flag("is_bottom_navigation_enabled");
    }

    public boolean isCartRemoveButtonV2Enabled() {
        return flag("is_cart_remove_button_v2_enabled");
    }

    public boolean isCheckoutButtonHidden() {
        return flag("is_checkout_button_hidden");
    }

    public boolean isCompactPriceFormatEnabled() {
        return flag("is_compact_price_format_enabled");
    }

    public boolean isCountdownEnabled() {
        return flag("is_countdown_enabled");
    }

    public boolean isCreditCardEnabled() {
        return flag("is_credit_card_enabled");
    }

    public boolean isDataControlEnabled() {
        return flag("is_data_control_enabled");
    }

    public boolean isFeedFilterEnabled() {
        return flag("is_feed_filter_enabled");
    }

    public boolean isFeedFilterSingleSelectEnabled() {
        return flag("is_feed_filter_single_select_enabled");
    }

    public boolean isFocusHandlingEnabled() {
        return flag("is_focus_handling_enabled");
    }

    public boolean isFooterToggleOnFocusEnabled() {
        return flag("is_footer_toggle_on_focus_enabled");
    }

    public boolean isFreeGiftEnabled() {
        return flag("is_free_gift_enabled");
    }

    public boolean isFreeGiftJustPayShippingEnabled() {
        return flag("is_free_gift_just_pay_shipping_enabled");
    }

    public boolean isGiftServiceV2Enabled() {
        return flag("is_gift_service_v2_enabled");
    }

    public boolean isImagePerfLoggingEnabled() {
        return flag("is_image_perf_logging_enabled");
    }

    public boolean isLoanEnabled() {
        return flag("is_loan_enabled");
    }

    public boolean isLocalizedPriceFormatEnabled() {
        // The switch lives in "flags", while the format it governs comes from
        // getLocalizedPriceFormat in "formats"; the server sends the two separately.
        return flag("is_localized_price_format_enabled");
    }

    public boolean isMessengerShareEnabled() {
        return flag("is_messenger_share_enabled");
    }

    public boolean isOneClickBuyVariationsEnabled() {
        return flag("is_one_click_buy_variations_enabled");
    }

    public boolean isPickupTooltipEnabled() {
        return flag("is_pickup_tooltip_enabled");
    }

    /**
     * Read from a separate key from isPickupTooltipEnabled, so the tooltip flag can be on while
     * pickup is not visible.
     */
    public boolean isPickupVisible() {
        return flag("is_pickup_visible");
    }

    public boolean isPriceHiddenForNonCodUsers() {
        return flag("is_price_hidden_for_non_cod_users");
    }

    public boolean isPriceWatchEnabled() {
        return flag("is_price_watch_enabled");
    }

    public boolean isProductInfoDialogEnabled() {
        return flag("is_product_info_dialog_enabled");
    }

    public boolean isProductTranslationEnabled() {
        return flag("is_product_translation_enabled");
    }

    public boolean isRecaptchaEnabled() {
        return flag("is_recaptcha_enabled");
    }

    public boolean isRemoveFromCartV2Enabled() {
        return flag("is_remove_from_cart_v2_enabled");
    }

    public boolean isSavedItemRemovalConfirmationEnabled() {
        return flag("is_saved_item_removal_confirmation_enabled");
    }

    public boolean isSelectionEnabled() {
        return flag("is_selection_enabled");
    }

    public boolean isSelf1pEnabled() {
        return flag("is_self1p_enabled");
    }

    public boolean isShareEnabled() {
        return flag("is_share_enabled");
    }

    public boolean isShareTooltipEnabled() {
        return flag("is_share_tooltip_enabled");
    }

    /**
     * A separate key from isShareTooltipEnabled; both default to false, and this class never
     * combines them.
     */
    public boolean isShareTooltipSuppressed() {
        return flag("is_share_tooltip_suppressed");
    }

    public boolean isShipToStoreTooltipEnabled() {
        return flag("is_ship_to_store_tooltip_enabled");
    }

    public boolean isShowroomEnabled() {
        return flag("is_showroom_enabled");
    }

    public boolean isSizeColorSelectorEnabled() {
        return flag("is_size_color_selector_enabled");
    }

    public boolean isSizingSuggestionsEnabled() {
        return flag("is_sizing_suggestions_enabled");
    }

    public boolean isThirdPartyLoggingEnabled() {
        return flag("is_third_party_logging_enabled");
    }

    public boolean isTranslationOverviewEnabled() {
        return flag("is_translation_overview_enabled");
    }

    public boolean isUgcFeedGrid() {
        return flag("is_ugc_feed_grid");
    }

    /**
     * The UGC feed layout keys are independent booleans, so grid, large tiles and single column
     * can all be true at once; nothing here chooses between them.
     */
    public boolean isUgcFeedLargeTiles() {
        return flag("is_ugc_feed_large_tiles");
    }

    public boolean isUgcFeedProductClickThrough() {
        return flag("is_ugc_feed_product_click_through");
    }

    public boolean isUgcFeedSingleColumn() {
        return flag("is_ugc_feed_single_column");
    }

    public boolean isUgcShareEnabled() {
        return flag("is_ugc_share_enabled");
    }

    public boolean isVariationSelectDialogEnabled() {
        return flag("is_variation_select_dialog_enabled");
    }

    public boolean isVideoSoundEnabled() {
        return flag("is_video_sound_enabled");
    }

    public boolean isWishlistShareEnabled() {
        return flag("is_wishlist_share_enabled");
    }

    public boolean shouldCheckEmailExists() {
        return flag("should_check_email_exists");
    }

    public boolean shouldDisplayCashDecimal() {
        return flag("should_display_cash_decimal");
    }

    /**
     * A separate key from shouldDisplayCashDecimal; each is read on its own.
     */
    public boolean shouldDisplayCents() {
        return flag("should_display_cents");
    }

    public boolean shouldForceUsdCurrency() {
        return flag("should_force_usd_currency");
    }

    /**
     * Separate from AppConfig.shouldHideTermsPolicy, which reads "should_hide_terms_policy" from
     * AppConfig's own flags.
     */
    public boolean shouldHideLoginTermsPolicy() {
        return flag("should_hide_login_terms_policy");
    }

    public boolean shouldHideShareButton() {
        return flag("should_hide_share_button");
    }

    public boolean shouldObserveUserProfile() {
        return flag("should_observe_user_profile");
    }

    public boolean shouldPadGridItems() {
        return flag("should_pad_grid_items");
    }

    public boolean shouldRoundPrice() {
        return flag("should_round_price");
    }

    public boolean shouldScrollOnPasswordFocus() {
        return flag("should_scroll_on_password_focus");
    }

    public boolean shouldShowAuctionShippingIncluded() {
        return flag("should_show_auction_shipping_included");
    }

    public boolean shouldShowAuthorizedBrand() {
        return flag("should_show_authorized_brand");
    }

    public boolean shouldShowBadgeContainerView() {
        return flag("should_show_badge_container_view");
    }

    public boolean shouldShowBadgeTextView() {
        return flag("should_show_badge_text_view");
    }

    public boolean shouldShowBadgeTopDivider() {
        return flag("should_show_badge_top_divider");
    }

    public boolean shouldShowBrandedSearchBar() {
        return flag("should_show_branded_search_bar");
    }

    public boolean shouldShowCommonTermsPolicy() {
        return flag("should_show_common_terms_policy");
    }

    public boolean shouldShowContactStore() {
        return flag("should_show_contact_store");
    }

    public boolean shouldShowContactStoreButton() {
        return flag("should_show_contact_store_button");
    }

    public boolean shouldShowCreateAccountSkip() {
        return flag("should_show_create_account_skip");
    }

    public boolean shouldShowEarningsCenter() {
        return flag("should_show_earnings_center");
    }

    public boolean shouldShowFreeString() {
        return flag("should_show_free_string");
    }

    public boolean shouldShowGiftCards() {
        return flag("should_show_gift_cards");
    }

    public boolean shouldShowLocalizedCurrency() {
        return flag("should_show_localized_currency");
    }

    public boolean shouldShowMultiStepSignup() {
        return flag("should_show_multi_step_signup");
    }

    public boolean shouldShowNewBrandBanner() {
        return flag("should_show_new_brand_banner");
    }

    public boolean shouldShowPasswordStepFirst() {
        return flag("should_show_password_step_first");
    }

    public boolean shouldShowRecentSearches() {
        return flag("should_show_recent_searches");
    }

    public boolean shouldShowSignupLocalization() {
        return flag("should_show_signup_localization");
    }

    public boolean shouldShowZeroPrice() {
        return flag("should_show_zero_price");
    }

    public boolean shouldShowZeroPriceInCart() {
        // Its own key: turning on "should_show_zero_price" does not turn this one on.
        return flag("should_show_zero_price_in_cart");
    }

    public boolean shouldUpdateLoginHeader() {
        return flag("should_update_login_header");
    }

    public boolean shouldUseCustomGrid() {
        return flag("should_use_custom_grid");
    }

    public boolean shouldUseDecimalSeparator() {
        return flag("should_use_decimal_separator");
    }

    public boolean shouldUseNewAuthFlow() {
        // Separate from AppConfig.shouldUseNewAuth, which reads "should_use_new_auth" from a
        // different config object.
        return flag("should_use_new_auth_flow");
    }

    public boolean shouldUseThreeColumns() {
        return flag("should_use_three_columns");
    }

    public boolean useNewBadgeLayout() {
        return flag("use_new_badge_layout");
    }

    public boolean usePrimaryColorForAccent() {
        // Like every flag getter here, this goes through flag and so returns false until the
        // server sends true.
        return flag("use_primary_color_for_accent");
    }
}
