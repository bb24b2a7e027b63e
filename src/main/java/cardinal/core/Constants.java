/*
 * Shared char-array constants for code that keeps its values as char arrays.
 */
package cardinal.core;

public final class Constants {
    public static final char[] EMPTY = new char[0];
    /** The "Y" answer of a challenge request. */
    public static final char[] yesChars = {'Y'};

    private Constants() {
    }
}
