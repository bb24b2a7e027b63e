/*
 * The stand-in shop server's endpoints for the cart, shipping, orders and their history.
 */
package shop;

final class CartEndpoints {
    private CartEndpoints() {
    }

    static void register(ShopServer server) {
    }
}
