/*
 * One ShopServer serves the whole class. Before each test, logIn signs in and fetches the user
 * status, so every test starts with a live session. Service callbacks arrive on the main looper,
 * and waitFor runs that looper in small steps until a callback has set its flag. Call counters are
 * read before each action so the assertions count only the calls that test caused. The server's
 * store is changed to expire sessions, fail requests or delete a user.
 */
package com.dorrenia.wish.api.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorrenia.wish.api.service.commerce.FeedApi;
import com.dorrenia.wish.api.service.commerce.LoginRequest;
import com.dorrenia.wish.api.service.commerce.LoginService;
import com.dorrenia.wish.api.service.commerce.SocialLoginService;
import com.dorrenia.wish.api.service.commerce.UserStatusService;
import com.dorrenia.wish.application.AppServices;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.http.ServerConfig;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import shop.ShopServer;

/**
 * The services' path through HttpRequestManager to the stand-in shop server and back: parsing,
 * error codes, silent re-login, retries and forced logout.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    private static final String EMAIL = "demo@shop.example";
    private static final String PASSWORD = "demo-pass";

    private static ShopServer server;

    // Before the app is created, so that its first calls already go to the stand-in.
    @BeforeClass
    public static void startServer() throws Exception {
        server = ShopServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logIn() {
        // A null value means no callback has run yet. The failure path writes a "failed:" text, so
        // a failure also ends the wait and shows its message in the assertion below.
        AtomicReference<String> userId = new AtomicReference<>();
        new LoginService().login(EMAIL, PASSWORD, false, (id, newUser, flow) -> userId.set(id),
                (error, code) -> userId.set("failed: " + error));
        waitFor(() -> userId.get() != null);
        assertEquals("u-demo", userId.get());
        // The status fetch must succeed too: true or false records which callback ran.
        AtomicReference<Boolean> status = new AtomicReference<>();
        new UserStatusService().fetch(value -> status.set(true), error -> status.set(false));
        waitFor(() -> status.get() != null);
        assertTrue(status.get());
    }

    /** Waits, running the main looper, until the condition holds (ten seconds at most). */
    private static void waitFor(BooleanSupplier condition) {
        // A ten-second real-time limit; each round advances the looper's clock by 20 ms, then
        // sleeps 5 ms so network threads can deliver.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Filled by the feed callbacks. done is set on either path, so a wait ends on success or
     * failure, and it stays false when neither callback ran.
     */
    private static class FeedResult {
        List<Product> products;
        String error;
        boolean done;
    }

    private static FeedResult fetchFeed() {
        FeedResult result = new FeedResult();
        FeedApi.Request request = new FeedApi.Request();
        request.feedId = "popular";
        // Offset 0 and count 3 ask for the first three products of the "popular" feed; the list is
        // copied inside the callback.
        new FeedApi().fetch(0, 3, request, (products, nextOffset, noMoreItems, rows, extraInfo) -> {
            result.products = new ArrayList<>(products);
            result.done = true;
        }, error -> {
            result.error = error;
            result.done = true;
        });
        return result;
    }

    @Test
    public void feedCallReachesTheStandInAndIsParsedIntoProducts() {
        FeedResult result = fetchFeed();
        waitFor(() -> result.done);
        assertNull(result.error);
        List<String> names = new ArrayList<>();
        for (Product product : result.products) {
            names.add(product.getName());
        }
        // The names are expected in the server's order.
        assertEquals(List.of("Desk Lamp", "Enamel Mug", "Wool Socks"), names);
        // Image URLs end in /images/<id>.png, the form that AppDriver.showsProductImage matches.
        assertTrue(result.products.get(0).getImage().getUrl().endsWith("/images/p-lamp.png"));
    }

    @Test
    public void errorCodeReachesTheErrorCallbackWithTheServersMessage() {
        AtomicReference<String> error = new AtomicReference<>();
        AtomicReference<Integer> code = new AtomicReference<>();
        new LoginService().login(EMAIL, "wrong", false, (id, newUser, flow) -> error.set("logged in"),
                (message, errorCode) -> {
                    code.set(errorCode);
                    error.set(message);
                });
        waitFor(() -> error.get() != null);
        assertEquals("The email or password you entered is incorrect.", error.get());
        // The server's error code reaches the second callback argument as given.
        assertEquals(Integer.valueOf(12), code.get());
    }

    @Test
    public void unauthorizedAnswerLogsInSilentlyAndRetriesOnce() {
        // Counters are read first because logIn and earlier tests have already added to them.
        int logins = server.callCount("email-login");
        int feedCalls = server.callCount("feed/get");
        server.store.expireSessions();

        FeedResult result = fetchFeed();
        waitFor(() -> result.done);

        assertNull(result.error);
        assertEquals(3, result.products.size());
        // Exactly one extra login and two feed calls: the rejected call and its retry after the
        // silent re-login.
        assertEquals(logins + 1, server.callCount("email-login"));
        assertEquals(feedCalls + 2, server.callCount("feed/get"));
    }

    @Test
    public void onTheTestingHostTheRejectedBasicLoginIsNotResentAndTheSilentReloginFollows() {
        // The testing host (127.0.0.1) is the one whose challenges get Basic credentials.
        String host = System.getProperty(ServerConfig.HOST_PROPERTY);
        // The host is switched before logIn runs again here, because the @Before login used the
        // old host. The finally block restores it so later tests go back to localhost.
        System.setProperty(ServerConfig.HOST_PROPERTY, host.replace("localhost", "127.0.0.1"));
        try {
            logIn();
            int feedCalls = server.callCount("feed/get");
            server.store.expireSessions();

            FeedResult result = fetchFeed();
            waitFor(() -> result.done);

            // 401, 401 again with the Basic credentials, then the retry after the silent re-login
            assertEquals(feedCalls + 3, server.callCount("feed/get"));
            assertNull(result.error);
            assertEquals(3, result.products.size());
        } finally {
            System.setProperty(ServerConfig.HOST_PROPERTY, host);
        }
    }

    @Test
    public void unavailableAnswerIsRetriedOnTheConfiguredSchedule() {
        // The expected total is three feed calls: the two 503 answers and the third, successful
        // one.
        int feedCalls = server.callCount("feed/get");
        // The seed's app config retries feed/get twice (after 100 and 200 ms).
        server.failNext("feed/get", 503, 2);

        FeedResult result = fetchFeed();
        waitFor(() -> result.done);

        assertNull(result.error);
        assertEquals(3, result.products.size());
        assertEquals(feedCalls + 3, server.callCount("feed/get"));
    }

    @Test
    public void codeTwoWhileLoggedInRequestsALogoutInsteadOfAnError() {
        // An account of its own, which the server then deletes: the other tests keep theirs.
        LoginRequest.LoginContext signUp = new LoginRequest.LoginContext();
        // A separate account keeps the deletion below from touching the shared account the other
        // tests log in with.
        signUp.firstName = "Gone";
        signUp.email = "gone@shop.example";
        signUp.password = PASSWORD;
        AtomicReference<String> userId = new AtomicReference<>();
        // There is no error callback; a failed sign-up leaves userId null and the wait times out.
        new SocialLoginService().login(signUp, (id, newUser, flow) -> userId.set(id), null);
        waitFor(() -> userId.get() != null);
        // The user is deleted after login, so the session still stands while its account is gone.
        server.store.deleteUser(signUp.email);
        List<AppServices.EventType> events = new ArrayList<>();
        // Registered after the sign-up, so only events caused by the feed call below are recorded.
        AppServices.getInstance().addEventListener(AppServices.EventType.LOGOUT_REQUIRED,
                (type, tag, data, request, listener, response) -> events.add(type));

        FeedResult result = fetchFeed();
        waitFor(() -> !events.isEmpty());
        // An extra 200 ms of looper time after the event gives any late feed callback the chance
        // to run before done is checked; done staying false shows neither callback fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(List.of(AppServices.EventType.LOGOUT_REQUIRED), events);
        assertFalse(result.done);
    }
}
