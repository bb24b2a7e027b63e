/*
 * First step of runSafely: once an activity is present, it hands a DeferredRunnable to that
 * activity's runOnMainThread.
 */
package com.dorrenia.wish.auth;

class DeferredCallback implements BaseWishFragment.WishCallback {
    final BaseWishFragment fragment;
    final BaseWishFragment.WishCallback callback;

    @Override
    public void onReady(BaseActivity baseActivity) {
        baseActivity.runOnMainThread(new DeferredRunnable(this));
    }

    DeferredCallback(BaseWishFragment fragment, BaseWishFragment.WishCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }
}
