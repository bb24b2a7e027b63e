/*
 * Holds an activity result (request code, result code and intent) as a Runnable. When it runs, it
 * delivers the result to the listener through DeferredActivityResultCallback, but only if the
 * presenter then has an activity.
 */
package com.dorrenia.wish.auth;

import android.content.Intent;

class DeferredActivityResult implements Runnable {
    final MainPresenter presenter;
    final BaseActivity.ActivityResultListener listener;
    final int requestCode;
    final int resultCode;
    final Intent data;

    DeferredActivityResult(MainPresenter presenter, BaseActivity.ActivityResultListener listener, int requestCode, int resultCode, Intent data) {
        this.presenter = presenter;
        this.listener = listener;
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public void run() {
        this.presenter.withActivity(new DeferredActivityResultCallback(this));
    }
}
