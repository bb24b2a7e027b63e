/*
 * Dialog listener for the commerce cash prompt that re-sends the held currency code when the
 * accept button is chosen.
 */
package com.dorrenia.wish.activity.settings.changecurrency;

import android.os.Bundle;

import com.dorrenia.wish.dialog.BaseDialogFragment;

class CommerceCashPromptCallback implements BaseDialogFragment.DialogListener {
    final CommerceCashPrompt prompt;

    CommerceCashPromptCallback(CommerceCashPrompt prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onResult(BaseDialogFragment baseDialogFragment, int choiceId, Bundle bundle) {
        // Button 3 is the accept button of the prompt
        if (choiceId == 3) {
            // Passes false for checkCommerceCash; decline (id 4) and dismissal do nothing.
            this.prompt.fragment.saveCurrency(this.prompt.currencyCode, false);
        }
    }

    @Override
    public void onDismissed(BaseDialogFragment baseDialogFragment) {
    }
}
