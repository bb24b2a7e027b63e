/*
 * Runs ten GestureRequests whose start time lies six minutes back, each with an empty gesture
 * list, and collects the error codes that reach the listener.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belroria.sdk.BelroRia;
import belroria.sdk.ErrorCallback;

@RunWith(RobolectricTestRunner.class)
public class GestureRequestTest {
    @Test
    public void expiredBatchesAreDroppedAndReportedEveryFifthFailure() {
        final List<Integer> errors = new ArrayList<>();
        BelroRia.setListener(new ErrorCallback() {
            @Override
            public void onError(String instanceId, String message, int code) {
                errors.add(code);
            }

            @Override
            public void onReady(String instanceId) {
            }
        });
        // older than the default five-minute interaction expiry
        long started = SystemClock.elapsedRealtime() - 6 * 60 * 1000;
        // Ten failures with a threshold of five give reports at the fifth and the tenth, hence the
        // two 5000 codes expected below.
        for (int failure = 1; failure <= 10; failure++) {
            new GestureRequest("u", "s", new ArrayList<InteractionRecorder>(), null, started).run();
        }
        // Idling the main looper delivers any callbacks posted to it before the codes are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // the default threshold is 5: a report on every fifth consecutive failure
        assertEquals(Arrays.asList(5000, 5000), errors);
    }
}
