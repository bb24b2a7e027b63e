/*
 * A base class for a free-gift picker dialog that a presenter drives. Subclasses display the
 * options they are given. A successful claim closes the dialog; a failure is shown through the
 * host activity.
 */
package com.dorrenia.wish.dialog.promotion.freegift;

import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.data.model.FreeGiftOptions;
import com.dorrenia.wish.dialog.BaseDialogFragment;

/**
 * A dialog in which the user picks free gifts; the presenter reports the claim to it
 * (MainPresenter.claimFreeGifts). A successful claim closes it, a failed one shows the message.
 */
public abstract class FreeGiftPickerFragment<A extends BaseActivity> extends BaseDialogFragment<A> {
    /**
     * Shows the gifts the user may pick from (MainPresenter.loadFreeGiftOptions).
     */
    public abstract void onOptionsLoaded(FreeGiftOptions options);

    public void onClaimSuccess() {
        dismissDialog();
    }

    public void onRequestFailed(String message) {
        // The activity is null once the fragment is detached, and the message is then dropped.
        A activity = getWishActivity();
        if (activity != null) {
            activity.showErrorMessage(message);
        }
    }
}
