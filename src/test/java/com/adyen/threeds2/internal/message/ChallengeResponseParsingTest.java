/*
 * Feeds hand-built JSON messages to BaseResponseMessage.parse and checks the resulting type and
 * flags, or the SdkException error code when input is refused. The helpers build the fields in
 * layers. response gives the common header for a message type, and finalResponse adds a
 * transaction status. extension builds one message extension with a critical flag.
 */
package com.adyen.threeds2.internal.message;

import static d.a.a$g.a;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.adyen.threeds2.internal.error.SdkException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

/**
 * The rules a challenge response (CRes) or ACS error message must meet before the challenge goes
 * on; keys are the SDK's own (hidden) field names, as the ACS sends them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeResponseParsingTest {

    /**
     * The type is written under two keys and the version is 2.1.0; three fresh random UUIDs are
     * generated on every call, so no two messages share ids.
     */
    private static JSONObject response(String type) throws Exception {
        return new JSONObject()
                .put(a(123), type).put(a(126), type)
                .put(a(127), "2.1.0")
                .put(a(128), UUID.randomUUID().toString())
                .put(a(129), UUID.randomUUID().toString())
                .put(a(130), UUID.randomUUID().toString());
    }

    /**
     * Adds three fields to a CRes header, the last of them being the transaction status passed in.
     */
    private static JSONObject finalResponse(String transactionStatus) throws Exception {
        return response("CRes").put(a(81), 1).put(a(82), "Y").put(a(84), transactionStatus);
    }

    /**
     * One extension with the id ext-1, a name, the critical flag and an empty data object.
     */
    private static JSONObject extension(boolean critical) throws Exception {
        return new JSONObject().put(a(107), "ext-1").put(a(109), "name").put(a(111), critical)
                .put(a(113), new JSONObject());
    }

    @Test
    public void finalResponseCarriesTheTransactionStatus() throws Exception {
        // parse returns the base type; for this CRes the result is a ResponseMessage, hence the
        // cast.
        final ResponseMessage message = (ResponseMessage) BaseResponseMessage.parse(finalResponse("Y"));

        assertTrue(message.isTerminal());
        // The flow name comes back as the transaction status given, here Y, and the final response
        // reports itself as terminal and encrypted.
        assertEquals("Y", message.getFlowName());
        assertTrue(message.isEncrypted());
    }

    @Test
    public void ongoingChallengeCarriesItsScreen() throws Exception {
        // A CRes whose second added field is N stays ongoing, and the screen texts put here come
        // back on its extension object.
        final JSONObject json = response("CRes").put(a(81), 1).put(a(82), "N").put(a(85), "FIELDS")
                .put(a(75), MessageType.FIELDS.getCode()).put(a(78), MessageType.FIELDS.getCode()).put(a(79), "N")
                .put(resources.strings.StringTable.StringDecoder.decode(139), UUID.randomUUID().toString())
                .put(resources.strings.StringTable.StringDecoder.decode(140), UUID.randomUUID().toString())
                .put(resources.strings.StringTable.StringDecoder.decode(153), "Purchase authentication")
                .put(resources.strings.StringTable.StringDecoder.decode(154), "Enter the code we sent")
                .put(resources.strings.StringTable.StringDecoder.decode(156), "Verify");

        final ResponseMessage message = (ResponseMessage) BaseResponseMessage.parse(json);

        assertFalse(message.isTerminal());
        final ThreeDsMessageWithFields screen = (ThreeDsMessageWithFields) message.getExtension();
        // The second and fourth texts given, "Enter the code we sent" and "Verify", come back as
        // the screen's second and fourth values.
        assertEquals("Enter the code we sent", screen.getSecondValue());
        assertEquals("Verify", screen.getFourthValue());
    }

    @Test
    public void errorMessageFromTheAcsIsNotEncrypted() throws Exception {
        // An Erro message parses to ChallengeResponse and is flagged as not encrypted, unlike the
        // CRes messages above.
        final BaseResponseMessage message = BaseResponseMessage.parse(response("Erro")
                .put(a(93), "https://acs").put(a(94), "x").put(a(95), "ref").put(a(96), "id").put(a(97), "y"));

        assertTrue(message instanceof ChallengeResponse);
        assertFalse(message.isEncrypted());
    }

    @Test
    public void malformedIdsAndUnknownTypesAreRefused() throws Exception {
        // Putting a string that is not a UUID into one of the three id fields makes parse refuse
        // the message with INVALID_FORMAT.
        final SdkException badId = assertThrows(SdkException.class,
                () -> BaseResponseMessage.parse(finalResponse("Y").put(a(128), "not-a-uuid")));
        assertEquals(ErrorCode.INVALID_FORMAT, badId.getErrorCode());

        // ARes is a type this parser refuses, with INVALID_MESSAGE rather than INVALID_FORMAT.
        final SdkException unknownType = assertThrows(SdkException.class,
                () -> BaseResponseMessage.parse(response("ARes")));
        assertEquals(ErrorCode.INVALID_MESSAGE, unknownType.getErrorCode());
    }

    @Test
    public void messageExtensionsAreLimited() throws Exception {
        // Eleven non-critical extensions are refused with INVALID_FORMAT, so the count alone is
        // the cause.
        final JSONArray eleven = new JSONArray();
        for (int i = 0; i < 11; i++) {
            eleven.put(extension(false));
        }
        final SdkException tooMany = assertThrows(SdkException.class,
                () -> BaseResponseMessage.parse(finalResponse("Y").put(a(131), eleven)));
        assertEquals(ErrorCode.INVALID_FORMAT, tooMany.getErrorCode());

        // A single critical extension is refused with NOT_ALLOWED, a different code from the one
        // for too many extensions.
        final SdkException critical = assertThrows(SdkException.class,
                () -> BaseResponseMessage.parse(finalResponse("Y").put(a(131), new JSONArray().put(extension(true)))));
        assertEquals(ErrorCode.NOT_ALLOWED, critical.getErrorCode());
    }
}
