/*
 * Holds the server's pop-up JSON and reads it lazily: getActions turns the actions array into
 * known ActionType values in the server's order, and each spec getter checks its own key and
 * builds that spec from the nested object, or returns null. Nothing is parsed ahead of time or
 * cached except the sweepstakes spec, which lives in a field that onSweepstakesAction can replace.
 * No getter consults the actions list, so pairing an action with its spec is left to the caller.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import com.dorrenia.wish.model.CouponInfo;
import com.dorrenia.wish.model.FeedBanner;
import com.dorrenia.wish.model.FreeGiftFeedPopupDialogSpec;
import com.dorrenia.wish.model.OverduePaymentSpec;
import com.dorrenia.wish.powerhour.splash.PowerHourSplashSpec;
import com.dorrenia.wish.model.ProductShareSpec;
import com.dorrenia.wish.model.RequestPostalCodePopupSpec;
import com.dorrenia.wish.model.ReturningFreeGiftPopupSpec;
import com.dorrenia.wish.model.ReturningMysteryBoxPopupSpec;
import com.dorrenia.wish.model.ShoppingPartyPopupSpec;
import com.dorrenia.wish.util.ApiResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * What the server asks the app to show after a login or on a screen: the actions, in order, and
 * the spec each of them needs.
 */
public class PopupInfo extends JsonModel {

    /**
     * Matched to the server's strings by name, ignoring case, so renaming a constant stops it from
     * matching and adding one makes that action name accepted; since the names differ, their order
     * doesn't change the result.
     */
    public enum ActionType {
        POPUP,
        DEEP_LINK,
        PROMOTION,
        UPDATE_APP,
        RATE_APP,
        INVITE_FRIEND,
        CLIPBOARD,
        UGC_FEEDBACK,
        DAILY_LOGIN_BONUS,
        INSTALLMENTS_OVERDUE_PAYMENT,
        WISH_STAR,
        COUNTDOWN_COUPON_CLAIMED,
        NOT_SHIPPABLE_POPUP,
        TERMS_OF_USE_UPDATE,
        VIDEO_POPUP,
        FIX_EMAIL,
        SHOW_MYSTERY_BOX_INTRO_POPUP,
        SHOW_MYSTERY_BOX,
        REQUEST_POSTAL_CODE,
        REQUEST_SHIPPING_ADDRESS,
        APPROVE_REFUND_APPEAL,
        RATE_APP_V2,
        SHOPPING_PARTY,
        FREE_GIFT_RETURNING_USER,
        MYSTERY_BOX_RETURNING_USER,
        SUBSCRIPTION_SPLASH,
        SWEEPSTAKES,
        BOTTOM_SHEET_POPUP,
        ENGAGEMENT_REWARD_SPLASH,
        POWER_HOUR,
        FREE_GIFT_FEED,
        PRODUCT_COMMISSION_POPUP
    }

    /**
     * Where a deep-link action leads.
     */
    public static class DeepLinkSpec {
        private final String url;

        /**
         * Expects a non-null object; getDeepLinkSpec always passes one.
         */
        DeepLinkSpec(JSONObject json) {
            // isNull is checked first so a JSON null url gives null rather than the text "null".
            url = json.isNull("url") ? null : json.optString("url", null);
        }

        public String getUrl() {
            return url;
        }
    }

    public PopupInfo(JSONObject json) {
        super(json);
    }

    protected PopupInfo(Parcel in) {
        super(in);
    }

    /**
     * The actions the server named that this app knows, in the server's order; null when it named
     * none.
     */
    public List<ActionType> getActions() {
        JSONArray array = json.optJSONArray("actions");
        // A missing or non-array actions key gives null, while an array with no known names gives
        // an empty list; callers can tell the two apart.
        if (array == null) {
            return null;
        }
        List<ActionType> actions = new ArrayList<>();
        // Each entry is compared with every constant: unknown names are dropped, duplicates are
        // kept and order follows the array, e.g. ["popup", "Deep_Link", "foo", "POPUP"] gives
        // [POPUP, DEEP_LINK, POPUP].
        for (int i = 0; i < array.length(); i++) {
            for (ActionType type : ActionType.values()) {
                // optString gives a non-string entry as its text, so a number such as 3 matches no
                // constant.
                if (type.name().equalsIgnoreCase(array.optString(i))) {
                    actions.add(type);
                }
            }
        }
        return actions;
    }

