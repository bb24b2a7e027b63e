/*
 * Immutable outcome passed to the receiver's runtimeError callback. It holds the failure text from
 * the worker, a network timeout or an I/O error.
 */
package f.a.b;

/**
 * The challenge failed inside the SDK or on the network; carries the error message.
 */
public final class RuntimeErrorEvent {

    private final String errorMessage;

    RuntimeErrorEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
