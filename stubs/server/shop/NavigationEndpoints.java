/*
 * The stand-in shop server's endpoints for the main screens' navigation and the login screens.
 */
package shop;

final class NavigationEndpoints {
    private NavigationEndpoints() {
    }

    static void register(ShopServer server) {
    }
}
