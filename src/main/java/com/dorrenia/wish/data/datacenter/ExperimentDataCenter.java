/*
 * Keeps the user's experiment-to-bucket JSON as a persisted singleton and answers per-experiment
 * questions from it. Each feature check passes its fixed experiment key through getBucket and
 * isOn. A missing key, a JSON null and the bucket "control" all read as off.
 */
package com.dorrenia.wish.data.datacenter;

import org.json.JSONObject;

/**
 * The user's experiment buckets, by experiment name. An experiment is on in any bucket but
 * "control".
 */
public class ExperimentDataCenter extends DataCenter {

    private static ExperimentDataCenter instance;

    /**
     * Lazily creates the one instance; construction reads the saved buckets from preferences, so
     * the first call does that read.
     */
    public static synchronized ExperimentDataCenter getInstance() {
        if (instance == null) {
            instance = new ExperimentDataCenter();
        }
        return instance;
    }

    private JSONObject experiments;

    @Override
    protected void apply(JSONObject json) {
        // The base class always passes a non-null object here, so the other methods read it
        // without a null check.
        experiments = json;
    }

    /**
     * Every experiment the user is in, with its bucket.
     */
    public java.util.Map<String, String> getExperimentMapping() {
        java.util.Map<String, String> mapping = new java.util.HashMap<>();
        // Builds a fresh map on each call; optString turns non-string values into their text, so a
        // bucket sent as 2 maps to "2".
        for (java.util.Iterator<String> names = experiments != null ? experiments.keys() : java.util.Collections.<String>emptyIterator(); names.hasNext(); ) {
            String name = names.next();
            mapping.put(name, experiments.optString(name));
        }
        return mapping;
    }

    public boolean hasExperiments() {
        return experiments.length() > 0;
    }

    public String getBucket(String experiment) {
        // isNull is true both for a missing key and for a JSON null, and either one gives null
        // rather than text.
        return experiments.isNull(experiment) ? null : experiments.optString(experiment, null);
    }

    private boolean isOn(String experiment) {
        String bucket = getBucket(experiment);
        // The match is case-sensitive: "control" is off, and any other bucket, such as "test" or
        // "Control", is on.
        return bucket != null && !bucket.equals("control");
    }

    public boolean showDecimals() {
        return isOn("show_decimals");
    }

    public boolean showCurrency() {
        return isOn("show_currency");
    }

    public boolean isSea() {
        return isOn("is_sea");
    }

    public boolean shouldVibrateOnAddToCart() {
        return isOn("should_vibrate_on_add_to_cart");
    }

    public boolean shouldShowDailyLoginBonusPopup() {
        return isOn("should_show_daily_login_bonus_popup");
    }

    public boolean shouldReloginActiveUser() {
        return isOn("should_relogin_active_user");
    }

    public boolean shouldCloseAfterAddToCart() {
        return isOn("should_close_after_add_to_cart");
    }

    public boolean shouldAutoLoginOnLaunch() {
        return isOn("should_auto_login_on_launch");
    }

    public boolean isRedesignEnabled() {
        return isOn("is_redesign_enabled");
    }

    public boolean isInjectCidsEnabled() {
        return isOn("is_inject_cids_enabled");
    }

    public boolean isGlobalOnboardingV2() {
        return isOn("is_global_onboarding_v2");
    }

    public boolean isDeferredDeeplinkEnabled() {
        return isOn("is_deferred_deeplink_enabled");
    }

    public boolean isBuddyBuyPriceEnabled() {
        return isOn("is_buddy_buy_price_enabled");
    }

    public boolean isAddToCartLabelEnabled() {
        return isOn("is_add_to_cart_label_enabled");
    }

    public boolean shouldUseRedOrangeCheckoutButton() {
        return isOn("should_use_red_orange_checkout_button");
    }

    public boolean shouldUseUsdCurrency() {
        return isOn("should_use_usd_currency");
    }
}
