/*
 * Holds one string constant in a class that can never be instantiated.
 */
package security.hash;

/**
 * Salt appended to the device id before it is hashed into the pointer request's secret.
 */
public final class HashSalt {
    public static final String SALT = "belroria.device.secret";

    private HashSalt() {
    }
}
