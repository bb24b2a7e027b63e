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

    static final String PRIMARY = "#FF5A1F";

    /** The look built as AdyenThreeDsHelper.createUiCustomization builds it. */
    static f.a.b.o.i_2 uiCustomization() {
        final f.a.b.o.a_2 buttonCustomization = new f.a.b.o.a_2();
        buttonCustomization.k(PRIMARY);
        buttonCustomization.h("#FFFFFF");
        buttonCustomization.l(8);
        final f.a.b.o.a_2 cancelButtonCustomization = new f.a.b.o.a_2();
        cancelButtonCustomization.k("#E53935");
        cancelButtonCustomization.h("#FFFFFF");
        cancelButtonCustomization.l(8);
        final f.a.b.o.i_2 ui = new f.a.b.o.i_2();
        ui.j(PRIMARY);
        ui.l(PRIMARY);
        ui.n(PRIMARY);
        ui.o("#EEEEEE");
        final f.a.b.o.d_2 textBox = new f.a.b.o.d_2();
        textBox.o("#EEEEEE");
        textBox.h("#9E9E9E");
        textBox.p("#EEEEEE");
        ui.m(textBox);
        ui.k(buttonCustomization, f.a.b.o.i_2.a_2.VERIFY);
        ui.k(buttonCustomization, f.a.b.o.i_2.a_2.CONTINUE);
        ui.k(buttonCustomization, f.a.b.o.i_2.a_2.NEXT);
        ui.k(buttonCustomization, f.a.b.o.i_2.a_2.RESEND);
        ui.k(cancelButtonCustomization, f.a.b.o.i_2.a_2.CANCEL);
        return ui;
    }

    /** Records every outcome the receiver gets. */
    static final class Outcomes implements b {
        final List<Object> events = new ArrayList<>();

        @Override public void b() { events.add("cancelled"); }
        @Override public void c() { events.add("timedout"); }
        @Override public void d(k_2 runtimeErrorEvent) { events.add(runtimeErrorEvent); }
        @Override public void f(c completionEvent) { events.add(completionEvent); }
        @Override public void g(e_2 protocolErrorEvent) { events.add(protocolErrorEvent); }
    }

    private AcsStandIn acs;
    private Activity host;
    private m transaction;
    private final Outcomes outcomes = new Outcomes();

    @Before
    public void setUp() throws Exception {
        acs = new AcsStandIn();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        final DirectoryServerStandIn directoryServer = new DirectoryServerStandIn();
        l.a_5.a(host, new f.a.b.q.a_2.a_3(DirectoryServerStandIn.ID, directoryServer.publicKey()).a(), null,
                uiCustomization());
        transaction = l.a_5.createTransaction(null, null);
    }

    @After
    public void tearDown() {
        transaction.close();
        l.a_5.b(host.getApplication());
        acs.close();
    }

    private f.a.b.p.a_2 parameters(String acsTransactionId) throws Exception {
        final f.a.b.p.a_2 bundle = new f.a.b.p.a_2();
        bundle.d(UUID.randomUUID().toString());
        bundle.g(acsTransactionId);
        bundle.e("ACS-REF-1");
        bundle.f(acs.signedContent());
        return bundle;
    }

    /** Starts the challenge and opens the screen it asks for. */
    private ActivityController<ChallengeActivity> startChallenge() throws Exception {
        transaction.e(host, parameters(UUID.randomUUID().toString()), outcomes, 5);
        final Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ChallengeActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ChallengeActivity.class, started).setup();
    }

    private void awaitOutcome() throws InterruptedException {
        for (int i = 0; i < 500 && outcomes.events.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void challengeScreenIsStyledAndAFailedKeyAgreementEndsInARuntimeError() throws Exception {
        final ChallengeActivity screen = startChallenge().get();
        assertEquals(Color.parseColor(PRIMARY), screen.getWindow().getStatusBarColor());

        awaitOutcome();

        assertEquals(1, outcomes.events.size());
        assertTrue(outcomes.events.get(0) instanceof k_2);
        assertTrue(screen.isFinishing());
        // the SDK never got a session key, so nothing reached the ACS
        assertTrue(acs.received().isEmpty());
    }

    @Test
    public void timeoutReachesTheReceiverAndClosesTheScreen() throws Exception {
        transaction.e(host, parameters(UUID.randomUUID().toString()), outcomes, 5);
        final Intent started = shadowOf(host).getNextStartedActivity();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));

        assertEquals(1, outcomes.events.size());
        assertEquals("timedout", outcomes.events.get(0));
        assertTrue(Robolectric.buildActivity(ChallengeActivity.class, started).setup().get().isFinishing());
    }

    @Test
    public void invalidChallengeParametersAreRefusedBeforeAnyScreen() throws Exception {
        assertThrows(SDKRuntimeException.class,
                () -> transaction.e(host, parameters("not-a-uuid"), outcomes, 5));
        assertNull(shadowOf(host).getNextStartedActivity());
        assertTrue(outcomes.events.isEmpty());
    }
}
