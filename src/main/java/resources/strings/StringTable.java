/*
 * decode builds its result from the index alone, with no lookup: decode(7) returns
 * resources.strings#7, and negative indexes are formatted the same way.
 */
package resources.strings;

/**
 * Stands in for the SDK's hidden string table. Nothing is decoded: each index gives a token that
 * names it ("resources.strings#index"), never the text.
 */
public final class StringTable {

    private StringTable() {}

    public static final class StringDecoder {

        private StringDecoder() {}

        public static String decode(int index) {
            return "resources.strings#" + index;
        }
    }
}
