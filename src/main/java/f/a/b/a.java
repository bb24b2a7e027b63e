package f.a.b;

/**
 * What the app sends to its 3DS server for the authentication request.
 */
public final class a {

    private final String sdkReferenceNumber;
    private final String sdkTransactionId;
    private final String deviceData;
    private final String directoryServerId;
    private final String sdkEphemeralPublicKey;

    a(String sdkReferenceNumber, String sdkTransactionId, String deviceData, String directoryServerId,
      String sdkEphemeralPublicKey) {
        this.sdkReferenceNumber = sdkReferenceNumber;
        this.sdkTransactionId = sdkTransactionId;
        this.deviceData = deviceData;
        this.directoryServerId = directoryServerId;
        this.sdkEphemeralPublicKey = sdkEphemeralPublicKey;
    }

    public String a() {
        return sdkReferenceNumber;
    }

    public String b() {
        return sdkTransactionId;
    }

    /** Device data, a compact JWE for the directory server's key. */
    public String d() {
        return deviceData;
    }

    public String e() {
        return directoryServerId;
    }

    /** The SDK's ephemeral public key as a JWK. */
    public String f() {
        return sdkEphemeralPublicKey;
    }
}
