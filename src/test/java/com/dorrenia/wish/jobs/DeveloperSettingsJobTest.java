/*
 * Signs in as the employee account at launch, starts the developer settings with an explicit
 * intent, opens its experiments and picks buckets in two experiment rows. Each pick is confirmed
 * twice: on the server's stored user (u-dev's experiment_buckets) and in AppConfig2's experiment
 * values. It then reaches account settings through the More link, logs out, signs in as the
 * ordinary demo user and starts the same screen again, which must then finish. pick finds a row by
 * its experiment name and sets its spinner; bucket reads the stored value that the waits poll.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.developer.DeveloperSettingsActivity;
import com.dorrenia.wish.activity.developer.DeveloperSettingsExperimentsActivity;
import com.dorrenia.wish.activity.link.DeepLinkActivity;
import com.dorrenia.wish.activity.login.createaccount.CreateAccountFormView;
import com.dorrenia.wish.activity.login.signin.SignInActivity;
import com.dorrenia.wish.activity.settings.accountsettings.AccountSettingsActivity;
import com.dorrenia.wish.authentication.LoginCredential;
import com.dorrenia.wish.authentication.LoginCredentialStore;
import com.dorrenia.wish.authentication.LoginMode;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.databinding.CreateAccountFormBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * An employee (dev@shop.example, marked so by the stand-in) opens the developer settings
 * (nothing in the app opens them: the screen is started with its own intent), then its
 * experiments, and puts the user in two experiments' other buckets; the stand-in keeps them
 * (admin/user-experiment-bucket/set) and the app reads the new buckets. For a user who is no
 * employee (after a logout and a sign-in) the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeveloperSettingsJobTest extends ShopServerJob {
    @Test
    public void employeeSetsExperimentBuckets() throws Exception {
        // The credential is saved before launch, so the sign-in at launch uses it and the app's
        // user is the server's u-dev that bucket reads.
        LoginCredentialStore.INSTANCE.saveCredential(
                new LoginCredential(LoginMode.EMAIL, "dev@shop.example", "dev-pass"));
        AppDriver app = new AppDriver();
        app.launch();
        app.waitFor("the feed's products", () -> app.showsProductImage("p-lamp"));

        app.start(new Intent(app.shown(), DeveloperSettingsActivity.class));
        app.waitFor("the developer rows", () -> app.showsText("Experiments"));
        // Still open for an employee, in contrast to the finish required at the end.
        assertTrue(!app.shown().isFinishing());
        AppDriver.click(root(app), "Experiments");
        app.waitFor("the experiments", () -> app.shown() instanceof DeveloperSettingsExperimentsActivity
                && app.showsText("new_checkout_flow") && app.showsText("feed_tile_size"));
        app.screenshot(new File("target/developer-experiments-screen.png"));

        pick(app, "new_checkout_flow", "show");
        // The wait ends only once the server has stored the pick, which is what the pick sent.
        app.waitFor("the first bucket kept", () -> "show".equals(bucket("new_checkout_flow")));
        pick(app, "feed_tile_size", "large");
        app.waitFor("the second bucket kept", () -> "large".equals(bucket("feed_tile_size")));
        // The app's own configuration now reports the new buckets, not only the server.
        assertEquals("show", AppConfig2.getInstance().getExperimentValue("new_checkout_flow"));
        assertEquals("large", AppConfig2.getInstance().getExperimentValue("feed_tile_size"));
        // The same row back at its own bucket: the stand-in is told again and keeps it.
        int sets = server.callCount("admin/user-experiment-bucket/set");
        pick(app, "feed_tile_size", "small");
        app.waitFor("the original bucket kept", () -> "small".equals(bucket("feed_tile_size")));
        assertEquals(sets + 1, server.callCount("admin/user-experiment-bucket/set"));

        // A user who is no employee: the screen closes at once.
        app.start(new Intent(Intent.ACTION_VIEW, Uri.parse("dorrenia://more")).setClass(app.shown(), DeepLinkActivity.class));
        app.waitFor("the More screen", () -> app.showsText(app.shown().getString(R.string.account_settings)));
        AppDriver.click(root(app), app.shown().getString(R.string.account_settings));
        app.waitFor("the account settings", () -> app.shown() instanceof AccountSettingsActivity);
        SignInJobTest.logOut(app);
        // The sign-in text inside the create-account form switches to SignInActivity.
        AppDriver.click(app.shown().findViewById(R.id.login_fragment_create_account_form), app.shown().getString(R.string.sign_in));
        app.waitFor("the sign-in screen", () -> app.shown() instanceof SignInActivity);
        // The sign-in screen uses the same form view id; its fields are filled through the form's
        // binding.
        CreateAccountFormBinding form = ((CreateAccountFormView) app.shown().findViewById(R.id.login_fragment_create_account_form)).getBinding();
        form.emailEditText.setText("demo@shop.example");
        form.passwordEditText.setText("demo-pass");
        SignUpJobTest.clickButton(app, app.shown().getString(R.string.sign_in));
        app.waitFor("the feed's products", () -> app.showsProductImage("p-lamp"));
        // The started activity is kept so the wait can check it directly, whatever is shown after
        // it finishes.
        Activity developer = app.start(new Intent(app.shown(), DeveloperSettingsActivity.class));
        app.waitFor("the screen closed", developer::isFinishing);
    }

    /** Picks the bucket in the spinner of the experiment's row. */
    private static void pick(AppDriver app, String experiment, String bucket) {
        // findText returns the view with the experiment's name; climbing until the parent is the
        // ListView yields the whole row that holds the spinner.
        View row = AppDriver.findText(root(app), experiment);
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        Spinner spinner = row.findViewById(R.id.developer_settings_experiments_fragment_row_spinner);
        // Every entry is compared; if the bucket occurs twice the last match is selected, and if
        // it is absent the selection stays unchanged.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (bucket.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
            }
        }
        // settle lets the selection listener run and its request reach the server.
        app.settle();
    }

    private static String bucket(String experiment) {
        com.google.gson.JsonObject user = server.store.userNow("u-dev");
        // null while no bucket is stored for the experiment, so the polling waits keep going.
        return user.has("experiment_buckets") && user.getAsJsonObject("experiment_buckets").has(experiment)
                ? user.getAsJsonObject("experiment_buckets").get(experiment).getAsString() : null;
    }

    private static View root(AppDriver app) {
        return app.shown().getWindow().getDecorView();
    }
}
