package com.dorrenia.wish.auth;

/**
 * Shows the daily login popup from the task's popup data.
 */
class DeferredLoadRunnable implements Runnable, BaseWishFragment.WishCallback {
    final DeferredLoadTask task;

    /**
     * The presenter is ready (runWhenReady): the popup is shown now.
     */
    @Override
    public void onReady(BaseActivity activity) {
        run();
    }

    @Override
    public void run() {
        this.task.presenter.showDailyLoginBonus(this.task.popupData.getDailyLoginBonusInfo());
    }

    DeferredLoadRunnable(DeferredLoadTask task) {
        this.task = task;
    }
}
