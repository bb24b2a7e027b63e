/*
 * The stand-in shop server's endpoints for support and information pages.
 */
package shop;

final class SupportEndpoints {
    private SupportEndpoints() {
    }

    static void register(ShopServer server) {
    }
}
