/*
 * Read-only contract for the values a challenge starts from. ChallengeParameters implements it
 * with four set values and null for the app URL and ACS URL.
 */
package sdk.api.challenge;

/**
 * The values a challenge starts from, as the 3DS server hands them on.
 */
public interface ChallengeData {

    String getThreeDSRequestorAppUrl();

    String getAcsTransactionId();

    String getAcsSignedContent();

    String getAcsRefNumber();

    String getAcsUrl();

    String getThreeDSServerTransactionId();
}
