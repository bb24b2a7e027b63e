/*
 * Adds tags and a tracked event, with tag filters set in the client configuration, then checks the
 * batch that the matching event sends.
 */
package belroria.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BelroRiaTagTest {
    @Test
    public void tagsAndTrackedEventsAreSentWithTheNextBatch() throws Exception {
        // secret-coupon matches the blacklist regex ^secret and is never sent; purchase matches
        // ^purchase, so tracking it triggers a send.
        SdkFixture sdk = new SdkFixture(SdkFixture.APP_SECRET, new JSONObject()
                .put("tagsBlacklistRegex", "^secret").put("tagsToFlushRegex", "^purchase"));
        SdkFixture.await(() -> !sdk.ready.isEmpty());

        BelroRia.tag("checkout");
        BelroRia.tag("secret-coupon");
        // matches the flush regex: sent at once, with the tags before it
        BelroRia.trackEvent("purchase", "order-1");

        // trackEvent becomes a tag named name:value, here purchase:order-1.
        JSONObject batch = sdk.server.awaitBatch(b -> SdkFixture.tags(b).contains("purchase:order-1"), 10000);
        assertNotNull(batch);
        List<String> tags = SdkFixture.tags(batch);
        // The SDK's own start tag travels in the same batch as the user's tags.
        assertTrue(tags.contains("SDK started"));
        assertTrue(tags.contains("checkout"));
        assertFalse(tags.contains("secret-coupon"));
    }
}
