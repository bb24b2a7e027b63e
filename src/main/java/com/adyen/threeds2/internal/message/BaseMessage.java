package com.adyen.threeds2.internal.message;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.util.Locale;

import com.adyen.threeds2.internal.protocol.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Defines a base message for outgoing protocol messages.
 */
public abstract class BaseMessage implements JsonSerializable {
    private final ProtocolVersion protocolVersion;
    private final String sdkTransactionId;
    private final String sdkAppId;
    private final String sdkReferenceNumber;
    private final String deviceInfo;
    /**
     * Not set by the constructor; stays 0 until setSdkTransactionCount is called before toJson.
     */
    private int sdkTransactionCount;

    /**
     * Creates a protocol message.
     *
     * @param version   protocol version
     * @param tId       transaction ID
     * @param deviceInfo   device information
     * @param appId     SDK application ID
     * @param refNumber reference number
     */
    public BaseMessage(@NonNull ProtocolVersion version,
                       @NonNull String tId,
                       @NonNull String deviceInfo,
                       @NonNull String appId,
                       @NonNull String refNumber) {
        this.protocolVersion = version;
        this.sdkTransactionId = tId;
        this.deviceInfo = deviceInfo;
        this.sdkAppId = appId;
        this.sdkReferenceNumber = refNumber;
    }

    /**
     * Whether the message is sent as a JWE rather than plain JSON.
     *
     * @return whether the message is sent encrypted
     */
    public abstract boolean requiresEncryption();

    /**
     * Serializes the message to JSON.
     *
     * @return JSON content
     * @throws JSONException in case of JSON problems
     */
    @NonNull
    @CallSuper
    @Override
    public JSONObject toJson() throws JSONException {
        // Subclasses must call this first and add their fields to the returned object.
        JSONObject json = new JSONObject();
        json.put(d.a.a$g.a(116), this.protocolVersion.getCode());
        json.put(d.a.a$g.a(117), this.sdkTransactionId);
        json.put(d.a.a$g.a(118), this.deviceInfo);
        json.put(d.a.a$g.a(119), this.sdkAppId);
        json.put(d.a.a$g.a(120), this.sdkReferenceNumber);
        // Locale.ROOT keeps the numeric formatting independent of the device locale.
        json.put(d.a.a$g.a(121), String.format(Locale.ROOT, d.a.a$g.a(122), this.sdkTransactionCount));

        return json;
    }

    /**
     * Sets the SDK transaction count.
     *
     * @param count transaction count
     * @see BaseMessage#getSdkTransactionCount()
     */
    public void setSdkTransactionCount(int count) {
        this.sdkTransactionCount = count;
    }

    /**
     * Returns the protocol version.
     *
     * @return protocol version
     */
    @NonNull
    public ProtocolVersion getProtocolVersion() {
        return protocolVersion;
    }

    /**
     * Returns the SDK transaction ID.
     *
     * @return transaction ID
     */
    @NonNull
    public String getSdkTransactionId() {
        return sdkTransactionId;
    }

    /**
     * Returns the device information.
     *
     * @return device information
     */
    @NonNull
    public String getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Returns the SDK application ID.
     *
     * @return application ID
     */
    @NonNull
    public String getSdkAppId() {
        return sdkAppId;
    }

    /**
     * Returns the reference number.
     *
     * @return reference number
     */
    @NonNull
    public String getSdkReferenceNumber() {
        return sdkReferenceNumber;
    }

    /**
     * Returns the SDK transaction count.
     *
     * @return transaction count
     */
    public int getSdkTransactionCount() {
        return sdkTransactionCount;
    }
}
