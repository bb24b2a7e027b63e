package f.a.b;

/**
 * The challenge failed inside the SDK or on the network; carries the error message.
 */
public final class k_2 {

    private final String errorMessage;

    k_2(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
