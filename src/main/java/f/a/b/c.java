package f.a.b;

/**
 * The challenge completed; carries the final transaction status.
 */
public final class c {

    private final String transactionStatus;

    c(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public String a() {
        return transactionStatus;
    }
}
