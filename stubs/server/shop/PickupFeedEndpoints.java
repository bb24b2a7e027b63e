/*
 * The stand-in shop server's endpoints for the feed's pickup tab: whether the user has given a
 * pickup location (a postal code), the postal code's header, pickup reminders, the stores to browse
 * and the products the tab and each store's feed list.
 */
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Answers the pickup endpoints from the store's seed JSON and the postal code that server.rewards
 * holds for the calling user. The register method hooks the handlers into the server. The stores
 * method lists copies of the pickup locations without their product lists, with those whose
 * address zipcode equals the code put first. The feed method pages through the de-duplicated
 * product ids of every location, or of one store id. Both read the seed's feed_tabs, which
 * showPickupTab appends to under the store's lock.
 */
public final class PickupFeedEndpoints {
    private PickupFeedEndpoints() {
    }

    /** The pickup tab joins the feed's tabs (for the users who are shown store pickup). */
    public static void showPickupTab(ShopServer server) {
        JsonObject tab = new JsonObject();
        tab.addProperty("id", "pickup__tab");
        tab.addProperty("name", "Pickup");
        synchronized (server.store) {
            server.store.seed.getAsJsonArray("feed_tabs").add(tab);
        }
    }

    static void register(ShopServer server) {
        server.serve("blue/get-wish-blue-location-provided", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("location_provided", server.rewards.postalCode(call.userId()) != null);
            return answer;
        });
        server.serve("blue/zipcode-info", call -> {
            String code = server.rewards.postalCode(call.userId());
            JsonObject answer = new JsonObject();
            answer.addProperty("primary_text", code == null ? "Add your postal code" : "Pickup near " + code);
            answer.addProperty("secondary_text", stores(server.store, code).size() + " stores nearby");
            answer.addProperty("message", code == null ? null : "Near " + code);
            return answer;
        });
        // The user's orders waiting at a store: none are kept by this stand-in's orders yet.
        server.serve("blue/reminders", call -> {
            call.userId();
            JsonObject answer = new JsonObject();
            answer.add("orders", new JsonArray());
            return answer;
        });
        server.serve("blue/browse-by-store/locations", call -> {
            JsonObject answer = new JsonObject();
            answer.add("pickup_locations", stores(server.store, server.rewards.postalCode(call.userId())));
            return answer;
        });
    }

    /** The pickup locations, those at the postal code first (told as in it). */
    static JsonArray stores(ShopStore store, String code) {
        JsonArray near = new JsonArray();
        JsonArray others = new JsonArray();
        for (JsonElement element : store.seed.getAsJsonArray("pickup_locations")) {
            JsonObject location = element.getAsJsonObject().deepCopy();
            location.remove("products");
            boolean at = location.getAsJsonObject("address").get("zipcode").getAsString().equals(code);
            location.addProperty("store_distance", at ? "In your postal code" : "Nearby");
            (at ? near : others).add(location);
        }
        near.addAll(others);
        return near;
    }

    /**
     * feed/get for the pickup tab (what any pickup location carries) and for one store's feed
     * (browse_by_store__tab with its pickup_location_id); null for other feeds.
     */
    static JsonObject feed(ShopServer server, ShopServer.Call call) {
        String feedId = call.field("feed_id");
        if (!"pickup__tab".equals(feedId) && !"browse_by_store__tab".equals(feedId)) {
            return null;
        }
        call.userId();
        server.store.log("feed/get " + feedId, call.form);
        String storeId = call.field("pickup_location_id");
        Set<String> carried = new LinkedHashSet<>();
        for (JsonElement element : server.store.seed.getAsJsonArray("pickup_locations")) {
            JsonObject location = element.getAsJsonObject();
            if ("pickup__tab".equals(feedId) || location.get("store_id").getAsString().equals(storeId)) {
                for (JsonElement product : location.getAsJsonArray("products")) {
                    carried.add(product.getAsString());
                }
            }
        }
        if ("browse_by_store__tab".equals(feedId) && carried.isEmpty()) {
            throw new ShopStore.ShopError(43, "This pickup location could not be found.");
        }
        int offset = Math.max(call.intField("offset", 0), 0);
        int end = Math.min(carried.size(), offset + Math.max(call.intField("count", 30), 0));
        JsonArray page = new JsonArray();
        String[] ids = carried.toArray(new String[0]);
        synchronized (server.store) {
            for (int i = offset; i < end; i++) {
                page.add(server.store.productJson(server.store.products.get(ids[i]), call.host));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("feed_id", feedId);
        data.add("products", page);
        data.addProperty("next_offset", end);
        data.addProperty("no_more_items", end >= ids.length);
        data.add("feed_tabs", server.store.seed.getAsJsonArray("feed_tabs").deepCopy());
        return data;
    }
}
