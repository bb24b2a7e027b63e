/*
 * Gives each test class one ShopServer that its tests share: startServer sets the static server
 * before the class's first test and stopServer stops it after the last one.
 */
package com.dorrenia.wish.jobs;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import shop.ShopServer;

/**
 * A job runs against the stand-in shop server, started before the app is created so that the
 * app's first calls already go to it.
 */
public abstract class ShopServerJob {
    protected static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ShopServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
