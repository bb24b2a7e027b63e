/*
 * Receives completion of a cross-promo click log and schedules ShowAppAction through the
 * presenter's runWhenReady; that action reads the presenter and app fields held here.
 */
package com.dorrenia.wish.activity.crosspromo;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.model.CrossPromoItem;

class SuccessCallback implements BaseApiService.CompletionListener {
    final CrossPromoPresenter presenter;
    final CrossPromoItem app;

    SuccessCallback(CrossPromoPresenter presenter, CrossPromoItem app) {
        this.presenter = presenter;
        this.app = app;
    }

    @Override
    public void onComplete() {
        presenter.runWhenReady(new ShowAppAction(this));
    }
}
