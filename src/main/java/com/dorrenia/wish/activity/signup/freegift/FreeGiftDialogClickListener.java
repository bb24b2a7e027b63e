/*
 * Handles the result of the abandonment dialog. The event logged depends on the button id chosen,
 * and the secondary button also calls the fragment's onContentCreated.
 */
package com.dorrenia.wish.activity.signup.freegift;

import android.os.Bundle;

import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.dialog.BaseDialogFragment;

class FreeGiftDialogClickListener implements BaseDialogFragment.DialogListener {
    final FreeGiftDialogCallback callback;
    final FreeGiftBaseFragment fragment;

    FreeGiftDialogClickListener(FreeGiftDialogCallback callback,
                                FreeGiftBaseFragment fragment) {
        this.callback = callback;
        this.fragment = fragment;
    }

    @Override
    public void onResult(BaseDialogFragment dialog, int which, Bundle data) {
        // 0 is the primary button, 1 the secondary one
        switch (which) {
            case 0:
                EventTracker.logEvent(callback.primaryEvent);
                break;
            // Any other value of which matches no case, so nothing is logged.
            case 1:
                EventTracker.logEvent(callback.secondaryEvent);
                this.fragment.onContentCreated();
                break;
        }
    }

    @Override
    public void onDismissed(BaseDialogFragment dialog) { }
}
