package f.a.b;

/**
 * What the app sends to its 3DS server for the authentication request.
 */
public final class AuthenticationRequestParameters {

    private final String sdkReferenceNumber;
    private final String sdkTransactionId;
    private final String deviceData;
    private final String directoryServerId;
    private final String sdkEphemeralPublicKey;

    AuthenticationRequestParameters(String sdkReferenceNumber, String sdkTransactionId, String deviceData, String directoryServerId,
      String sdkEphemeralPublicKey) {
        this.sdkReferenceNumber = sdkReferenceNumber;
        this.sdkTransactionId = sdkTransactionId;
        this.deviceData = deviceData;
        this.directoryServerId = directoryServerId;
        this.sdkEphemeralPublicKey = sdkEphemeralPublicKey;
    }

    public String getSdkReferenceNumber() {
        return sdkReferenceNumber;
    }

    public String getSdkTransactionId() {
        return sdkTransactionId;
    }

    /** Device data, a compact JWE for the directory server's key. */
    public String getDeviceData() {
        return deviceData;
    }

    public String getDirectoryServerId() {
        return directoryServerId;
    }

    /** The SDK's ephemeral public key as a JWK. */
    public String getSdkEphemeralPublicKey() {
        return sdkEphemeralPublicKey;
    }
}
