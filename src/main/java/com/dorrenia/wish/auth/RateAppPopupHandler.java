/*
 * Shows the rate-app dialog once an activity is available, filled with the content's title,
 * message and rating options, and logs its impression first. A chosen option goes to
 * RateAppPopupListener, which also reads the popup data and presenter kept here. Closing the
 * dialog logs the close event.
 */
package com.dorrenia.wish.auth;

import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.data.model.RateAppPopupData;
import com.dorrenia.wish.ratingdialog.RateAppDialog;

class RateAppPopupHandler implements BaseWishFragment.WishCallback {
    /**
     * content supplies the texts and options; popupData supplies the event id and the apology the
     * listener uses.
     */
    final RateAppPopupData.Content content;
    final RateAppPopupData popupData;
    final MainPresenter presenter;

    RateAppPopupHandler(MainPresenter presenter, RateAppPopupData.Content content, RateAppPopupData rateAppPopupData) {
        this.presenter = presenter;
        this.content = content;
        this.popupData = rateAppPopupData;
    }

    @Override
    public void onReady(BaseActivity baseActivity) {
        EventTracker.EventName.IMPRESSION_RATE_APP_POPUP.log();
        RateAppDialog create = RateAppDialog.create(baseActivity);
        create.setTitle(this.content.getTitle());
        create.setDescription(this.content.getMessage());
        create.showOptions(this.content.getOptions(), new RateAppPopupListener(this, baseActivity));
        create.setCancelEvent(EventTracker.EventName.CLICK_RATE_APP_CLOSE);
        create.show();
    }
}
