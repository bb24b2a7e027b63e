/*
 * Tracks time spent in the web-based order history, separately from the review flow. Each time the
 * superclass handles a link itself, the current page address is checked, and the session timer
 * switches to the screen that address belongs to.
 */
package com.dorrenia.wish.activity.webview;

import com.dorrenia.wish.device.Screen;
import com.dorrenia.wish.device.SessionTimeLogger;
import com.dorrenia.wish.device.ScreenSessionProvider;

import java.util.List;

public class OrderHistoryWebViewFragment extends WebViewFragment implements ScreenSessionProvider {
    private boolean isTransactionUrl(String url) {
        // A URL ending in "/transaction", such as "/orders/5/transaction", counts as order
        // history, while any URL containing "/rating/" counts as the review flow.
        return (url != null) && (url.endsWith("/transaction"));
    }

    private boolean isRatingUrl(String url) {
        return (url != null) && (url.contains("/rating/"));
    }

    @Override
    protected boolean shouldOverrideUrlLoading(String url) {
        boolean shouldOverrideUrl = super.shouldOverrideUrlLoading(url);
        if (shouldOverrideUrl) {
            // The address checked is getCurrentUrl rather than the url argument. A switch happens
            // only when the target session is not already running, so repeated link handling on
            // the same screen keeps one session. The cast assumes the host activity implements
            // ScreenSessionProvider.
            if (isTransactionUrl(getCurrentUrl()) && !SessionTimeLogger.INSTANCE.hasSession(Screen.ORDER_HISTORY)) {
                SessionTimeLogger.INSTANCE.endSessions((ScreenSessionProvider) getWishActivity());
                SessionTimeLogger.INSTANCE.startSession(Screen.ORDER_HISTORY);
            } else if (isRatingUrl(getCurrentUrl()) && !SessionTimeLogger.INSTANCE.hasSession(Screen.REVIEW_FLOW)) {
                SessionTimeLogger.INSTANCE.endSessions((ScreenSessionProvider) getWishActivity());
                SessionTimeLogger.INSTANCE.startSession(Screen.REVIEW_FLOW);
            }
        }
        return shouldOverrideUrl;
    }

    @Override
    public Screen getCurrentScreenSessionId() {
        // Any address that is not a rating page, including a null one, reports ORDER_HISTORY.
        return isRatingUrl(getCurrentUrl()) ? Screen.REVIEW_FLOW : Screen.ORDER_HISTORY;
    }

    @Override
    public List<Screen> getScreenSessionIds() {
        return ScreenSessionProvider.super.getScreenSessionIds();
    }
}
