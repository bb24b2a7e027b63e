/*
 * Stand-in for the pay-in-4 payments service behind the SDK's payment view. A merchant opens a
 * payment session for an order (its client token, which the app hands to the payment view); the
 * payments page authorizes the session when the buyer approves it (an authorization token); the
 * merchant redeems each authorization token once when it creates the order. Sessions live in
 * memory; no money moves.
 */
package selviren;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class PaymentsService {
    /** client token -> the merchant's reference of the session's order */
    private final Map<String, String> sessions = new HashMap<>();
    /** authorization token -> the reference of the session it approved */
    private final Map<String, String> authorizations = new HashMap<>();

    /** Opens a session for the merchant's reference; the answer is its client token. */
    public synchronized String openSession(String reference) {
        String clientToken = "ct-" + UUID.randomUUID();
        sessions.put(clientToken, reference);
        return clientToken;
    }

    public synchronized boolean hasSession(String clientToken) {
        return sessions.containsKey(clientToken);
    }

    /** The buyer approved the session: its authorization token, or null for an unknown session. */
    public synchronized String authorize(String clientToken) {
        String reference = sessions.remove(clientToken);
        if (reference == null) {
            return null;
        }
        String authToken = "at-" + UUID.randomUUID();
        authorizations.put(authToken, reference);
        return authToken;
    }

    /** The reference an authorization token approved; null when unknown or already redeemed. */
    public synchronized String redeem(String authToken) {
        return authToken == null ? null : authorizations.remove(authToken);
    }
}
