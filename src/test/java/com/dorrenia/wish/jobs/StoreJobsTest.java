package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.activity.crosspromo.CrossPromoActivity;
import com.dorrenia.wish.activity.link.DeepLinkActivity;
import com.dorrenia.wish.activity.more.MoreActivity;
import com.dorrenia.wish.authentication.LoginCredential;
import com.dorrenia.wish.authentication.LoginCredentialStore;
import com.dorrenia.wish.authentication.LoginMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Issue 20's jobs: stores, brand and other feeds, stories, auctions, free gifts, other apps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreJobsTest extends ShopServerJob {

    /** What a tap on an app link does: the system hands the VIEW intent to DeepLinkActivity. */
    static Intent link(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), DeepLinkActivity.class));
        return intent;
    }

    static AppDriver signedIn() {
        LoginCredentialStore.saveCredential(new LoginCredential(LoginMode.EMAIL, "demo@shop.example", "demo-pass"));
        AppDriver app = new AppDriver();
        app.launch();
        // signed in once the feed asks for its products; a cold start on a busy machine may
        // take longer than one wait
        if (!waited(app, () -> server.callCount("feed/get") > 0)) {
            app.waitFor("the feed", () -> server.callCount("feed/get") > 0);
        }
        return app;
    }

    private static boolean waited(AppDriver app, java.util.function.BooleanSupplier condition) {
        try {
            app.waitFor("the start", condition);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** Job 6: the bottom navigation's More screen's "More apps" row lists the other apps; a tap is reported and follows the app's link. */
    @Test
    public void otherAppsFromTheMoreScreen() throws Exception {
        AppDriver app = signedIn();
        app.waitFor("the bottom navigation", () -> app.shown().findViewById(R.id.bottom_nav_more) != null
                && app.shown().findViewById(R.id.bottom_nav_more).isShown());
        app.shown().findViewById(R.id.bottom_nav_more).performClick();
        app.waitFor("the More screen", () -> app.shown() instanceof MoreActivity);
        AppDriver.click(app.shown().getWindow().getDecorView(), "More apps");
        app.waitFor("the other apps", () -> app.shown() instanceof CrossPromoActivity && app.showsText("Dorrenia Kids"));
        assertTrue(app.showsText("Dorrenia Home"));
        assertTrue(app.showsText("Furniture and decor for every room"));
        assertEquals(1, server.callCount("mobile/app-list"));
        app.screenshot(new File("target/cross-promo.png"));

        AppDriver.click(app.shown().getWindow().getDecorView(), "Toys and clothes for children");
        app.waitFor("the app's link followed", () -> app.shown() instanceof BrowseActivity);
        assertEquals(1, server.callCount("mobile/app-list/click"));
    }
}
