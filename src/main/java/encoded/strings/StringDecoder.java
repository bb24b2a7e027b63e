package encoded.strings;

/**
 * Stands in for the SDK's hidden string table. Nothing is decoded: each index gives a token that
 * names it ("encoded.strings#index"), never the text.
 */
public final class StringDecoder {

    private StringDecoder() {}

    public static String decode(int index) {
        return "encoded.strings#" + index;
    }
}
