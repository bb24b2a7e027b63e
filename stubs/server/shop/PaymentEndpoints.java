/*
 * The stand-in shop server's endpoints for saved payment methods and the ways to pay.
 */
package shop;

final class PaymentEndpoints {
    private PaymentEndpoints() {
    }

    static void register(ShopServer server) {
    }
}
