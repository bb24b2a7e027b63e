package f.a.b;

/**
 * The ACS sent an error message, or its response broke the protocol; carries the error code.
 */
public final class e_2 {

    private final String errorCode;

    e_2(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
