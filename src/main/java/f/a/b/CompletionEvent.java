/*
 * Immutable outcome passed to the receiver's completed callback. Transaction builds it from the
 * terminal response's flow name.
 */
package f.a.b;

/**
 * The challenge completed; carries the final transaction status.
 */
public final class CompletionEvent {

    private final String transactionStatus;

    CompletionEvent(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }
}
