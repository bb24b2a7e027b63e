/*
 * Handles the outcome of the make-public dialog. Only the confirm button changes anything: it asks
 * the host to flip the album's privacy at the stored row position.
 */
package com.dorrenia.wish.activity.profile;

import android.os.Bundle;

import com.dorrenia.wish.dialog.BaseDialogFragment;

class PromptResultListener implements BaseDialogFragment.DialogListener {
    final MakePublicPrompt prompt;

    PromptResultListener(MakePublicPrompt makePublicPrompt) {
        this.prompt = makePublicPrompt;
    }

    @Override
    public void onDismissed(BaseDialogFragment baseDialogFragment) {
    }

    @Override
    public void onResult(BaseDialogFragment baseDialogFragment, int i, Bundle bundle) {
        // Id 1 is the make-public button; the cancel button (id 2) falls through with no effect.
        if (i == 1) {
            this.prompt.adapter.host.updateWishlistPrivacy(this.prompt.position, this.prompt.item.getId(), !this.prompt.item.isPrivate());
        }
    }
}
