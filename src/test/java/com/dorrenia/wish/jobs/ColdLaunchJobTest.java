/*
 * Puts an email credential into the credential store before any app exists, then launches a fresh
 * AppDriver and requires the first screen showing feed products to be exactly BrowseActivity.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;

import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.authentication.LoginCredential;
import com.dorrenia.wish.authentication.LoginCredentialStore;
import com.dorrenia.wish.authentication.LoginMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A cold launch with saved credentials opens the feed without the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class ColdLaunchJobTest extends ShopServerJob {
    @Test
    public void savedCredentialsOpenTheFeed() {
        // What an earlier email login of this install left in the credential store
        LoginCredentialStore.INSTANCE.saveCredential(
                new LoginCredential(LoginMode.EMAIL, "demo@shop.example", "demo-pass"));
        // A bare driver rather than CartJobTest.signedIn, so the only way in is the stored
        // credential at launch.
        AppDriver app = new AppDriver();
        app.launch();
        app.waitFor("the feed's products", () -> app.showsProductImage("p-lamp"));
        // An exact class match: any other screen that also shows the lamp fails here.
        assertEquals(BrowseActivity.class, app.shown().getClass());
    }
}
