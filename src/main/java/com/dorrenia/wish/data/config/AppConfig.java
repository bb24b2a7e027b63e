/*
 * Holds the app settings block the server sends and answers typed questions from it on demand.
 * apply keeps the whole object plus its "flags" sub-object, and every getter reads those two
 * fields afresh on each call, so nothing is cached and a later apply changes all answers at once.
 * List and map getters build new collections each time, and a missing or mistyped key gives an
 * empty one; flag getters give false for a missing key. The two checkout summary methods combine a
 * cart's supported payment modes with its saved billing info, and the login helpers defer to
 * ProfileDataCenter.
 */
package com.dorrenia.wish.data.config;

import com.dorrenia.wish.data.datacenter.DataCenter;
import com.dorrenia.wish.data.datacenter.ProfileDataCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The server's app settings: the retry schedule for busy endpoints, the countries and regions of
 * the address forms, and feature switches (false unless the server turns them on).
 */
public class AppConfig extends DataCenter {

    /**
     * Created lazily on first use; getInstance is synchronized so two threads calling it first
     * cannot each build one.
     */
    private static AppConfig instance;

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /**
     * The whole object from the last apply, read by the list, map, birth-year and Stripe getters.
     */
    private JSONObject json;
    /**
     * Never null once apply has run: a missing or non-object "flags" entry is replaced by an empty
     * object, so every flag getter then returns false instead of failing.
     */
    private JSONObject flags;

    @Override
    protected void apply(JSONObject json) {
        this.json = json;
        flags = json.optJSONObject("flags") != null ? json.optJSONObject("flags") : new JSONObject();
    }

    /**
     * The line a checkout's credit card section shows: the saved card ("•••• 1234") for the
     * cart's card processor, "" when no card is saved yet, and null when the cart does not take
     * cards.
     */
    public String getCreditCardSummary(com.dorrenia.wish.cart.CartContext cartContext) {
        // Checked first so a cart without card support yields null, which callers can tell apart
        // from the "" of a supported but empty card section.
        if (!offers(cartContext, com.dorrenia.wish.model.Cart.SwitchPaymentMode.CreditCard)) {
            return null;
        }
        com.dorrenia.wish.model.AchBillingInfo billing = cartContext.getUserBillingInfo();
        // The card is looked up per processor, so a card saved under a processor other than the
        // cart's current one counts as no card and gives "".
        com.dorrenia.wish.model.CreditCardInfo card = billing != null
                ? billing.getCreditCardInfo(cartContext.getCreditCardProcessor()) : null;
        // Both the card and its last four digits must be present; a card object without digits
        // also gives "".
        return card != null && card.getLastFourDigits() != null ? "\u2022\u2022\u2022\u2022 " + card.getLastFourDigits() : "";
    }

    /**
     * The line a checkout's PayPal section shows: the saved PayPal account's email, "" when none
     * is saved, and null when the cart does not take PayPal.
     */
    public String getPayPalSummary(com.dorrenia.wish.cart.CartContext cartContext) {
        if (!offers(cartContext, com.dorrenia.wish.model.Cart.SwitchPaymentMode.PayPal)) {
            return null;
        }
        com.dorrenia.wish.model.AchBillingInfo billing = cartContext.getUserBillingInfo();
        // Same three outcomes as the card summary: null without PayPal support, "" with no saved
        // account or no email, otherwise the email itself.
        com.dorrenia.wish.model.WishBraintreePayPalInfo payPal = billing != null ? billing.getPayPalInfo() : null;
        return payPal != null && payPal.getEmail() != null ? payPal.getEmail() : "";
    }

    /**
     * False for a null cart context or a null list of modes, which turns both summaries into null
     * rather than throwing.
     */
    private static boolean offers(com.dorrenia.wish.cart.CartContext cartContext, com.dorrenia.wish.model.Cart.SwitchPaymentMode mode) {
        List<com.dorrenia.wish.model.Cart.SwitchPaymentMode> modes = cartContext != null ? cartContext.getSupportedPaymentModes() : null;
        return modes != null && modes.contains(mode);
    }

