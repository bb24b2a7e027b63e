/*
 * Drives a 3-D Secure challenge through ThreeDS2Service under Robolectric. setUp starts the acs
 * server, initializes the shared service with a directory server's id and public key plus the
 * UiCustomization, then creates a transaction. tearDown closes the transaction, cleans up the
 * service and stops the server. startChallenge calls doChallenge and builds ChallengeActivity from
 * the intent it started. Outcomes and awaitOutcome collect what the receiver is told.
 */
package f.a.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import com.adyen.threeds2.exception.SDKRuntimeException;
import com.adyen.threeds2.internal.ui.ChallengeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import threeds2.AcsStandIn;
import threeds2.DirectoryServerStandIn;

/**
 * A challenge run as AdyenThreeDsHelper.startChallenge and its ChallengeResultCallback do
 * it, against the stand-in ACS.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {

    /**
     * Used for the toolbar, status bar, tint and the four main buttons; the first test reads the
     * status bar back to check the look was applied.
     */
    static final String PRIMARY = "#FF5A1F";

    /** The look built as AdyenThreeDsHelper.createUiCustomization builds it. */
    static f.a.b.o.UiCustomization uiCustomization() {
        final f.a.b.o.ButtonCustomization buttonCustomization = new f.a.b.o.ButtonCustomization();
        buttonCustomization.setBackgroundColor(PRIMARY);
        buttonCustomization.setTextColor("#FFFFFF");
        buttonCustomization.setCornerRadius(8);
        final f.a.b.o.ButtonCustomization cancelButtonCustomization = new f.a.b.o.ButtonCustomization();
        cancelButtonCustomization.setBackgroundColor("#E53935");
        cancelButtonCustomization.setTextColor("#FFFFFF");
        cancelButtonCustomization.setCornerRadius(8);
        final f.a.b.o.UiCustomization ui = new f.a.b.o.UiCustomization();
        ui.setToolbarBackgroundColor(PRIMARY);
        ui.setStatusBarColor(PRIMARY);
        ui.setTintColor(PRIMARY);
        ui.setDividerColor("#EEEEEE");
        final f.a.b.o.TextBoxCustomization textBox = new f.a.b.o.TextBoxCustomization();
        textBox.setBorderColor("#EEEEEE");
        textBox.setTextColor("#9E9E9E");
        textBox.setHintColor("#EEEEEE");
        ui.setTextBoxCustomization(textBox);
        // One ButtonCustomization object is registered for VERIFY, CONTINUE, NEXT and RESEND; only
        // CANCEL gets its own, with a different background.
        ui.setButtonCustomization(buttonCustomization, f.a.b.o.UiCustomization.ButtonType.VERIFY);
        ui.setButtonCustomization(buttonCustomization, f.a.b.o.UiCustomization.ButtonType.CONTINUE);
        ui.setButtonCustomization(buttonCustomization, f.a.b.o.UiCustomization.ButtonType.NEXT);
        ui.setButtonCustomization(buttonCustomization, f.a.b.o.UiCustomization.ButtonType.RESEND);
        ui.setButtonCustomization(cancelButtonCustomization, f.a.b.o.UiCustomization.ButtonType.CANCEL);
        return ui;
    }

    /** Records every outcome the receiver gets. */
    static final class Outcomes implements ChallengeStatusReceiver {
        /**
         * Holds plain strings for cancelled and timedout and the event objects otherwise, so tests
         * compare strings with equals and the rest with instanceof.
         */
        final List<Object> events = new ArrayList<>();

        @Override public void cancelled() { events.add("cancelled"); }
        @Override public void timedout() { events.add("timedout"); }
        @Override public void runtimeError(RuntimeErrorEvent runtimeErrorEvent) { events.add(runtimeErrorEvent); }
        @Override public void completed(CompletionEvent completionEvent) { events.add(completionEvent); }
        @Override public void protocolError(ProtocolErrorEvent protocolErrorEvent) { events.add(protocolErrorEvent); }
    }

    private AcsStandIn acs;
    private Activity host;
    private Transaction transaction;
    private final Outcomes outcomes = new Outcomes();

    @Before
    public void setUp() throws Exception {
        acs = new AcsStandIn();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        final DirectoryServerStandIn directoryServer = new DirectoryServerStandIn();
        // Built from only the directory server's id and public key; the third argument is passed
        // as null.
        ThreeDS2Service.INSTANCE.initialize(host, new f.a.b.q.ConfigParameters.Builder(DirectoryServerStandIn.ID, directoryServer.publicKey()).build(), null,
                uiCustomization());
        transaction = ThreeDS2Service.INSTANCE.createTransaction(null, null);
    }

    @After
    public void tearDown() {
        // The service is one instance reused by every test, so each test releases its transaction
        // and the service. After cleanup createTransaction throws, as ThreeDs2ServiceTest checks.
        transaction.close();
        ThreeDS2Service.INSTANCE.cleanup(host.getApplication());
        acs.close();
    }

    private f.a.b.p.ChallengeParameters parameters(String acsTransactionId) throws Exception {
        final f.a.b.p.ChallengeParameters bundle = new f.a.b.p.ChallengeParameters();
        bundle.setThreeDSServerTransactionId(UUID.randomUUID().toString());
        // A random UUID is accepted here, while "not-a-uuid" makes doChallenge throw before any
        // screen opens.
        bundle.setAcsTransactionId(acsTransactionId);
        bundle.setAcsRefNumber("ACS-REF-1");
        bundle.setAcsSignedContent(acs.signedContent());
        return bundle;
    }

    /** Starts the challenge and opens the screen it asks for. */
    private ActivityController<ChallengeActivity> startChallenge() throws Exception {
        // The timeout argument is 5; the timeout test reaches it by moving the main looper's clock
        // forward five minutes.
        transaction.doChallenge(host, parameters(UUID.randomUUID().toString()), outcomes, 5);
        // getNextStartedActivity removes the intent from the shadow's queue and gives null when
        // none was started, which the refusal test relies on.
        final Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ChallengeActivity.class.getName(), started.getComponent().getClassName());
        // setup takes the activity through create, start and resume, so its window styling is in
        // place for the test to read.
        return Robolectric.buildActivity(ChallengeActivity.class, started).setup();
    }

    private void awaitOutcome() throws InterruptedException {
        // Polls at most 500 times, 10 ms apart, for about five seconds, and stops at the first
        // event. It does not fail on its own, so the caller's size check catches a missing
        // outcome.
        for (int i = 0; i < 500 && outcomes.events.isEmpty(); i++) {
            Thread.sleep(10);
            // Idling runs anything posted to the main looper, so outcomes delivered there arrive
            // during the loop.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void challengeScreenIsStyledAndAFailedKeyAgreementEndsInARuntimeError() throws Exception {
        final ChallengeActivity screen = startChallenge().get();
        assertEquals(Color.parseColor(PRIMARY), screen.getWindow().getStatusBarColor());

        awaitOutcome();

        assertEquals(1, outcomes.events.size());
        assertTrue(outcomes.events.get(0) instanceof RuntimeErrorEvent);
        assertTrue(screen.isFinishing());
        // the SDK never got a session key, so nothing reached the ACS
        assertTrue(acs.received().isEmpty());
    }

    @Test
    public void timeoutReachesTheReceiverAndClosesTheScreen() throws Exception {
        transaction.doChallenge(host, parameters(UUID.randomUUID().toString()), outcomes, 5);
        final Intent started = shadowOf(host).getNextStartedActivity();

        // idleFor moves the looper's clock forward five minutes and runs every task that falls due
        // in that time, which includes the challenge timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));

        assertEquals(1, outcomes.events.size());
        assertEquals("timedout", outcomes.events.get(0));
        assertTrue(Robolectric.buildActivity(ChallengeActivity.class, started).setup().get().isFinishing());
    }

    @Test
    public void invalidChallengeParametersAreRefusedBeforeAnyScreen() throws Exception {
        assertThrows(SDKRuntimeException.class,
                () -> transaction.doChallenge(host, parameters("not-a-uuid"), outcomes, 5));
        // No intent is queued and no outcome is recorded: the bad id is caught before doChallenge
        // starts a screen or calls the receiver.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertTrue(outcomes.events.isEmpty());
    }
}
