package f.a.b;

/**
 * Receives the outcome of a challenge; exactly one of these is called.
 */
public interface ChallengeStatusReceiver {

    /** The user cancelled the challenge. */
    void cancelled();

    /** The challenge timed out. */
    void timedout();

    void runtimeError(RuntimeErrorEvent runtimeErrorEvent);

    void completed(CompletionEvent completionEvent);

    void protocolError(ProtocolErrorEvent protocolErrorEvent);
}
