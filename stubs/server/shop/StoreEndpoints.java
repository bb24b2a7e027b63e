/*
 * The stand-in shop server's endpoints for stores, brands, collections and other feeds, stories,
 * auctions, free gifts and the other apps list.
 */
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class StoreEndpoints {
    private StoreEndpoints() {
    }

    /** The other apps' clicks, as "app id/source". */
    static final List<String> appClicks = new ArrayList<>();

    static void register(ShopServer server) {
        ShopStore store = server.store;

        // ---- collections
        server.serve("collection/get-products", call -> {
            String userId = call.userId();
            JsonObject collection = collection(store, call.field("feed_tag_id"));
            JsonArray ids = collection.getAsJsonArray("products");
            int offset = Math.max(call.intField("offset", 0), 0);
            int count = Math.max(call.intField("count", 30), 0);
            int end = Math.min(ids.size(), offset + count);
            JsonArray products = new JsonArray();
            for (int i = offset; i < end; i++) {
                products.add(store.product(ids.get(i).getAsString(), call.host));
            }
            JsonObject save = new JsonObject();
            save.addProperty("is_saved_collection", WishlistEndpoints.isSaved(userId, collection.get("id").getAsString()));
            JsonObject actionBar = new JsonObject();
            actionBar.addProperty("show_search_action_bar_item", false);
            actionBar.add("save_collection_spec", save);
            JsonObject data = new JsonObject();
            data.add("products", products);
            data.addProperty("next_offset", end);
            data.addProperty("feed_ended", end >= ids.size());
            data.addProperty("feed_title", collection.get("title").getAsString());
            data.add("collection_action_bar_spec", actionBar);
            return data;
        });

        // ---- other apps
        server.serve("mobile/app-list", call -> {
            call.userId();
            JsonObject data = new JsonObject();
            JsonArray apps = new JsonArray();
            for (JsonElement seeded : store.seed.getAsJsonArray("promo_apps")) {
                JsonObject app = seeded.getAsJsonObject().deepCopy();
                app.addProperty("image_url", "https://" + call.host + "/images/" + app.remove("icon_product").getAsString() + ".png");
                apps.add(app);
            }
            data.add("apps", apps);
            return data;
        });
        server.serve("mobile/app-list/click", call -> {
            call.userId();
            String appId = call.field("app_id");
            boolean known = false;
            for (JsonElement app : store.seed.getAsJsonArray("promo_apps")) {
                known |= app.getAsJsonObject().get("id").getAsString().equals(appId);
            }
            if (!known) {
                throw new ShopStore.ShopError(70, "This app is no longer offered.");
            }
            synchronized (appClicks) {
                appClicks.add(appId + "/" + call.field("source"));
            }
            return null;
        });
    }

    /** A collection of the seed by id, or a refusal. */
    static JsonObject collection(ShopStore store, String id) {
        for (JsonElement collection : store.seed.getAsJsonArray("collections")) {
            if (collection.getAsJsonObject().get("id").getAsString().equals(id)) {
                return collection.getAsJsonObject();
            }
        }
        throw new ShopStore.ShopError(60, "This collection is no longer available.");
    }
}
