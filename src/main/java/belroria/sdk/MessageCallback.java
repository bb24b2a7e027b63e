package belroria.sdk;

/**
 * Single-method interface, so it can be supplied as a lambda.
 */
public interface MessageCallback {
    /**
     * Occurs on message.
     *
     * @param message  the message
     */
    void onMessage(String message);
}
