package com.dorrenia.wish.auth;

/**
 * Shows the UGC feedback popup from the task's popup data.
 */
class DeferredRefreshRunnable implements Runnable, BaseWishFragment.WishCallback {
    final DeferredRefreshTask task;

    /**
     * The presenter is ready (runWhenReady): the popup is shown now.
     */
    @Override
    public void onReady(BaseActivity activity) {
        run();
    }

    @Override
    public void run() {
        this.task.presenter.showUgcFeedback(this.task.popupData.getUgcInfo());
    }

    DeferredRefreshRunnable(DeferredRefreshTask task) {
        this.task = task;
    }
}
