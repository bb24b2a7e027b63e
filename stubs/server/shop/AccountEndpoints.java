/*
 * The stand-in shop server's endpoints for the profile, account settings and developer settings.
 */
package shop;

final class AccountEndpoints {
    private AccountEndpoints() {
    }

    static void register(ShopServer server) {
    }
}
