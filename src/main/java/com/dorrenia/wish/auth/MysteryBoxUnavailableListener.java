/*
 * Reacts to the unavailable dialog's button: any result reloads the activity's content when the
 * handler's shouldRefresh is set, whatever the result id. A dismissal does nothing.
 */
package com.dorrenia.wish.auth;

import android.os.Bundle;

import com.dorrenia.wish.dialog.BaseDialogFragment;

class MysteryBoxUnavailableListener implements BaseDialogFragment.DialogListener {
    final MysteryBoxUnavailableHandler handler;
    final BaseActivity activity;

    MysteryBoxUnavailableListener(MysteryBoxUnavailableHandler handler, BaseActivity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void onResult(BaseDialogFragment dialog, int i, Bundle bundle) {
        if (this.handler.shouldRefresh) {
            this.activity.handleReload();
        }
    }

    @Override
    public void onDismissed(BaseDialogFragment dialog) {
    }
}
