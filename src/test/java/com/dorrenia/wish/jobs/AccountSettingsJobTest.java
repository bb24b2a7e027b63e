/*
 * Walks one signed-in user through every account-settings screen against the test server in a
 * single test method. Each section reopens the settings list through openSettings, which starts
 * the More screen's app link and taps its settings row, so every step starts from the same screen
 * whatever the last one left open. After each change the test reads the server's stored record
 * (user, setting) rather than the screen, which proves the request reached the server. The steps
 * depend on their order: the email and password changed early are the ones the refused sign-in at
 * the end uses, after the account is deleted.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.link.DeepLinkActivity;
import com.dorrenia.wish.activity.login.createaccount.CreateAccountActivity;
import com.dorrenia.wish.activity.login.createaccount.CreateAccountFormView;
import com.dorrenia.wish.activity.login.signin.SignInActivity;
import com.dorrenia.wish.activity.settings.accountsettings.AccountSettingsActivity;
import com.dorrenia.wish.activity.settings.changeuseridentityfield.ChangeUserIdentityFieldActivity;
import com.dorrenia.wish.authentication.LoginCredential;
import com.dorrenia.wish.authentication.LoginCredentialStore;
import com.dorrenia.wish.authentication.LoginMode;
import com.dorrenia.wish.databinding.CreateAccountFormBinding;
import com.dorrenia.wish.ui.view.FormTextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

/**
 * In one sequence: each row of the account settings opens its screen and its change
 * is kept by the stand-in (a wrong password, a wrong current password and a malformed CPF are
 * refused); then the account is deactivated and a later login with it is refused. The settings
 * open from their row on the More screen, reached by its app link.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsJobTest extends ShopServerJob {
    @Test
    public void changeEachSettingThenDeactivate() {
        // The credential is saved before launch so that the launch reaches the feed without a
        // sign-in step, as the wait for the feed's products expects; the password step later
        // checks that this same store was rewritten.
        LoginCredentialStore.INSTANCE.saveCredential(
                new LoginCredential(LoginMode.EMAIL, "demo@shop.example", "demo-pass"));
        AppDriver app = new AppDriver();
        app.launch();
        app.waitFor("the feed's products", () -> app.showsProductImage("p-lamp"));

        // Email: a wrong password is refused under the form, then the new address is kept.
        openRow(app, "Change Email");
        // Both fields are found by their hint text, not by id, so the strings behind
        // R.string.new_email and R.string.current_password must stay the fields' hints.
        EditText email = edit(app, app.shown().getString(R.string.new_email));
        EditText password = edit(app, app.shown().getString(R.string.current_password));
        email.setText("dana@shop.example");
        password.setText("not-my-pass");
        AppDriver.click(root(app), app.shown().getString(R.string.change_email));
        app.waitFor("the refusal", () -> app.showsText("The password you entered is incorrect."));
        // The refused attempt must leave the stored email untouched, and this is read from the
        // server record, not from the form.
        assertEquals("demo@shop.example", user().get("email").getAsString());
        password.setText("demo-pass");
        AppDriver.click(root(app), app.shown().getString(R.string.change_email));
        // Either a dialog naming the new address or the stored email changing ends the wait; the
        // assertion after it requires the stored value in both cases.
        app.waitFor("the new email", () -> AppDriver.dialogShows("dana@shop.example")
                || "dana@shop.example".equals(user().get("email").getAsString()));
        assertEquals("dana@shop.example", user().get("email").getAsString());

        // Password: a wrong current password is refused; the new one is kept, and so is the
        // saved credential.
        openRow(app, "Change Password");
        // fillPassword types the same value into the new and confirm fields, so only the
        // current-password check can refuse this attempt.
        fillPassword(app, "wrong-pass", "new-pass-1");
        app.waitFor("the refusal", () -> app.showsText("Your current password is incorrect."));
        assertEquals("demo-pass", user().get("password").getAsString());
        fillPassword(app, "demo-pass", "new-pass-1");
        app.waitFor("the new password", () -> "new-pass-1".equals(user().get("password").getAsString()));
        // The app's own credential store must hold the new password as well, not only the server's
        // record; the final sign-in depends on neither, but this check does.
        app.waitFor("the saved credential", () -> "new-pass-1".equals(LoginCredentialStore.INSTANCE.getSavedCredential().getCredential()));

        // Phone number: the reset key the stand-in made is shown (the account has no phone yet).
        openRow(app, "Change Phone Number");
        AppDriver.click(root(app), app.shown().getString(R.string.get_reset_key));
        app.waitFor("the answer", () -> AppDriver.dialogShows("There is no phone number on your account."));
        ShadowDialog.getLatestDialog().dismiss();

        // CPF: the spec's label; a malformed number is refused, a good one kept.
        openRow(app, "CPF Number");
        assertTrue(app.shown() instanceof ChangeUserIdentityFieldActivity);
        app.waitFor("the CPF spec", () -> app.showsText("Needed for customs in Brazil."));
        // The first FormTextInputLayout under the window is taken as the CPF field, since the
        // field is looked up by type rather than by id.
        FormTextInputLayout cpf = (FormTextInputLayout) AppDriver.find(root(app), v -> v instanceof FormTextInputLayout);
        // Three digits fall short of the eleven the refusal asks for, so saving must show that
        // refusal dialog.
        cpf.getEditText().setText("123");
        AppDriver.click(root(app), app.shown().getString(R.string.save));
        app.waitFor("the refusal", () -> AppDriver.dialogShows("Please enter the 11 digits of your CPF."));
        ShadowDialog.getLatestDialog().dismiss();
        // The punctuated form is accepted and stored exactly as typed, dots and dash included, as
        // the assertion below checks.
        cpf.getEditText().setText("529.982.247-25");
        AppDriver.click(root(app), app.shown().getString(R.string.save));
        // Waits for the key to exist before reading it: the account had no identity_number before
        // this step, and Gson's get returns null for a missing member.
        app.waitFor("the CPF kept", () -> user().has("identity_number"));
        assertEquals("529.982.247-25", user().get("identity_number").getAsString());
        app.waitFor("the success", () -> AppDriver.dialogShows("Your CPF was saved."));
        ShadowDialog.getLatestDialog().dismiss();

        // Currency: Euro is picked from the list and saved.
        openRow(app, "Currency");
        app.waitFor("the current currency", () -> app.showsText("US Dollar"));
        // The current currency's text is also the control that opens the list of currencies.
        AppDriver.click(root(app), "US Dollar");
        app.waitFor("the currency list", () -> AppDriver.dialogShows("Euro"));
        // The click targets the dialog's own window, because the currency list is not in the
        // activity's view tree.
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Euro");
        app.waitFor("the pick", () -> app.showsText("Euro"));
        app.shown().findViewById(R.id.change_currency_save_button).performClick();
        // The user picked the name Euro, but the server stores the code EUR.
        app.waitFor("the currency kept", () -> "EUR".equals(user().get("currency_code").getAsString()));

        // Country: Canada is picked and kept.
        openRow(app, app.shown().getString(R.string.country_or_region));
        app.waitFor("the countries", () -> AppDriver.find(root(app), v -> v instanceof android.widget.ListView) != null);
        android.widget.ListView countries = (android.widget.ListView) AppDriver.find(root(app), v -> v instanceof android.widget.ListView);
        int canada = indexOf(countries, "Canada");
        // indexOf gives the adapter position, which is passed as both position and id to simulate
        // a tap on Canada's row.
        countries.performItemClick(null, canada, canada);
        app.waitFor("the country kept", () -> "CA".equals(user().get("country_code").getAsString()));

        // Notifications: promotions by push are switched on; orders stay on, as shown and kept.
        openRow(app, "Notifications");
        app.waitFor("the preferences", () -> app.showsText("Promotions"));
        toggleInRow(app, "Promotions");
        // Index 1 of the Promotions value array must turn true after the toggle.
        app.waitFor("the preference kept", () -> setting("grouped_preferences", "name", "Promotions")
                .getAsJsonArray("value").get(1).getAsBoolean());
        // Exactly one update request: flipping one switch must not send further updates, for
        // instance one for Orders.
        assertEquals(1, server.callCount("mobile/grouped-preferences/update"));
        // Orders must still show checked on screen and stay true in the stored preference, so the
        // Promotions update did not reset another group.
        assertTrue(switchInRow(app, "Orders").isChecked());
        assertTrue(setting("grouped_preferences", "name", "Orders").getAsJsonArray("value").get(1).getAsBoolean());

        // Data control: sharing with partners is switched on.
        openRow(app, "Data Control");
        app.waitFor("the data settings", () -> app.showsText("Share data with partners"));
        toggleInRow(app, "Share data with partners");
        app.waitFor("the data setting kept", () -> setting("data_control", "title", "Share data with partners")
                .get("is_enabled").getAsBoolean());

        // Feed settings: the discount percent is switched on; the row the user can't change is not listed.
        openRow(app, "Feed Settings");
        app.waitFor("the feed settings", () -> app.showsText("Show discount percent"));
        assertFalse(app.showsText("Prices with tax"));
        toggleInRow(app, "Show discount percent");
        app.waitFor("the feed setting kept", () -> setting("feed_settings", "name", "Show discount percent")
                .get("value").getAsBoolean());

        // Deactivation: two questions, then account/delete; back to the create-account screen.
        openSettings(app);
        android.widget.ListView rows = app.shown().findViewById(R.id.account_settings_fragment_listview);
        // The deactivate row is the list's last and may be off screen; selecting it makes the
        // ListView lay that row out so its text can be found and clicked.
        rows.setSelection(rows.getCount() - 1);
        app.waitFor("the last row", () -> app.showsText(app.shown().getString(R.string.deactivate_account)));
        AppDriver.click(root(app), app.shown().getString(R.string.deactivate_account));
        app.waitFor("the first question", () -> AppDriver.dialogShows(app.shown().getString(R.string.are_you_sure)));
        // Both questions are answered in the dialog's window; the delete call count is checked
        // only after the second.
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.shown().getString(R.string.yes));
        app.waitFor("the second question", () -> AppDriver.dialogShows(app.shown().getString(R.string.are_you_really_sure)));
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.shown().getString(R.string.yes));
        app.waitFor("the create-account screen", () -> app.shown().getClass() == CreateAccountActivity.class);
        assertEquals(1, server.callCount("account/delete"));
        // The server drops the user record entirely, so userNow returns null here and every later
        // user() call would too.
        assertEquals(null, server.store.userNow("u-demo"));

        // A later login with the account is refused.
        CreateAccountFormBinding form = form(app);
        // The form's title text is the control that switches from create-account to sign-in.
        form.titleText.performClick();
        app.waitFor("the sign-in screen", () -> app.shown() instanceof SignInActivity);
        // The form is looked up again because a new activity is shown; form() resolves the same
        // view id on whichever screen is current.
        form = form(app);
        form.emailEditText.setText("dana@shop.example");
        form.passwordEditText.setText("new-pass-1");
        // The sign-in screen reuses the create-account form, so its confirm field is filled and
        // its signUpButton submits the login.
        form.confirmPasswordEditText.setText("new-pass-1");
        form.signUpButton.performClick();
        app.waitFor("the refusal", () -> AppDriver.dialogShows("The email or password you entered is incorrect."));
        assertTrue(app.shown() instanceof SignInActivity);
    }

    /**
     * Reads the server's current record for u-demo on each call, so every check sees the latest
     * stored change; after deletion it returns null.
     */
    private static com.google.gson.JsonObject user() {
        return server.store.userNow("u-demo");
    }

    /** The user's setting of the kind, as the stand-in keeps it, whose key has the value. */
    private static com.google.gson.JsonObject setting(String kind, String key, String value) {
        // Scans the user's list of that kind in order and returns the first entry whose key's
        // string equals value; a missing list (null) or no match ends in an AssertionError.
        com.google.gson.JsonArray settings = server.store.accountSettings(kind, "u-demo");
        for (int i = 0; settings != null && i < settings.size(); i++) {
            if (value.equals(settings.get(i).getAsJsonObject().get(key).getAsString())) {
                return settings.get(i).getAsJsonObject();
            }
        }
        throw new AssertionError("no " + value + " kept");
    }

    /** The More screen (its app link, as DeepLinkActivity routes it), then its settings row. */
    private static void openSettings(AppDriver app) {
        // The intent names DeepLinkActivity's class, so it goes straight to that activity instead
        // of being resolved by the system; app.shown() serves only as the context.
        app.start(new Intent(Intent.ACTION_VIEW, Uri.parse("dorrenia://more")).setClass(app.shown(), DeepLinkActivity.class));
        app.waitFor("the More screen", () -> app.showsText(app.shown().getString(R.string.account_settings)));
        AppDriver.click(root(app), app.shown().getString(R.string.account_settings));
        // Waiting for both the activity type and the first row's text ensures the list is filled
        // before a row is clicked.
        app.waitFor("the settings rows", () -> app.shown() instanceof AccountSettingsActivity && app.showsText("Change Email"));
    }

    private static void openRow(AppDriver app, String row) {
        openSettings(app);
        AppDriver.click(root(app), row);
        // settle follows the click so the caller's next lookups run on the screen the row opened.
        app.settle();
    }

    private static void fillPassword(AppDriver app, String current, String next) {
        ((FormTextInputLayout) app.shown().findViewById(R.id.change_password_redesign_old_password_fti_layout)).getEditText().setText(current);
        ((FormTextInputLayout) app.shown().findViewById(R.id.change_password_redesign_new_password_fti_layout)).getEditText().setText(next);
        ((FormTextInputLayout) app.shown().findViewById(R.id.change_password_redesign_confirm_new_password_fti_layout)).getEditText().setText(next);
        // The helper does not wait for the server; each caller waits for the refusal or the stored
        // password itself.
        AppDriver.click(root(app), app.shown().getString(R.string.save));
        app.settle();
    }

    private static EditText edit(AppDriver app, String hint) {
        return (EditText) AppDriver.find(root(app), v -> v instanceof EditText && hint.contentEquals(((EditText) v).getHint()));
    }

    /** Flips the switch in the list row that shows the text. */
    private static void toggleInRow(AppDriver app, String text) {
        CompoundButton toggle = switchInRow(app, text);
        // setChecked runs the switch's change listener as a tap would, and that listener is what
        // sends the update.
        toggle.setChecked(!toggle.isChecked());
        app.settle();
    }

    /** The switch in the list row that shows the text. */
    private static CompoundButton switchInRow(AppDriver app, String text) {
        View row = AppDriver.findText(root(app), text);
        // Climbs from the text's view through its parents until one contains a CompoundButton,
        // which is taken as the row; the loop relies on such an ancestor existing.
        while (AppDriver.find(row, v -> v instanceof CompoundButton) == null) {
            row = (View) row.getParent();
        }
        return (CompoundButton) AppDriver.find(row, v -> v instanceof CompoundButton);
    }

    private static int indexOf(android.widget.ListView list, String text) {
        // Compares each adapter item's String.valueOf with the text, so the items must print as
        // their labels; the first match wins.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                return i;
            }
        }
        throw new AssertionError("no " + text + " listed");
    }

    private static CreateAccountFormBinding form(AppDriver app) {
        // The same view id serves on both the create-account and sign-in screens, whichever is
        // shown.
        return ((CreateAccountFormView) app.shown().findViewById(R.id.login_fragment_create_account_form)).getBinding();
    }

    private static View root(AppDriver app) {
        // Every lookup starts from the shown activity's decor view, so views in dialogs or pop-up
        // windows are not found through it.
        return app.shown().getWindow().getDecorView();
    }
}
