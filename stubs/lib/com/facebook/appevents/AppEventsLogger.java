/*
 * Stand-in for the Facebook SDK's AppEventsLogger (facebook-core): app events go to Facebook's
 * servers, which can't be reached, so they are dropped.
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import com.facebook.AccessToken;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger {
    private AppEventsLogger() {
    }

    /**
     * Arguments are ignored; the Facebook SDK logs events under this app id and token.
     */
    public static AppEventsLogger newLogger(Context context, String applicationId, AccessToken accessToken) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
    }
}
