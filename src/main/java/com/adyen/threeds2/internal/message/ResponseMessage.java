package com.adyen.threeds2.internal.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adyen.threeds2.internal.error.SdkException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Defines a response message that may carry a protocol message.
 */
public final class ResponseMessage extends BaseResponseMessage {
    private final int totalPages;
    private final MessageCategory transactionStatus;
    private final Flow flow;
    private final ProtocolMessage extension;

    ResponseMessage(@NonNull JSONObject json) throws SdkException {
        super(json);

        try {
            totalPages = getInt(json, d.a.a$g.a(81));
            transactionStatus = MessageCategory.fromName(getString(json, d.a.a$g.a(82)));

            // For challenge statuses the flow attribute is optional, otherwise required;
            // Flow.fromName must therefore accept null in the challenge branch.
            flow = transactionStatus.isChallenge()
                    ? Flow.fromName(getOptionalString(json, d.a.a$g.a(83)))
                    : Flow.fromName(getString(json, d.a.a$g.a(84)));

            // Only validates the message type; the value is not kept
            if (transactionStatus.isChallenge()) {
                // The requirement is reversed from the flow check: required for challenges,
                // optional otherwise.
                MessageType.fromName(getString(json, d.a.a$g.a(85)));
            } else {
                MessageType.fromName(getOptionalString(json, d.a.a$g.a(86)));
            }

            // Only challenge responses carry a nested protocol message, parsed from the same JSON
            // object.
            extension = transactionStatus.isChallenge() ? ProtocolMessage.parse(json) : null;
        } catch (JSONException e) {
            throw new SdkException(d.a.a$g.a(87), e, ErrorCode.PARSE_ERROR);
        }
    }

    @Nullable
    @Override
    String getUuidValue(@NonNull JSONObject json, @NonNull String attrName)
            throws SdkException, JSONException {
        // Here the subclass-read UUID is mandatory; ChallengeResponse makes it optional.
        return getUuid(json, attrName);
    }

    /**
     * @return the total number of pages.
     */
    public int getTotalPages() {
        return totalPages;
    }

    /**
     * @return the name of the 3DS flow.
     */
    @NonNull
    public String getFlowName() {
        return flow.getName();
    }

    /**
     * @return whether the transaction status is terminal.
     */
    public boolean isTerminal() {
        return transactionStatus.isTerminal();
    }

    /**
     * @return protocol message if this response is associated with a challenge flow, otherwise null.
     */
    @Nullable
    public ProtocolMessage getExtension() {
        return extension;
    }

    /** @inheritDoc */
    @Override
    public boolean isEncrypted() {
        return true;
    }
}
