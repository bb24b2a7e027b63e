/*
 * Checks ChallengeRequest, ValidationResult and ScreenImageUrls with plain values. A
 * ChallengeRequest is built from two parts: a ChallengeSession, fixed except for its message
 * version and status, and a ChallengeParameters holding the user's choices.
 */
package threeds.challenge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChallengeRequestTest {
    private static ChallengeSession session(String version, String status) {
        return new ChallengeSession("app-1", "sdk-trans-1", "acs-trans-1", version, status);
    }

    @Test
    public void theRequestTakesTheFirstChosenActionAndTheExtraData() {
        ChallengeParameters params = new ChallengeParameters();
        params.setVerifyValue("123456".toCharArray());
        params.setResendValue("Y".toCharArray());
        params.setExtraData("whitelist".toCharArray());
        params.setComplete(true);
        // With verify and resend both set, only verify survives; the extra data and the complete
        // flag pass through unchanged.
        ChallengeRequest request = new ChallengeRequest(session("2.1.0", "01"), params);
        assertArrayEquals("123456".toCharArray(), request.getVerifyValue());
        assertNull(request.getResendValue());
        assertNull(request.getCancelValue());
        assertArrayEquals("whitelist".toCharArray(), request.getExtraData());
        assertTrue(request.isComplete());
        assertNull(request.getResponseToken());
    }

    @Test
    public void version220WithNoActionAnswersYesUnlessTheStatusBlocksIt() {
        // Version 2.2.0 with no action: status "01" gets a 'Y' token, while "05" and "04" get
        // none.
        assertArrayEquals(new char[] {'Y'},
                new ChallengeRequest(session("2.2.0", "01"), new ChallengeParameters()).getResponseToken());
        assertNull(new ChallengeRequest(session("2.2.0", "05"), new ChallengeParameters()).getResponseToken());
        assertNull(new ChallengeRequest(session("2.2.0", "04"), new ChallengeParameters()).getResponseToken());
    }

    @Test
    public void validationStaysFailedAndListsEveryFailedItem() {
        ValidationResult result = new ValidationResult();
        result.setValidWithError(true, "acsTransID");
        result.setValidWithError(false, "messageType");
        // setValid(true) after a failure does not clear it; only failed items are listed,
        // comma-joined in the order they were set.
        result.setValid(true);
        result.setValidWithError(false, "messageVersion");
        assertFalse(result.isValid());
        assertEquals("messageType,messageVersion", result.getErrors());
    }

    @Test
    public void imageUrlsFollowTheScreenSize() {
        ScreenImageUrls urls = new ScreenImageUrls("{\"medium\":\"m\",\"high\":\"h\",\"extraHigh\":\"x\"}");
        // small gives the medium image and large gives the extraHigh one, skipping high.
        RuntimeEnvironment.setQualifiers("small");
        assertEquals("m", urls.getImageForScreenSize(RuntimeEnvironment.getApplication()));
        RuntimeEnvironment.setQualifiers("large");
        assertEquals("x", urls.getImageForScreenSize(RuntimeEnvironment.getApplication()));
        // With only a medium URL, the object is not enabled.
        assertFalse(new ScreenImageUrls("{\"medium\":\"m\"}").enabled);
    }
}
