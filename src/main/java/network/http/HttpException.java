/*
 * Checked exception that HttpClientProvider throws for non-2xx statuses (message only) and for
 * wrapped I/O failures (with the cause).
 */
package network.http;

/**
 * A request that failed in transport or was answered with a non-2xx status.
 */
public class HttpException extends Exception {
    public HttpException(String message) {
        super(message);
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
