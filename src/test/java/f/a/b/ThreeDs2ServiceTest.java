package f.a.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.app.Activity;

import com.adyen.threeds2.exception.SDKRuntimeException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import threeds2.DirectoryServerStandIn;

/**
 * The service is initialized as AdyenThreeDsHelper.startIdentifyShopper does it, and
 * released as its releaseTransaction does.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeDs2ServiceTest {

    @Test
    public void initializeEnablesTransactionsUntilCleanup() throws Exception {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final DirectoryServerStandIn directoryServer = new DirectoryServerStandIn();
        final config.source.bundle.arguments.ArgumentBundle argumentBundle =
                new f.a.b.q.ConfigParameters.Builder(DirectoryServerStandIn.ID, directoryServer.publicKey()).build();

        ThreeDS2Service.INSTANCE.initialize(activity, argumentBundle, null, ChallengeTest.uiCustomization());
        assertNotNull(ThreeDS2Service.INSTANCE.createTransaction(null, null));
        assertNotNull(ThreeDS2Service.INSTANCE.createTransaction(DirectoryServerStandIn.ID, null));
        // The service holds one directory server's key: a transaction for another server is refused,
        // not encrypted for the configured one under its id.
        assertEquals("INVALID_SYSTEM_NAME", assertThrows(SDKRuntimeException.class,
                () -> ThreeDS2Service.INSTANCE.createTransaction("A888888888", null)).getMessage());

        ThreeDS2Service.INSTANCE.cleanup(activity.getApplication());
        assertThrows(SDKRuntimeException.class, () -> ThreeDS2Service.INSTANCE.createTransaction(null, null));
    }
}
