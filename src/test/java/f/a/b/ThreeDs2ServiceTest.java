package f.a.b;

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
                new f.a.b.q.a_2.a_3(DirectoryServerStandIn.ID, directoryServer.publicKey()).a();

        l.a_5.a(activity, argumentBundle, null, ChallengeTest.uiCustomization());
        assertNotNull(l.a_5.createTransaction(null, null));

        l.a_5.b(activity.getApplication());
        assertThrows(SDKRuntimeException.class, () -> l.a_5.createTransaction(null, null));
    }
}
