/*
 * Delivers the result stored in a DeferredActivityResultTask to that task's listener, along with
 * the activity the presenter's withActivity supplied.
 */
package com.dorrenia.wish.auth;

class DeferredActivityResultRunnable implements BaseWishFragment.WishCallback {
    final DeferredActivityResultTask task;

    DeferredActivityResultRunnable(DeferredActivityResultTask task) {
        this.task = task;
    }

    @Override
    public void onReady(BaseActivity baseActivity) {
        this.task.listener.onActivityResult(baseActivity, this.task.requestCode, this.task.resultCode, this.task.data);
    }
}