    public DeepLinkSpec getDeepLinkSpec() {
        // Never null: with no deep_link_spec it builds a spec over an empty object, whose url is
        // null.
        return new DeepLinkSpec(object("deep_link_spec") != null ? object("deep_link_spec") : new JSONObject());
    }

    public PopupSpec getPopupSpec() {
        // Like the getters below, it looks the key up twice and builds a new spec on every call,
        // so two calls give two different objects; null when the key is missing or not an object.
        return object("popup_spec") != null ? new PopupSpec(object("popup_spec")) : null;
    }

    public FeedBanner getFeedBanner() {
        return object("feed_banner") != null ? new FeedBanner(object("feed_banner")) : null;
    }

    public UpdateAppInfo getUpdateAppInfo() {
        return object("update_app_info") != null ? new UpdateAppInfo(object("update_app_info")) : null;
    }

    public TopRateAppInfo getRateAppInfo() {
        return object("rate_app_info") != null ? new TopRateAppInfo(object("rate_app_info")) : null;
    }

    public ClipboardPopupSpec getClipboardPopupSpec() {
        return object("clipboard_popup_spec") != null ? new ClipboardPopupSpec(object("clipboard_popup_spec")) : null;
    }

    public CouponInfo getCouponInfo() {
        return object("coupon_info") != null ? new CouponInfo(object("coupon_info")) : null;
    }

    public NotShippableSpec getNotShippableSpec() {
        return object("not_shippable_spec") != null ? new NotShippableSpec(object("not_shippable_spec")) : null;
    }

    public VideoPopupSpec getVideoPopupSpec() {
        return object("video_popup_spec") != null ? new VideoPopupSpec(object("video_popup_spec")) : null;
    }

    public FixEmailSpec getFixEmailSpec() {
        return object("fix_email_spec") != null ? new FixEmailSpec(object("fix_email_spec")) : null;
    }

    public MysteryBoxIntroPopupSpec getMysteryBoxIntroPopupSpec() {
        return object("mystery_box_intro_popup_spec") != null ? new MysteryBoxIntroPopupSpec(object("mystery_box_intro_popup_spec")) : null;
    }

    public RequestShippingAddressSpec getRequestShippingAddressSpec() {
        return object("request_shipping_address_spec") != null ? new RequestShippingAddressSpec(object("request_shipping_address_spec")) : null;
    }

    public AppealApprovedPopupSpec getAppealApprovedPopupSpec() {
        return object("appeal_approved_popup_spec") != null ? new AppealApprovedPopupSpec(object("appeal_approved_popup_spec")) : null;
    }

    /**
     * Reads rate_app_popup_info, a different key from the rate_app_info behind getRateAppInfo.
     */
    public RateAppPopupData getRateAppPopupInfo() {
        return object("rate_app_popup_info") != null ? new RateAppPopupData(object("rate_app_popup_info")) : null;
    }

    /**
     * Cache for the sweepstakes spec, kept outside the JSON; null until getSweepstakesMainSpec
     * parses it or onSweepstakesAction sets it.
     */
    private com.dorrenia.wish.model.SweepstakesMainSpec sweepstakesMainSpec;

    /**
     * The sweepstakes of the pop-up; the latest one once the user has acted on it.
     */
    public com.dorrenia.wish.model.SweepstakesMainSpec getSweepstakesMainSpec() {
        // Parses only while the field is null, so a spec stored by onSweepstakesAction wins over
        // the JSON; without a sweepstakes_main_spec object it stays null.
        if (sweepstakesMainSpec == null && object("sweepstakes_main_spec") != null) {
            sweepstakesMainSpec = ApiResponseParser.parseSweepstakesMainSpec(object("sweepstakes_main_spec"));
        }
        return sweepstakesMainSpec;
    }

