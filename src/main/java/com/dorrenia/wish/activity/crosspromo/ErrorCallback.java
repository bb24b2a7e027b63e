/*
 * Receives a failed cross-promo click log and, through the presenter's runWhenReady, runs a
 * ShowErrorAction that reads this callback's presenter and app; the error message itself is not
 * used.
 */
package com.dorrenia.wish.activity.crosspromo;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.model.CrossPromoItem;

class ErrorCallback implements BaseApiService.ValueListener {
    final CrossPromoPresenter presenter;
    final CrossPromoItem app;

    ErrorCallback(CrossPromoPresenter presenter, CrossPromoItem app) {
        this.presenter = presenter;
        this.app = app;
    }

    @Override
    public void onValue(String errorMessage) {
        presenter.runWhenReady(new ShowErrorAction(this));
    }
}