    /**
     * Milliseconds to wait before each retry of a 503/504 answer: one entry per retry.
     */
    public List<Long> getRetryDelays() {
        List<Long> delays = new ArrayList<>();
        // optJSONArray yields null when the key is missing or not an array, and the loop guard
        // then leaves the list empty.
        JSONArray array = json.optJSONArray("retry_delays");
        for (int i = 0; array != null && i < array.length(); i++) {
            // optLong gives 0 for an entry that is neither a number nor numeric text, so ["500",
            // "x"] becomes [500, 0].
            delays.add(array.optLong(i));
        }
        return delays;
    }

    /**
     * The endpoints (paths below /api/) whose 503/504 answers are retried.
     */
    public HashSet<String> getRetryEndpoints() {
        // A fresh set on each call; duplicate names in the array collapse into one entry.
        return new HashSet<>(strings("retry_endpoints"));
    }

    /**
     * Kept in server order, duplicates included.
     */
    public List<String> getCountryCodes() {
        return strings("country_codes");
    }

    public HashMap<String, String> getCountryNames() {
        return stringMap("country_names");
    }

    public HashMap<String, String> getRegionNames() {
        return stringMap("region_names");
    }

    public HashMap<String, String> getProvinceNames() {
        return stringMap("province_names");
    }

    /**
     * Maps each key of "city_map" to its list of city names, e.g. {"CA": ["A", "B"]} becomes CA ->
     * [A, B].
     */
    public HashMap<String, ArrayList<String>> getCityMap() {
        HashMap<String, ArrayList<String>> map = new HashMap<>();
        JSONObject cities = json.optJSONObject("city_map");
        // When "city_map" is missing, the iterator of a new empty object is used, so the body,
        // which dereferences cities, never runs with cities null.
        for (Iterator<String> keys = cities != null ? cities.keys() : new JSONObject().keys(); keys.hasNext(); ) {
            String key = keys.next();
            ArrayList<String> list = new ArrayList<>();
            // A key whose value is not an array still gets an entry, with an empty list.
            JSONArray array = cities.optJSONArray(key);
            for (int i = 0; array != null && i < array.length(); i++) {
                list.add(array.optString(i));
            }
            map.put(key, list);
        }
        return map;
    }

    public int getDefaultBirthYear() {
        // 0 when the key is missing or not a number.
        return json.optInt("default_birth_year");
    }

    public boolean hasLoggedInUserId() {
        // Asks ProfileDataCenter, not AuthenticationDataCenter, so this follows the profile's user
        // id.
        return ProfileDataCenter.getInstance().getUserId() != null;
    }

    public ProfileDataCenter getLoggedInUser() {
        // Returns the profile singleton itself, or null when it has no user id.
        return hasLoggedInUserId() ? ProfileDataCenter.getInstance() : null;
    }

