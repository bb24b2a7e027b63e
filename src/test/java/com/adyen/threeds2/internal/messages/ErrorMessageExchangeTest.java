/*
 * Sends a challenge request carrying ErrorCode.TIMEOUT through ThreeDsRequestExecutor to a local
 * AcsStandIn. The first test checks three things: the task returns null, exactly one request
 * arrived with a JSON content type, and two fields of its parsed body hold the expected strings.
 * The second test closes the server before calling, so the same task has nothing to connect to and
 * must throw SdkException with IO_ERROR.
 */
package com.adyen.threeds2.internal.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.adyen.threeds2.internal.error.SdkException;
import com.adyen.threeds2.internal.message.ChallengeRequest;
import com.adyen.threeds2.internal.message.ErrorCode;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import threeds2.AcsStandIn;

/**
 * The SDK's error message to the ACS goes out as plain JSON, may go unanswered, and a network
 * failure is reported as an I/O error.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorMessageExchangeTest {

    /**
     * Each call draws fresh random UUIDs for the three identifiers, so the two tests share none.
     */
    private static ChallengeRequest timeoutError() {
        return new ChallengeRequest("2.1.0", UUID.randomUUID().toString(), UUID.randomUUID().toString(),
                UUID.randomUUID().toString(), ErrorCode.TIMEOUT, null);
    }

    @Test
    public void errorMessageIsSentPlainAndNeedsNoAnswer() throws Exception {
        try (AcsStandIn acs = new AcsStandIn()) {
            final ThreeDsRequestExecutor executor = new ThreeDsRequestExecutor(acs.url(), null);

            // The null result is checked first; the server's record below shows the request still
            // went out.
            assertNull(executor.createTask(timeoutError()).call());

            assertEquals(1, acs.received().size());
            // startsWith allows a charset parameter after the media type.
            assertTrue(acs.received().get(0).contentType.startsWith("application/json"));
            final JSONObject sent = new JSONObject(acs.received().get(0).body);
            assertEquals("Erro", sent.getString(d.a.a$g.a(116)));
            assertEquals("402", sent.getString(d.a.a$g.a(88)));
        }
    }

    @Test
    public void unreachableAcsIsAnIoError() throws Exception {
        final String url;
        // Leaving the try-with-resources closes the server, so the saved URL names a port that no
        // longer answers.
        try (AcsStandIn acs = new AcsStandIn()) {
            url = acs.url();
        }
        final SdkException error = assertThrows(SdkException.class,
                () -> new ThreeDsRequestExecutor(url, null).createTask(timeoutError()).call());
        assertEquals(ErrorCode.IO_ERROR, error.getErrorCode());
    }
}
