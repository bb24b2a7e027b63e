/*
 * When run, hands DeferredLoadRunnable to the presenter's runWhenReady, which then shows the daily
 * login bonus from the stored popup data.
 */
package com.dorrenia.wish.auth;

import com.dorrenia.wish.data.model.PopupInfo;

class DeferredLoadTask implements Runnable {
    final MainPresenter presenter;
    final PopupInfo popupData;

    DeferredLoadTask(MainPresenter presenter, PopupInfo popupData) {
        this.presenter = presenter;
        this.popupData = popupData;
    }

    @Override
    public void run() {
        this.presenter.runWhenReady(new DeferredLoadRunnable(this));
    }
}
