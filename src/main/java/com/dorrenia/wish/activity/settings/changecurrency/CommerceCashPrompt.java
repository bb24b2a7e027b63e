/*
 * Deferred action that builds and shows the accept/decline dialog requested through
 * ChangeCurrencyFragment.showCommerceCashPrompt once the activity is ready. It holds the
 * presenter, the message text and the currency code. CommerceCashPromptCallback reads these
 * package-private fields when a button is chosen, so accepting re-sends the same code through
 * saveCurrency.
 */
package com.dorrenia.wish.activity.settings.changecurrency;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.dialog.multibutton.ButtonSpec;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

import java.util.ArrayList;

class CommerceCashPrompt implements BaseWishFragment.WishCallback<ChangeCurrencyActivity> {
    final String currencyCode;
    final ChangeCurrencyFragment fragment;
    final String message;

    CommerceCashPrompt(ChangeCurrencyFragment fragment, String message, String currencyCode) {
        this.fragment = fragment;
        this.message = message;
        this.currencyCode = currencyCode;
    }

    @Override
    public void onReady(ChangeCurrencyActivity baseActivity) {
        // Accept has id 3 and decline id 4; CommerceCashPromptCallback checks for 3, so the two
        // must stay in step.
        ButtonSpec acceptButton = new ButtonSpec(3, this.fragment.getString(R.string.change_currency_commerce_cash_accept), R.color.white, R.drawable.main_button_selector, ButtonSpec.ButtonIconType.DRAWABLE, ButtonSpec.ButtonStyle.DEFAULT);
        ButtonSpec declineButton = new ButtonSpec(4, this.fragment.getString(R.string.change_currency_commerce_cash_decline), R.color.main_primary, 0, ButtonSpec.ButtonIconType.NONE, ButtonSpec.ButtonStyle.TEXT_ONLY);
        ArrayList<ButtonSpec> buttons = new ArrayList<>();
        buttons.add(acceptButton);
        buttons.add(declineButton);
        DialogFactory.Builder builder = new DialogFactory.Builder<>();
        // The title is a format string filled with the app name; the message is the caller's text
        // exactly as given.
        builder.setTitle(this.fragment.getString(R.string.change_currency_commerce_cash_title, this.fragment.getString(R.string.app_name)));
        builder.setMessage(this.message);
        builder.hideXButton();
        builder.setButtons(buttons);
        DialogFactory buildDialog = builder.build();
        // An impression event is logged each time the prompt is shown, just before showDialog.
        EventTracker.logEvent(EventTracker.EventName.IMPRESSION_UPDATE_PROFILE_REDESIGN_SAVED_CHANGES_CONFIRMATION);
        baseActivity.showDialog(buildDialog, new CommerceCashPromptCallback(this));
    }
}
