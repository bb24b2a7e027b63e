package com.dorrenia.wish.auth;

/**
 * Shows the daily login popup from the task's popup data.
 */
class DeferredLoadRunnable implements Runnable {
    final DeferredLoadTask task;

    @Override
    public void run() {
        this.task.presenter.showDailyLoginPopup(this.task.popupData.getDailyLoginPopup());
    }

    DeferredLoadRunnable(DeferredLoadTask task) {
        this.task = task;
    }
}
