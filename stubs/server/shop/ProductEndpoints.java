/*
 * The stand-in shop server's endpoints for search, the product page and adding to the cart.
 */
package shop;

final class ProductEndpoints {
    private ProductEndpoints() {
    }

    static void register(ShopServer server) {
    }
}
