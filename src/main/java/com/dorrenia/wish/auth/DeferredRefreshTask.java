/*
 * When run, hands DeferredRefreshRunnable to the presenter's runWhenReady, which then passes the
 * popup data's getUgcInfo() to showUgcFeedback.
 */
package com.dorrenia.wish.auth;

import com.dorrenia.wish.data.model.PopupInfo;

class DeferredRefreshTask implements Runnable {
    final MainPresenter presenter;
    final PopupInfo popupData;

    DeferredRefreshTask(MainPresenter presenter, PopupInfo popupData) {
        this.presenter = presenter;
        this.popupData = popupData;
    }

    @Override
    public void run() {
        this.presenter.runWhenReady(new DeferredRefreshRunnable(this));
    }
}
