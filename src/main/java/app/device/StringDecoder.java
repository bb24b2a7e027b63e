/*
 * Maps an index to the text "app.device#" followed by the index, so index 7 gives "app.device#7";
 * get makes the same call.
 */
package app.device;

/**
 * Stands in for the SDK's hidden string table. Nothing is decoded: each index gives a token that
 * names it ("app.device#index"), never the text.
 */
public final class StringDecoder {

    private StringDecoder() {}

    public static String decode(int index) {
        return "app.device#" + index;
    }

    public static String get(int index) {
        return decode(index);
    }
}
