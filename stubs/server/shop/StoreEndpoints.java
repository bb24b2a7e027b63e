/*
 * The stand-in shop server's endpoints for stores, brands, other feeds, stories, auctions and free gifts.
 */
package shop;

final class StoreEndpoints {
    private StoreEndpoints() {
    }

    static void register(ShopServer server) {
    }
}
