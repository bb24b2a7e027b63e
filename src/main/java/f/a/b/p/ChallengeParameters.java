/*
 * Mutable holder that the app fills from the 3DS server's answer before calling
 * Transaction.doChallenge. doChallenge requires the server and ACS transaction ids to be UUIDs and
 * the reference number and signed content to be non-empty. The two ChallengeData members that
 * return null have no setters.
 */
package f.a.b.p;

import sdk.api.challenge.ChallengeData;

/**
 * The values a challenge starts from, as the 3DS server returns them.
 */
public final class ChallengeParameters implements ChallengeData {

    private String threeDSServerTransactionId;
    private String acsTransactionId;
    private String acsRefNumber;
    private String acsSignedContent;

    public void setThreeDSServerTransactionId(String threeDSServerTransactionId) {
        this.threeDSServerTransactionId = threeDSServerTransactionId;
    }

    public void setAcsTransactionId(String acsTransactionId) {
        this.acsTransactionId = acsTransactionId;
    }

    public void setAcsRefNumber(String acsRefNumber) {
        this.acsRefNumber = acsRefNumber;
    }

    /**
     * Transaction.start parses and verifies this value and takes the ACS URL and ephemeral key
     * from its header.
     */
    public void setAcsSignedContent(String acsSignedContent) {
        this.acsSignedContent = acsSignedContent;
    }

    @Override
    public String getThreeDSServerTransactionId() {
        return threeDSServerTransactionId;
    }

    @Override
    public String getAcsTransactionId() {
        return acsTransactionId;
    }

    @Override
    public String getAcsRefNumber() {
        return acsRefNumber;
    }

    @Override
    public String getAcsSignedContent() {
        return acsSignedContent;
    }

    /** The app-to-app redirect is not used. */
    @Override
    public String getThreeDSRequestorAppUrl() {
        return null;
    }

    /** The ACS address comes from the signed content. */
    @Override
    public String getAcsUrl() {
        return null;
    }
}
