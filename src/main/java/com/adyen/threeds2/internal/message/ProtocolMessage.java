/*
 * A Parcelable message carrying a message type and a transaction status, parsed from JSON or
 * restored from a Parcel. parse reads an integer type code and picks the concrete subclass, and
 * each subclass constructor runs this one first. ChallengeResultMessage extends equals, hashCode
 * and writeToParcel by calling these first, so its parcel layout starts with these two values.
 */
package com.adyen.threeds2.internal.message;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adyen.threeds2.internal.error.SdkException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Defines a protocol message.
 */
public class ProtocolMessage extends JsonMessage implements Parcelable {

    public static final Parcelable.Creator<ProtocolMessage> CREATOR = new Parcelable.Creator<ProtocolMessage>() {
        public ProtocolMessage createFromParcel(Parcel source) {
            return new ProtocolMessage(source);
        }

        public ProtocolMessage[] newArray(int size) {
            return new ProtocolMessage[size];
        }
    };

    private final MessageType messageType;
    private final MessageCategory transactionStatus;

    ProtocolMessage(@NonNull JSONObject json) throws SdkException {
        super(json);

        try {
            // The type is an int code read directly with getInt, while the status is a non-blank
            // name validated by getString.
            messageType = MessageType.fromCode(json.getInt(d.a.a$g.a(78)));
            transactionStatus = MessageCategory.fromName(getString(json, d.a.a$g.a(79)));
        } catch (JSONException e) {
            throw new SdkException(d.a.a$g.a(80), e, ErrorCode.PARSE_ERROR);
        }
    }

    @NonNull
    public static ProtocolMessage parse(@NonNull JSONObject json) throws SdkException {
        int rawMessageType;

        try {
            rawMessageType = json.getInt(d.a.a$g.a(75));
        } catch (JSONException e) {
            throw new SdkException(d.a.a$g.a(76), e, ErrorCode.MISSING_FIELD);
        }

        // ITEMS_A and ITEMS_B share one class. Any other type reaches the default branch, which
        // throws RuntimeException with the raw code appended.
        MessageType messageType = MessageType.fromCode(rawMessageType);
        switch (messageType) {
            case DEFAULT:
                return new DefaultThreeDsMessage(json);

            case ITEMS_A:
            case ITEMS_B:
                return new ThreeDsMessageWithItems(json);

            case FIELDS:
                return new ThreeDsMessageWithFields(json);

            case CHALLENGE_RESULT:
                return new ChallengeResultMessage(json);

            default:
                throw new RuntimeException(d.a.a$g.a(77) + rawMessageType);
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass is used rather than instanceof, so a subclass never equals a plain
        // ProtocolMessage even when the type and status match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ProtocolMessage other = (ProtocolMessage) obj;
        return messageType == other.messageType
                && transactionStatus == other.transactionStatus;
    }

    @Override
    public int hashCode() {
        int result = messageType != null ? messageType.hashCode() : 0;
        result = 31 * result + (transactionStatus != null ? transactionStatus.hashCode() : 0);
        return result;
    }

    @NonNull
    public MessageType getMessageType() {
        return messageType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the enum's code and its name, and the parcel constructor reads them back in this
        // order.
        dest.writeInt(this.messageType.getCode());
        dest.writeString(this.transactionStatus.name());
    }

    protected ProtocolMessage(Parcel in) {
        super(in);
        // Parcelable creators cannot throw checked exceptions, so an SdkException from decoding is
        // rethrown unchecked.
        try {
            this.messageType = MessageType.fromCode(in.readInt());
            this.transactionStatus = MessageCategory.fromName(in.readString());
        } catch (SdkException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
}
