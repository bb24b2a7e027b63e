package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;

import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.login.createaccount.CreateAccountActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shop.ShopServer;

/** Job 1: a fresh start, logged out, shows the create-account screen. */
@RunWith(RobolectricTestRunner.class)
public class FreshStartJobTest {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ShopServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void freshStartShowsTheCreateAccountScreen() {
        AppDriver app = new AppDriver();
        app.launch();
        assertEquals(CreateAccountActivity.class, app.shown().getClass());
    }
}
