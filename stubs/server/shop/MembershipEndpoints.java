/*
 * The stand-in shop server's endpoints for membership, recurring orders, gift cards, store cash and loans.
 */
package shop;

final class MembershipEndpoints {
    private MembershipEndpoints() {
    }

    static void register(ShopServer server) {
    }
}
