/*
 * The stand-in shop server's endpoints for wishlists, saved collections and price watch.
 */
package shop;

final class WishlistEndpoints {
    private WishlistEndpoints() {
    }

    static void register(ShopServer server) {
    }
}
