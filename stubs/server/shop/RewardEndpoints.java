/*
 * The stand-in shop server's endpoints for rewards, earnings, promo codes, referral and the pop-ups.
 */
package shop;

final class RewardEndpoints {
    private RewardEndpoints() {
    }

    static void register(ShopServer server) {
    }
}
