/*
 * The stand-in shop server's endpoints for notifications, push tokens, deep links and background work.
 */
package shop;

final class NotificationEndpoints {
    private NotificationEndpoints() {
    }

    static void register(ShopServer server) {
    }
}
