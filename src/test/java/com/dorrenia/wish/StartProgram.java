/*
 * Starts ShopServer once for the class, then launches the app through AppDriver and lets it settle
 * on whatever screen it reaches. It renders that window to target/start-screen.png and prints the
 * activity's class name and the file path. NATIVE graphics mode makes Robolectric draw real
 * pixels, so the screenshot has content.
 */
package com.dorrenia.wish;

import android.app.Activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import shop.ShopServer;

/**
 * The program's start (README: mvn -B test -Dtest=StartProgram -Dstart.only=true): the stand-in
 * shop server, then the app from its launcher under Robolectric; saves target/start-screen.png
 * and prints the activity shown. Not one of the tests: the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    private static ShopServer server;

    // Before the app is created, so that its first calls already go to the stand-in.
    @BeforeClass
    public static void startServer() throws Exception {
        server = ShopServer.start();
    }

    @AfterClass
    public static void stopServer() {
        // Runs after the test whether or not it passed, so the server's port is released.
        server.stop();
    }

    @Test
    public void start() throws Exception {
        AppDriver app = new AppDriver();
        app.launch();
        // shown() settles once more, so later screens started during launch are followed.
        Activity shown = app.shown();
        // Resolved against the working directory, so the picture lands in that module's target
        // folder.
        File picture = app.screenshot(new File(System.getProperty("user.dir"), "target/start-screen.png"));
        System.out.println("Showing: " + shown.getClass().getName() + " (screenshot " + picture + ")");
    }
}
