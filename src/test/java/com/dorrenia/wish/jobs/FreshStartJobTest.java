/*
 * Launches the app with no stored credential, waits until CreateAccountActivity is shown, then
 * checks the exact class so a subclass would not pass.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;

import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.login.createaccount.CreateAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A fresh start, logged out, shows the create-account screen. */
@RunWith(RobolectricTestRunner.class)
public class FreshStartJobTest extends ShopServerJob {
    @Test
    public void freshStartShowsTheCreateAccountScreen() {
        AppDriver app = new AppDriver();
        app.launch();
        app.waitFor("the create-account screen", () -> app.shown() instanceof CreateAccountActivity);
        assertEquals(CreateAccountActivity.class, app.shown().getClass());
    }
}
