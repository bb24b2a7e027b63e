/*
 * Handles a rating picked in the rate-app dialog. It logs the rating under the popup's event id,
 * then opens the in-app review deep link or shows the apology, depending on the choice's action.
 */
package com.dorrenia.wish.auth;

import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.data.model.RatingChoice;
import com.dorrenia.wish.deeplink.DeepLink;
import com.dorrenia.wish.deeplink.DeepLinkNavigator;
import com.dorrenia.wish.ratingdialog.RateAppAdapter;

import java.util.HashMap;

class RateAppPopupListener implements RateAppAdapter.OptionListener {
    final BaseActivity activity;
    final RateAppPopupHandler handler;

    RateAppPopupListener(RateAppPopupHandler handler, BaseActivity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(RatingChoice ratingChoice) {
        HashMap<String, String> map = new HashMap<>();
        // The rating is sent as a decimal string under "rating"; for example, a rating of 4
        // becomes "4".
        map.put("rating", Integer.toString(ratingChoice.getRating()));
        EventTracker.logEventIdWithExtras(this.handler.popupData.getEventId(), map);
        // Any other action only logs the rating.
        if (ratingChoice.getAction() == RatingChoice.Action.SHOW_RATE_ON_APP_STORE_POPUP) {
            // The link is built with the app's own deep-link scheme and sent through
            // DeepLinkNavigator.
            DeepLinkNavigator.navigate(this.activity, new DeepLink(WishApplication.getDeepLinkScheme() + "://launch_in_app_review?src=popup"));
        } else if (ratingChoice.getAction() == RatingChoice.Action.SHOW_APOLOGY_POPUP) {
            this.handler.presenter.showRateAppApology(this.handler.popupData.getApology());
        }
    }
}
