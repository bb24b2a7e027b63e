/*
 * Helpers the job tests share for starting the app signed in, reaching the More screen and waiting
 * with a failure trace. signedIn saves an email credential before launch, so the app starts as a
 * returning user's would. It then waits in two steps, first for the feed screen and then for a
 * product image on it. Every wait goes through waitFor, which delegates to AppDriver.waitFor. When
 * that throws its AssertionError, waitFor writes a screenshot and a text dump under target/ and
 * then rethrows the same error.
 */
package com.dorrenia.wish.jobs;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.more.MoreActivity;
import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.authentication.LoginCredential;
import com.dorrenia.wish.authentication.LoginCredentialStore;
import com.dorrenia.wish.authentication.LoginMode;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** What the rewards and membership job tests share: the signed-in start and a wait that leaves a trace. */
final class RewardsJobSupport {
    /**
     * No instances; the class only carries static helpers.
     */
    private RewardsJobSupport() {
    }

    /** A returning user's cold launch: the feed shows. */
    static AppDriver signedIn() {
        return signedIn("demo@shop.example", "demo-pass");
    }

    /** The cold launch of the returning user with that email. */
    static AppDriver signedIn(String email, String password) {
        // Saved before launch so the very first start already finds the credential stored.
        LoginCredentialStore.INSTANCE.saveCredential(new LoginCredential(LoginMode.EMAIL, email, password));
        AppDriver app = new AppDriver();
        app.launch();
        // A cold start of the app is slow on a loaded machine: the sign-in and the feed's products
        // are waited for one after the other.
        waitFor(app, "the signed-in feed screen", () -> app.shown() instanceof BrowseActivity);
        waitFor(app, "the feed's products", () -> app.showsProductImage("p-lamp"));
        return app;
    }

    /** The More screen, through the bottom navigation's More button. */
    static void openMore(AppDriver app) {
        // The button must exist and be shown before it is clicked, since findViewById alone can
        // return a view that is not displayed yet.
        waitFor(app, "the bottom navigation", () -> app.shown().findViewById(R.id.bottom_nav_more) != null
                && app.shown().findViewById(R.id.bottom_nav_more).isShown());
        app.shown().findViewById(R.id.bottom_nav_more).performClick();
        waitFor(app, "the More screen", () -> app.shown() instanceof MoreActivity);
    }

    /** Waits; on a timeout, leaves a picture and the texts shown in target/ to look at. */
    static void waitFor(AppDriver app, String what, BooleanSupplier condition) {
        try {
            app.waitFor(what, condition);
        } catch (AssertionError e) {
            try {
                // Makes a file name from the description: each run of characters outside a–z
                // becomes one dash, so "the feed's products" gives "the-feed-s-products"; capitals
                // and digits are replaced too.
                String name = what.replaceAll("[^a-z]+", "-");
                app.screenshot(new File("target/failed-" + name + ".png"));
                // The dump starts with the shown activity's toString, then every TextView under
                // its window, then the latest dialog's texts if there is one.
                StringBuilder texts = new StringBuilder(app.shown() + "\n");
                collectTexts(app.shown().getWindow().getDecorView(), texts);
                // The latest dialog may no longer be on screen, so its isShowing state is written
                // next to its texts.
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null) {
                    texts.append("dialog showing: ").append(dialog.isShowing()).append('\n');
                    collectTexts(dialog.getWindow().getDecorView(), texts);
                }
                texts.append("gift cards shown: ").append(com.dorrenia.wish.data.config.AppConfig2.getInstance().shouldShowGiftCards()).append('\n');
                // Call counts of the sign-in and feed requests are written so a request never made
                // can be told apart from a screen slow to draw.
                for (String path : new String[]{"email-login", "user/status", "feed/get", "mobile/login-actions"}) {
                    texts.append(path).append(": ").append(ShopServerJob.server.callCount(path)).append('\n');
                }
                Files.writeString(new File("target/failed-" + name + ".txt").toPath(), texts);
            } catch (Exception | AssertionError ignored) {
                // the timeout is what the test reports
            }
            throw e;
        }
    }

    /**
     * Walks the view tree depth first and writes each TextView's text on its own line, prefixed
     * with "(hidden) " when the view is not shown, so texts off screen are listed but marked.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(view.isShown() ? "" : "(hidden) ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
