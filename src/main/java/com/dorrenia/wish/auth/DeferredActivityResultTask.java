/*
 * Holds an activity result as a Runnable. Running it asks the presenter's withActivity to deliver
 * the result through DeferredActivityResultRunnable, so the result is dropped if no activity is
 * attached at run time.
 */
package com.dorrenia.wish.auth;

import android.content.Intent;

class DeferredActivityResultTask implements Runnable {
    final MainPresenter presenter;
    final BaseActivity.ActivityResultListener listener;
    final int requestCode;
    final int resultCode;
    final Intent data;

    DeferredActivityResultTask(MainPresenter presenter, BaseActivity.ActivityResultListener listener, int requestCode, int resultCode, Intent data) {
        this.presenter = presenter;
        this.listener = listener;
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public void run() {
        this.presenter.withActivity(new DeferredActivityResultRunnable(this));
    }
}