    /**
     * Shared reader for string arrays: a missing key or non-array gives an empty list, and entries
     * come out through optString.
     */
    private List<String> strings(String key) {
        List<String> list = new ArrayList<>();
        JSONArray array = json.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    private HashMap<String, String> stringMap(String key) {
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = json.optJSONObject(key);
        // The same empty-iterator guard as getCityMap keeps object from being dereferenced when
        // the key is missing.
        for (Iterator<String> keys = object != null ? object.keys() : new JSONObject().keys(); keys.hasNext(); ) {
            String name = keys.next();
            // optString turns non-string values into their text, so a number value 5 becomes "5".
            map.put(name, object.optString(name));
        }
        return map;
    }

    /**
     * Whether the app keeps its screen-time records to itself (the server turns the upload off).
     */
    public boolean isSessionTimeLoggingDisabled() {
        return flags.optBoolean("is_session_time_logging_disabled");
    }

    /**
     * Reads the same flag as isSessionTimeLoggingDisabled, so the two always agree.
     */
    public boolean shouldDisableSessionTimeLogging() {
        return isSessionTimeLoggingDisabled();
    }

    /**
     * Whether the item-added popup tells how much the shopper saved.
     */
    public boolean isYouSavedMessageEnabled() {
        return flags.optBoolean("is_you_saved_message_enabled");
    }

    public boolean isAdRowEnabled() {
        return flags.optBoolean("is_ad_row_enabled");
    }

    public boolean isAddedToWishlistToastEnabled() {
        return flags.optBoolean("is_added_to_wishlist_toast_enabled");
    }

    public boolean isBlitzBuyEnabled() {
        return flags.optBoolean("is_blitz_buy_enabled");
    }

    public boolean isCartActive() {
        return flags.optBoolean("is_cart_active");
    }

    public boolean isCartRedesignEnabled() {
        return flags.optBoolean("is_cart_redesign_enabled");
    }

    public boolean isCompactTilesEnabled() {
        return flags.optBoolean("is_compact_tiles_enabled");
    }

    public boolean isCrossedOutPriceEnabled() {
        return flags.optBoolean("is_crossed_out_price_enabled");
    }

    public boolean isDealDashShortTimerEnabled() {
        return flags.optBoolean("is_deal_dash_short_timer_enabled");
    }

    public boolean isExpressShippingEnabled() {
        return flags.optBoolean("is_express_shipping_enabled");
    }

    public boolean isFastShippingTabIconV2Enabled() {
        return flags.optBoolean("is_fast_shipping_tab_icon_v2_enabled");
    }

    public boolean isFreeGiftSavingsEnabled() {
        return flags.optBoolean("is_free_gift_savings_enabled");
    }

    public boolean isGiftCardBannerEnabled() {
        return flags.optBoolean("is_gift_card_banner_enabled");
    }

    public boolean isGiftCardPromoCodeEnabled() {
        return flags.optBoolean("is_gift_card_promo_code_enabled");
    }

    public boolean isLastNameOptional() {
        return flags.optBoolean("is_last_name_optional");
    }

    public boolean isNewLayout() {
        // Reads "is_new_layout", a different key from isNewLayoutEnabled's
        // "is_new_layout_enabled", so the two can disagree.
        return flags.optBoolean("is_new_layout");
    }

    public boolean isNewLayoutEnabled() {
        return flags.optBoolean("is_new_layout_enabled");
    }

    public boolean isOfflineCashEnabled() {
        return flags.optBoolean("is_offline_cash_enabled");
    }

    public boolean isPayInFourEnabled() {
        return flags.optBoolean("is_pay_in_four_enabled");
    }

    /**
     * A separate key from isPayInFourEnabled; each stays false on its own unless the server sends
     * it.
     */
    public boolean isInstallmentsEnabled() {
        return flags.optBoolean("is_installments_enabled");
    }

    public boolean isPickupEnabled() {
        return flags.optBoolean("is_pickup_enabled");
    }

    public boolean isStrikethroughEnabled() {
        return flags.optBoolean("is_strikethrough_enabled");
    }

    public boolean isTabbedFeedEnabled() {
        return flags.optBoolean("is_tabbed_feed_enabled");
    }

    public boolean isToolbarExpandOnBackToTopEnabled() {
        return flags.optBoolean("is_toolbar_expand_on_back_to_top_enabled");
    }

    public boolean isVatLegalEnabled() {
        return flags.optBoolean("is_vat_legal_enabled");
    }

    public boolean shouldDedupe() {
        return flags.optBoolean("should_dedupe");
    }

    public boolean shouldHideTermsPolicy() {
        return flags.optBoolean("should_hide_terms_policy");
    }

    public boolean shouldShowDiscountBanner() {
        return flags.optBoolean("should_show_discount_banner");
    }

    public boolean shouldShowListPrice() {
        return flags.optBoolean("should_show_list_price");
    }

    public boolean shouldShowOriginalPrice() {
        return flags.optBoolean("should_show_original_price");
    }

    public boolean shouldShowReviewsSnippet() {
        return flags.optBoolean("should_show_reviews_snippet");
    }

    public boolean shouldSuperscriptPrice() {
        return flags.optBoolean("should_superscript_price");
    }

    public boolean shouldUseNewAuth() {
        return flags.optBoolean("should_use_new_auth");
    }

    /**
     * The card gateway settings the server sends; Google Pay tokenizes cards for this key.
     */
    public StripeConfig getStripeConfig() {
        // A null json gives a StripeConfig whose key is null instead of throwing here.
        return new StripeConfig(json != null ? json.optJSONObject("stripe_config") : null);
    }

    /**
     * Holds only the key read at construction; a later apply does not change an instance already
     * handed out.
     */
    public static class StripeConfig {
        private final String publishableKey;

        StripeConfig(JSONObject json) {
            // The null fallback makes a missing key come back as null rather than "".
            publishableKey = json != null ? json.optString("publishable_key", null) : null;
        }

        public String getPublishableKey() {
            return publishableKey;
        }
    }
}
