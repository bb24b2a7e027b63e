package com.dorrenia.wish.auth;

/**
 * Shows the UGC feedback popup from the task's popup data.
 */
class DeferredRefreshRunnable implements Runnable {
    final DeferredRefreshTask task;

    @Override
    public void run() {
        this.task.presenter.showUgcFeedbackPopup(this.task.popupData.getUgcFeedbackPopup());
    }

    DeferredRefreshRunnable(DeferredRefreshTask task) {
        this.task = task;
    }
}
