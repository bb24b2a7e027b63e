/*
 * The stand-in shop server's endpoints for wishlists, saved collections and price watch.
 */
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WishlistEndpoints {
    private WishlistEndpoints() {
    }

    /** Each user's saved collections (collection ids, the latest saved first). */
    static final Map<String, List<String>> savedCollections = new LinkedHashMap<>();

    static void register(ShopServer server) {
        ShopStore store = server.store;

        // ---- saved collections
        server.serve("user/saved-collections/add-collection", call -> {
            String userId = call.userId();
            JsonObject collection = StoreEndpoints.collection(store, call.field("collection_id"));
            synchronized (savedCollections) {
                List<String> saved = savedCollections.computeIfAbsent(userId, id -> new ArrayList<>());
                String id = collection.get("id").getAsString();
                saved.remove(id);
                saved.add(0, id);
            }
            JsonObject data = new JsonObject();
            data.addProperty("title", "Saved " + collection.get("title").getAsString() + " to your collections");
            return data;
        });
        server.serve("user/saved-collections/remove-collection", call -> {
            String userId = call.userId();
            String id = call.field("collection_id");
            synchronized (savedCollections) {
                List<String> saved = savedCollections.get(userId);
                if (saved == null || !saved.remove(id)) {
                    throw new ShopStore.ShopError(61, "This collection is not among your saved collections.");
                }
            }
            return null;
        });
        server.serve("user/saved-collections/get-collections", call -> {
            List<String> saved = savedOf(call.userId());
            int offset = Math.max(call.intField("offset", 0), 0);
            int count = Math.max(call.intField("count", 30), 0);
            JsonArray tiles = new JsonArray();
            int end = Math.min(saved.size(), offset + count);
            for (int i = offset; i < end; i++) {
                tiles.add(collectionTile(store, saved.get(i), call.host));
            }
            JsonObject data = new JsonObject();
            data.add("collections", tiles);
            data.addProperty("next_offset", end);
            data.addProperty("no_more", end >= saved.size());
            return data;
        });
        server.serve("user/saved-collections/get-collections-preview", call -> {
            JsonArray tiles = new JsonArray();
            for (String id : savedOf(call.userId())) {
                tiles.add(collectionTile(store, id, call.host));
            }
            JsonObject title = new JsonObject();
            title.addProperty("text", "Saved collections");
            JsonObject row = new JsonObject();
            row.add("title_spec", title);
            row.add("collections", tiles);
            JsonObject data = new JsonObject();
            data.add("saved_collections_row_spec", row);
            return data;
        });
    }

    /** A user's saved collections, as the stand-in keeps them. */
    public static List<String> savedOf(String userId) {
        synchronized (savedCollections) {
            return new ArrayList<>(savedCollections.getOrDefault(userId, new ArrayList<>()));
        }
    }

    static boolean isSaved(String userId, String collectionId) {
        return savedOf(userId).contains(collectionId);
    }

    /** A saved collection as the saved-collections feed shows it: a tile named by the collection, with its first product's picture. */
    private static JsonObject collectionTile(ShopStore store, String collectionId, String host) {
        JsonObject collection = StoreEndpoints.collection(store, collectionId);
        JsonArray products = collection.getAsJsonArray("products");
        String image = "https://" + host + "/images/" + (products.size() > 0 ? products.get(0).getAsString() : collectionId) + ".png";
        JsonObject title = new JsonObject();
        title.addProperty("text", collection.get("title").getAsString());
        JsonObject spec = new JsonObject();
        spec.addProperty("image_url", image);
        spec.add("title_spec", title);
        spec.addProperty("feed_tag", collectionId);
        spec.addProperty("deeplink", "dorrenia://collection/" + collectionId);
        JsonObject tile = new JsonObject();
        tile.addProperty("id", collectionId);
        tile.addProperty("name", collection.get("title").getAsString());
        tile.addProperty("image_url", image);
        tile.addProperty("tile_type", "collection");
        tile.addProperty("collection_id", collectionId);
        tile.add("collection_tile_spec", spec);
        return tile;
    }
}
