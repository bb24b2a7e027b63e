/*
 * Bundles five strings about one challenge transaction in an immutable holder: the constructor
 * stores them as given and the getters return them unchanged.
 */
package threeds.challenge;

/**
 * The transaction a challenge request belongs to: its ids, protocol version and the last
 * challenge status.
 */
public class ChallengeSession {
    private final String sdkAppId;
    private final String sdkTransId;
    private final String acsTransactionId;
    private final String messageVersion;
    private final String challengeStatus;

    /**
     * No value is checked, so nulls or malformed ids are stored as they come; a changed challenge
     * status needs a new instance, because every field is final.
     */
    public ChallengeSession(String sdkAppId, String sdkTransId, String acsTransactionId,
            String messageVersion, String challengeStatus) {
        this.sdkAppId = sdkAppId;
        this.sdkTransId = sdkTransId;
        this.acsTransactionId = acsTransactionId;
        this.messageVersion = messageVersion;
        this.challengeStatus = challengeStatus;
    }

    public String getSdkAppId() {
        return sdkAppId;
    }

    public String getSdkTransId() {
        return sdkTransId;
    }

    public String getAcsTransactionId() {
        return acsTransactionId;
    }

    public String getMessageVersion() {
        return messageVersion;
    }

    public String getChallengeStatus() {
        return challengeStatus;
    }
}
