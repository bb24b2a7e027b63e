/*
 * Immutable outcome passed to the receiver's protocolError callback. The code is null when the ACS
 * itself answered with an error message.
 */
package f.a.b;

/**
 * The ACS sent an error message, or its response broke the protocol; carries the error code.
 */
public final class ProtocolErrorEvent {

    private final String errorCode;

    ProtocolErrorEvent(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
