/*
 * Shows a non-cancelable dialog inviting the user to switch to Google Pay for a flat discount,
 * once the cart activity and main cart fragment are ready. Button ids 0 (continue) and 1 (not now)
 * match the cases GooglePaySwitchResultListener switches on, so any renumbering here must be
 * mirrored there. An impression event is logged right before the dialog is shown.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.model.FlatDiscountSpec;
import com.dorrenia.wish.dialog.multibutton.ButtonSpec;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

import java.util.ArrayList;

class GooglePaySwitchDialogCallback implements BaseWishFragment.MainContentCallback<CartActivity, CartFragment> {
    final CartServiceFragment fragment;
    final FlatDiscountSpec flatDiscount;

    GooglePaySwitchDialogCallback(CartServiceFragment cartServiceFragment, FlatDiscountSpec flatDiscountSpec) {
        this.fragment = cartServiceFragment;
        this.flatDiscount = flatDiscountSpec;
    }

    @Override
    public void onMainContentReady(CartActivity cartActivity, CartFragment cartFragment) {
        String dialogTitle;
        String dialogMessage;
        // The continue button is the filled primary button and the not-now button is text-only, so
        // continue is the visually preferred choice.
        ButtonSpec continueButtonSpec = new ButtonSpec(0, this.fragment.getString(R.string.continue_with_google_pay), R.color.white, R.drawable.main_button_selector, ButtonSpec.ButtonIconType.DRAWABLE, ButtonSpec.ButtonStyle.DEFAULT);
        ButtonSpec notNowButtonSpec = new ButtonSpec(1, cartFragment.getString(R.string.not_now), R.color.main_primary, 0, ButtonSpec.ButtonIconType.NONE, ButtonSpec.ButtonStyle.TEXT_ONLY);
        ArrayList<ButtonSpec> buttonSpecs = new ArrayList<>();
        buttonSpecs.add(continueButtonSpec);
        buttonSpecs.add(notNowButtonSpec);
        dialogTitle = this.fragment.getString(R.string.switch_to_google_pay_title);
        // The localized discount amount and minimum purchase are passed as the first and second
        // format arguments of the description string.
        dialogMessage = this.fragment.getString(R.string.switch_to_google_pay_description, this.flatDiscount.getDiscountAmountLocalized(), this.flatDiscount.getMinimumPurchaseLocalized());
        DialogFactory.Builder dialogBuilder = new DialogFactory.Builder<>();
        dialogBuilder.setTitle(dialogTitle);
        dialogBuilder.setMessage(dialogMessage);
        dialogBuilder.setButtons(buttonSpecs);
        // Marked not cancelable while the cancel button is still enabled;
        // GooglePaySwitchResultListener does nothing on dismissal.
        dialogBuilder.setCancelable(false);
        dialogBuilder.enableCancelButton();
        EventTracker.EventName.IMPRESSION_FLAT_DISCOUNT_SWITCH_TO_GOOGLE_PAY_DIALOG.log();
        cartActivity.showDialog(dialogBuilder.build(), new GooglePaySwitchResultListener(this));
    }
}
