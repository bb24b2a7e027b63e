/*
 * Handles presses on the confirm-close dialog and logs a click event for each. Id 2 (leave)
 * finishes the activity. Id 1 (stay) can send the selected gift back into the add-to-cart step, if
 * the callback asked for that.
 */
package com.dorrenia.wish.activity.signup.mysterybox;

import android.os.Bundle;

import com.dorrenia.wish.analytics.EventTracker.EventName;
import com.dorrenia.wish.dialog.BaseDialogFragment;

class ConfirmCloseModalListener implements BaseDialogFragment.DialogListener {
    final ConfirmCloseModalCallback callback;
    final MysteryBoxActivity activity;

    ConfirmCloseModalListener(ConfirmCloseModalCallback callback, MysteryBoxActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onDismissed(BaseDialogFragment dialogFragment) {}

    @Override
    public void onResult(BaseDialogFragment dialogFragment, int buttonId, Bundle params) {
        if (buttonId == 2) {
            // Returning users get the extra returning-user event, and the general event below is
            // logged as well.
            if (activity.isStartedForReturningUser()) {
                EventName.CLICK_MYSTERY_BOX_CONFIRM_CLOSE_MODAL_LEAVE_RETURN_USER.log();
            }
            EventName.CLICK_MYSTERY_BOX_CONFIRM_CLOSE_MODAL_LEAVE.log();
            activity.finish();
        } else if (buttonId == 1) {
            if (activity.isStartedForReturningUser()) {
                EventName.CLICK_MYSTERY_BOX_CONFIRM_CLOSE_MODAL_STAY_RETURN_USER.log();
            }
            EventName.CLICK_MYSTERY_BOX_CONFIRM_CLOSE_MODAL_STAY.log();

            // On the onNoThanksClicked path this is false, so stay just closes the dialog and
            // leaves the page as it was.
            if (callback.resumeOnStay) {
                callback.fragment.onProductReady(callback.fragment.selectedGift);
            }
        }
    }
}
