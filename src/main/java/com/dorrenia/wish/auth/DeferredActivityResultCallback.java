/*
 * Passes the result stored in its DeferredActivityResult to that object's listener, together with
 * the activity that withActivity supplies.
 */
package com.dorrenia.wish.auth;

class DeferredActivityResultCallback implements BaseWishFragment.WishCallback {
    final DeferredActivityResult deferred;

    @Override
    public void onReady(BaseActivity baseActivity) {
        this.deferred.listener.onActivityResult(baseActivity, this.deferred.requestCode, this.deferred.resultCode, this.deferred.data);
    }

    DeferredActivityResultCallback(DeferredActivityResult deferred) {
        this.deferred = deferred;
    }
}
