/*
 * Builds and shows the dialog that offers a switch to PayPal for a flat-discount promotion. Once
 * the cart's main content is ready, it assembles a primary continue button and a text-only decline
 * button, fills the description from the promo's localized discount and minimum purchase, logs an
 * impression event, and hands the dialog to the activity together with a
 * PayPalSwitchResultListener built from this callback.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.model.FlatDiscountSpec;
import com.dorrenia.wish.dialog.multibutton.ButtonSpec;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

import java.util.ArrayList;

class PayPalSwitchDialogCallback implements BaseWishFragment.MainContentCallback<CartActivity, CartFragment> {
    /**
     * Both fields stay package-visible; the result listener is given this whole object.
     */
    final CartServiceFragment cartServiceFragment;
    final FlatDiscountSpec promo;

    PayPalSwitchDialogCallback(CartServiceFragment cartServiceFragment, FlatDiscountSpec promo) {
        this.cartServiceFragment = cartServiceFragment;
        this.promo = promo;
    }

    @Override
    public void onMainContentReady(CartActivity activity, CartFragment fragment) {
        ButtonSpec positiveSpec = new ButtonSpec(
                0,
                cartServiceFragment.getString(R.string.continue_with_paypal),
                R.color.white,
                R.drawable.main_button_selector,
                ButtonSpec.ButtonIconType.DRAWABLE,
                ButtonSpec.ButtonStyle.DEFAULT);

        ButtonSpec negativeSpec = new ButtonSpec(
                1,
                fragment.getString(R.string.not_now),
                R.color.main_primary,
                0,
                ButtonSpec.ButtonIconType.NONE,
                ButtonSpec.ButtonStyle.TEXT_ONLY);

        ArrayList<ButtonSpec> buttons = new ArrayList<>();
        buttons.add(positiveSpec);
        buttons.add(negativeSpec);

        String title = cartServiceFragment.getString(R.string.switch_to_paypal_title);
        // The discount amount fills the first format argument and the minimum purchase the second,
        // so their order must match the placeholders in switch_to_paypal_description.
        String description = cartServiceFragment.getString(R.string.switch_to_paypal_description, promo.getDiscountAmountLocalized(), promo.getMinimumPurchaseLocalized());

        DialogFactory.Builder builder = new DialogFactory.Builder<>();

        builder.setTitle(title);
        builder.setSubtitle(description);
        builder.setButtons(buttons);
        // Cancelling is turned off and the X button hidden, leaving the two buttons as the visible
        // choices.
        builder.setCancelable(false);
        builder.hideXButton();

        // The impression is logged on every call, before the dialog is shown.
        EventTracker.EventName.IMPRESSION_FLAT_DISCOUNT_SWITCH_TO_PAYPAL_DIALOG.log();

        activity.showDialog(builder.build(), new PayPalSwitchResultListener(this));
    }
}
