package d.a;

/**
 * Stands in for the SDK's hidden string table. Nothing is decoded: each index gives a token that
 * names it ("d.a#index"), never the text.
 */
public final class a$g {

    private a$g() {}

    public static String a(int index) {
        return "d.a#" + index;
    }
}
