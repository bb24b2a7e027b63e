/*
 * Builds and shows a multi-button dialog with one button per payment mode once the cart activity
 * is ready. paymentModes and labels are parallel lists read at the same index, so labels must have
 * at least as many entries as paymentModes. Each button's id is its position in the mode list.
 * BillingRedirectResultListener uses that id to look the chosen mode back up. An impression event
 * is logged just before the dialog is shown.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.dialog.multibutton.ButtonSpec;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

import java.util.ArrayList;

class BillingRedirectDialogCallback implements BaseWishFragment.WishCallback<CartActivity> {
    final CartServiceFragment fragment;
    /**
     * Raw list of Cart.PaymentMode values; each element is cast when it is read.
     */
    final ArrayList paymentModes;
    final ArrayList labels;
    final String title;
    final String message;

    BillingRedirectDialogCallback(CartServiceFragment fragment, ArrayList paymentModes, ArrayList labels, String title, String message) {
        this.fragment = fragment;
        this.paymentModes = paymentModes;
        this.labels = labels;
        this.title = title;
        this.message = message;
    }

    @Override
    public void onReady(CartActivity cartActivity) {
        ArrayList<ButtonSpec> buttons = new ArrayList<>();
        DialogFactory dialog = null;
        ArrayList dialogModes = new ArrayList<>();
        // Example: with modes [A, B] the button ids are 0 and 1, because dialogModes.size() equals
        // i before each add.
        for (int i = 0; i < this.paymentModes.size(); i++) {
            Cart.PaymentMode paymentMode = (Cart.PaymentMode) this.paymentModes.get(i);
            // Only the first mode gets the filled, drawable-backed button; every later mode gets a
            // text-only button.
            if (i == 0) {
                buttons.add(new ButtonSpec(dialogModes.size(), (String) this.labels.get(i), R.color.white, R.drawable.secondary_button_selector, ButtonSpec.ButtonIconType.DRAWABLE, ButtonSpec.ButtonStyle.DEFAULT));
            } else {
                buttons.add(new ButtonSpec(dialogModes.size(), (String) this.labels.get(i), R.color.secondary, 0, ButtonSpec.ButtonIconType.NONE, ButtonSpec.ButtonStyle.TEXT_ONLY));
            }
            dialogModes.add(paymentMode);
        }
        // With exactly one mode, a cancel button is appended whose id equals the mode count (1),
        // the value the result listener treats as close; with several modes no such button is
        // added.
        if (this.paymentModes.size() == 1) {
            buttons.add(new ButtonSpec(this.paymentModes.size(), cartActivity.getString(R.string.cancel), R.color.secondary, 0, ButtonSpec.ButtonIconType.NONE, ButtonSpec.ButtonStyle.TEXT_ONLY));
            DialogFactory.Builder dialogBuilder = new DialogFactory.Builder<>();
            dialogBuilder.setButtons(buttons);
            dialogBuilder.setTitle(this.title);
            dialogBuilder.setCancelable(true);
            dialogBuilder.enableCancelButton();
            dialogBuilder.setMessage(this.message);
            dialog = dialogBuilder.build();
        } else {
            DialogFactory.Builder dialogBuilder = new DialogFactory.Builder<>();
            dialogBuilder.setButtons(buttons);
            dialogBuilder.setTitle(this.title);
            dialogBuilder.setCancelable(true);
            dialogBuilder.setMessage(this.message);
            dialog = dialogBuilder.build();
        }
        EventTracker.logEvent(EventTracker.EventName.IMPRESSION_CART_REDIRECT_BILLING_DIALOG);
        cartActivity.showDialog(dialog, new BillingRedirectResultListener(this, dialogModes));
    }
}
