/*
 * One shared FacebookManager holds a lazily created FacebookLogin whose events logger every
 * tracking method uses, so nothing is logged until getLoginSession has run and that session has a
 * logger. notifyLogin, trackPurchase and setWishlistItems each fetch the logger, return early when
 * it is null, then fill a Bundle with Facebook app-event parameters. RefreshTask renews the access
 * token off the main thread.
 */
package com.dorrenia.wish.shoppingparty.facebook;

import android.os.AsyncTask;
import android.os.Bundle;

import com.dorrenia.home.R;
import com.dorrenia.wish.api.service.LoginApi;
import com.dorrenia.wish.api.service.commerce.LoginRequest;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.login.facebook.FacebookLogin;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;

/**
 * The app's one Facebook session: the login flow, the app-events logger that a login creates, and
 * the events the shop reports to Facebook (registration, purchases, wishlists).
 */
public class FacebookManager {
    private static final FacebookManager instance = new FacebookManager();

    private FacebookLogin loginSession;

    private FacebookManager() {
    }

    public static FacebookManager getInstance() {
        return instance;
    }

    public static String getAppId() {
        return WishApplication.getInstance().getString(R.string.facebook_app_id);
    }

    /**
     * synchronized so that two threads asking at once still share one FacebookLogin.
     */
    public synchronized FacebookLogin getLoginSession() {
        if (loginSession == null) {
            loginSession = new FacebookLogin();
        }
        return loginSession;
    }

    /**
     * The app-events logger of the current Facebook login; null while nobody has logged in with
     * Facebook, so events are then skipped.
     */
    public AppEventsLogger getLogger() {
        // Never creates the session, so it reads whatever getLoginSession last set.
        return loginSession == null ? null : loginSession.getEventsLogger();
    }

    public LoginManager getLoginManager() {
        return LoginManager.getInstance();
    }

    public void notifyLogin(boolean isNewUser, LoginRequest.RequestLoginContext context, LoginApi.ApiLoginMode loginMode) {
        AppEventsLogger logger = getLogger();
        // Only new users count as a completed registration; returning logins log nothing.
        if (logger == null || !isNewUser) {
            return;
        }
        Bundle params = new Bundle();
        // String.valueOf turns a null mode into the text null instead of failing.
        params.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, String.valueOf(loginMode));
        logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, params);
    }

    public void trackPurchase(String transactionId, double amount, String currencyCode, List<String> productIds) {
        AppEventsLogger logger = getLogger();
        // Currency.getInstance would fail on a null code, so a null currency skips the event; an
        // unknown code still throws IllegalArgumentException.
        if (logger == null || currencyCode == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, transactionId);
        if (productIds != null) {
            // Ids are joined with commas, so a and b become a,b; a null list leaves the content id
            // out.
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, String.join(",", productIds));
        }
        // BigDecimal.valueOf uses the double's shortest string form, so 19.99 stays 19.99 rather
        // than its binary expansion.
        logger.logPurchase(BigDecimal.valueOf(amount), Currency.getInstance(currencyCode), params);
    }

    /**
     * Reports the first page of a wishlist that was viewed.
     */
    public void setWishlistItems(List<?> products, String wishlistId) {
        AppEventsLogger logger = getLogger();
        if (logger == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, wishlistId);
        // products must not be null, and only its size is reported.
        params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, products.size());
        logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, params);
    }

    /**
     * Renews the saved Facebook access token when the app comes to the front.
     */
    public static class RefreshTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // Checking isInitialized first keeps AccessToken from being used before the SDK is set
            // up; with no current token there is nothing to renew.
            if (FacebookSdk.isInitialized() && AccessToken.getCurrentAccessToken() != null) {
                // The refresh is itself asynchronous, so this task returns before the token is
                // renewed.
                AccessToken.refreshCurrentAccessTokenAsync();
            }
            return null;
        }
    }
}
