/*
 * Drives the payments screens of a signed-in app against the shop server, checking both what each
 * screen shows and which server calls were made, through server.callCount and server.store. A
 * single test method runs the whole sequence, so each step depends on the card list the step
 * before it left: four cards after the add, three after the first delete, two after the refused
 * one. rowOf finds a list row from its text. fillBillingAddress fills the address part of the
 * add-card form, so that only the card fields can hold up the save.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.activity.cart.billing.creditcardform.CreditCardFormCreditCardField;
import com.dorrenia.wish.activity.managepayments.AddEditPaymentsActivity;
import com.dorrenia.wish.activity.managepayments.ManagePaymentsActivity;
import com.dorrenia.wish.authentication.LoginCredential;
import com.dorrenia.wish.authentication.LoginCredentialStore;
import com.dorrenia.wish.authentication.LoginMode;
import com.dorrenia.wish.ui.view.FormSpinnerLayout;
import com.dorrenia.wish.ui.view.FormTextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

/**
 * In one sequence: the saved cards are listed; a card number that
 * fails the form's check, an expired date and a short CVV are flagged and nothing is sent; a
 * good card is tokenized with the card gateway's stand-in and saved; a card is deleted; another
 * is made the default way to pay.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentMethodsJobTest extends ShopServerJob {
    /**
     * The account whose saved cards the store is asked about; the same value is used to sign in.
     */
    private static final String EMAIL = "demo@shop.example";

    @Test
    public void listAddDeleteAndMakeDefault() throws Exception {
        // Saved before launch so that the cold start signs in by itself, which the wait below
        // checks as exactly one email-login call.
        LoginCredentialStore.saveCredential(new LoginCredential(LoginMode.EMAIL, EMAIL, "demo-pass"));
        AppDriver app = new AppDriver();
        app.launch();
        app.waitFor("the signed-in home screen", () -> app.shown() instanceof BrowseActivity
                && server.callCount("email-login") == 1 && server.callCount("user/status") > 0);

        // No screen of the app opens the list for deleting (the subscription screens open it to
        // pick a card): started as its fragment reads it, without extras.
        app.start(new Intent(app.shown(), ManagePaymentsActivity.class));
        app.waitFor("the saved cards", () -> app.showsText("Visa ending in 4242") && app.showsText("Mastercard ending in 4444")
                && app.showsText("Discover ending in 1117"));
        app.screenshot(new File("target/manage-payments.png"));

        AppDriver.click(root(app), app.shown().getString(R.string.add_new_card));
        app.waitFor("the add-card screen", () -> app.shown() instanceof AddEditPaymentsActivity);
        // The fields for both save attempts are looked up on this activity.
        Activity form = app.shown();

        // A number that fails the check digit, an expired date and a one-digit CVV: each field
        // is marked red, and the save sends nothing.
        CreditCardFormCreditCardField number = form.findViewById(R.id.payment_credit_card_number);
        // Differs from the accepted number further down only in its last digit; the field turns
        // red as soon as the text is set, before any settle.
        number.setText("4111111111111112");
        assertEquals(Color.RED, number.getEditText().getCurrentTextColor());
        app.settle();
        EditText expiry = form.findViewById(R.id.payment_expiry_date);
        EditText cvv = form.findViewById(R.id.payment_security_code);
        expiry.setText("0120");
        cvv.setText("1");
        // The address is filled with usable values so that a red field can only come from the
        // three card fields.
        fillBillingAddress(form);
        form.findViewById(R.id.add_edit_payments_save).performClick();
        app.settle();
        app.screenshot(new File("target/add-card.png"));
        for (EditText field : new EditText[]{number.getEditText(), expiry, cvv}) {
            assertEquals(Color.RED, field.getCurrentTextColor());
        }
        // Neither the gateway token nor the add call was made, so the form's own checks alone
        // stopped the save.
        assertEquals(0, server.callCount("payment/braintree/get-client-token"));
        assertEquals(0, server.callCount("billing-info/braintree/add-or-update"));

        number.setText("4111111111111111");
        expiry.setText("1230");
        cvv.setText("123");
        assertFalse(cvv.getCurrentTextColor() == Color.RED);
        form.findViewById(R.id.add_edit_payments_save).performClick();
        // The `|` does not short-circuit, so returnIfFinished runs on every poll; because `|`
        // binds tighter than `&&`, the condition reads (returned or list shown) and the new card's
        // text shown.
        app.waitFor("the list with the new card", () -> app.returnIfFinished() | app.shown() instanceof ManagePaymentsActivity
                && app.showsText("Visa ending in 1111"));
        assertEquals(1, server.store.braintreeCallCount("v1/payment_methods/credit_cards"));
        // The new card is appended after the three existing ones, and the next assert shows it
        // also becomes the default.
        assertEquals(Arrays.asList("4242", "4444", "1117", "1111"), server.store.savedCardEndings(EMAIL));
        assertEquals("1111", server.store.defaultCardEnding(EMAIL));

        // Delete the Mastercard: its row's delete, then the question's button.
        View row = rowOf(app, "Mastercard ending in 4444");
        row.findViewById(R.id.manage_payment_cell_delete).performClick();
        app.waitFor("the delete question", () -> AppDriver.dialogShows(app.shown().getString(R.string.delete_payment)));
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.shown().getString(R.string.delete_payment));
        app.waitFor("the deletion", () -> server.callCount("billing-info/delete-card") == 1);
        app.settle();
        assertFalse(app.showsText("Mastercard ending in 4444"));
        assertEquals(Arrays.asList("4242", "1117", "1111"), server.store.savedCardEndings(EMAIL));

        // A card deleted meanwhile on another device: the server refuses, the user reads why.
        server.store.forgetCard(EMAIL, "1117");
        rowOf(app, "Discover ending in 1117").findViewById(R.id.manage_payment_cell_delete).performClick();
        app.waitFor("the delete question", () -> AppDriver.dialogShows(app.shown().getString(R.string.delete_payment)));
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.shown().getString(R.string.delete_payment));
        app.waitFor("the server's refusal", () -> AppDriver.dialogShows("This card is no longer saved."));
        ShadowDialog.getLatestDialog().dismiss();
        // Both the card deleted earlier and the card forgotten above are gone, leaving the two the
        // store still holds.
        assertEquals(Arrays.asList("4242", "1111"), server.store.savedCardEndings(EMAIL));

        // The subscription screens open the list to choose the card paid with: pick the first
        // card and use it.
        Intent choose = new Intent().setClass(app.shown(), ManagePaymentsActivity.class);
        // With this extra the list opens for choosing a card instead of deleting one, and a button
        // to use the picked card appears.
        choose.putExtra("ExtraSelectPrimaryOption", true);
        Activity chooser = app.start(choose);
        app.waitFor("the cards to choose from", () -> app.showsText("Visa ending in 4242"));
        app.screenshot(new File("target/choose-payment.png"));
        AppDriver.click(root(app), "Visa ending in 4242");
        AppDriver.click(root(app), app.shown().getString(R.string.use_this_payment_method));
        // The chooser finishing shows the choice was sent; the call count and the store's default
        // then confirm which card it was.
        app.waitFor("the new default card", () -> chooser.isFinishing());
        assertEquals(1, server.callCount("billing-info/set-default-card"));
        assertEquals("4242", server.store.defaultCardEnding(EMAIL));
    }

    private static View root(AppDriver app) {
        return app.shown().getWindow().getDecorView();
    }

    /** The list row that holds the text. */
    private static View rowOf(AppDriver app, String text) {
        View view = AppDriver.findText(root(app), text);
        assertTrue("no " + text, view != null);
        // Climbs from the view holding the text through its parents to the first one that contains
        // a delete control, which is that card's row.
        while (view.findViewById(R.id.manage_payment_cell_delete) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    static void fillBillingAddress(Activity form) {
        text(form, R.id.shipping_address_form_first_name, "Dana");
        text(form, R.id.shipping_address_form_last_name, "Demo");
        text(form, R.id.shipping_address_form_street_address, "12 Harbor Road");
        text(form, R.id.shipping_address_form_city, "Portland");
        text(form, R.id.shipping_address_form_zip_postal, "97201");
        text(form, R.id.shipping_address_form_phone, "5035550100");
        FormSpinnerLayout states = form.findViewById(R.id.shipping_address_form_state_spinner);
        // The state comes from the spinner when it shows with more than one entry, taking position
        // 1; otherwise it is typed into the free-text state field.
        if (states.getVisibility() == View.VISIBLE && states.getSpinner().getCount() > 1) {
            states.getSpinner().setSelection(1);
        } else {
            text(form, R.id.shipping_address_form_state_text, "OR");
        }
    }

    /**
     * Each id names a FormTextInputLayout, and the value goes into its inner EditText.
     */
    private static void text(Activity form, int id, String value) {
        ((FormTextInputLayout) form.findViewById(id)).getEditText().setText(value);
    }
}