    /**
     * Keeps the spec the sweepstakes splash answered with (a prize chosen, an entry made).
     */
    public void onSweepstakesAction(com.dorrenia.wish.model.SweepstakesMainSpec spec) {
        // Setting null clears the cache, so the next get parses the server's spec again.
        sweepstakesMainSpec = spec;
    }

    public com.dorrenia.wish.activity.subscription.SubscriptionSplashSpec getSubscriptionSplashSpec() {
        // Unlike the sweepstakes spec, the parsed result isn't kept; every call runs
        // ApiResponseParser again.
        return object("subscription_splash_spec") != null ? ApiResponseParser.parseSubscriptionSplashSpec(object("subscription_splash_spec")) : null;
    }

    public com.dorrenia.wish.engagementreward.splash.EngagementRewardSplashSpec getEngagementRewardSplashSpec() {
        return object("engagement_reward_splash_spec") != null
                ? ApiResponseParser.parseEngagementRewardSplashSpec(object("engagement_reward_splash_spec")) : null;
    }

    public DailyBonusInfo getDailyLoginBonusInfo() {
        return object("daily_login_bonus") != null ? new DailyBonusInfo(object("daily_login_bonus")) : null;
    }

    public com.dorrenia.wish.model.UgcInfo getUgcInfo() {
        return object("ugc_feedback") != null ? new com.dorrenia.wish.model.UgcInfo(object("ugc_feedback")) : null;
    }

    public BottomSheetData getBottomSheetSpec() {
        return object("bottom_sheet_spec") != null ? new BottomSheetData(object("bottom_sheet_spec")) : null;
    }

    public FreeGiftFeedPopupDialogSpec getFreeGiftFeedPopupDialogSpec() {
        // A missing key gives null without calling ApiResponseParser at all.
        return object("free_gift_feed_popup_dialog_spec") != null ? ApiResponseParser.parseFreeGiftFeedPopupDialogSpec(object("free_gift_feed_popup_dialog_spec")) : null;
    }

    public OverduePaymentSpec getOverduePaymentSpec() {
        return object("overdue_payment_spec") != null ? ApiResponseParser.parseOverduePaymentSpec(object("overdue_payment_spec")) : null;
    }

    public PowerHourSplashSpec getPowerHourSplashSpec() {
        return object("power_hour_splash_spec") != null ? ApiResponseParser.parsePowerHourSplashSpec(object("power_hour_splash_spec")) : null;
    }

    public ProductShareSpec getProductShareSpec() {
        return object("product_share_spec") != null ? ApiResponseParser.parseProductShareSpec(object("product_share_spec")) : null;
    }

    public RequestPostalCodePopupSpec getRequestPostalCodePopupSpec() {
        return object("request_postal_code_popup_spec") != null ? ApiResponseParser.parseRequestPostalCodePopupSpec(object("request_postal_code_popup_spec")) : null;
    }

    public ReturningFreeGiftPopupSpec getReturningFreeGiftPopupSpec() {
        return object("returning_free_gift_popup_spec") != null ? ApiResponseParser.parseReturningFreeGiftPopupSpec(object("returning_free_gift_popup_spec")) : null;
    }

    public ReturningMysteryBoxPopupSpec getReturningMysteryBoxPopupSpec() {
        return object("returning_mystery_box_popup_spec") != null ? ApiResponseParser.parseReturningMysteryBoxPopupSpec(object("returning_mystery_box_popup_spec")) : null;
    }

    public ShoppingPartyPopupSpec getShoppingPartyPopupSpec() {
        return object("shopping_party_popup_spec") != null ? ApiResponseParser.parseShoppingPartyPopupSpec(object("shopping_party_popup_spec")) : null;
    }

    /**
     * Rebuilds from the JSON text alone, so after a Parcel round trip the sweepstakes field is
     * empty and the next get parses the server's spec again, dropping any spec onSweepstakesAction
     * stored.
     */
    public static final Creator<PopupInfo> CREATOR = new Creator<PopupInfo>() {
        @Override
        public PopupInfo createFromParcel(Parcel in) {
            return new PopupInfo(in);
        }

        @Override
        public PopupInfo[] newArray(int size) {
            return new PopupInfo[size];
        }
    };
}
