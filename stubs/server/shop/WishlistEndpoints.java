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

    /** Who follows which wishlist: wishlist id to the followers' user ids. */
    static final Map<String, List<String>> followers = new LinkedHashMap<>();
    /** Each user's watched products: price watch entries (id, product_id, was_price, timestamp). */
    static final Map<String, JsonArray> priceWatches = new LinkedHashMap<>();
    /** The extended limit, which the configuration's has_extended_price_watch_limit (seed) tells the app (5; 3 without it). */
    static final int PRICE_WATCH_LIMIT = 5;

    static void register(ShopServer server) {
        ShopStore store = server.store;

        // ---- wishlists (user/wishlist/create is in ShopServer's switch)
        server.serve("user/wishlists/get", call -> {
            String caller = call.userId();
            String userId = call.field("user_id") != null ? call.field("user_id") : caller;
            JsonArray lists = new JsonArray();
            synchronized (store) {
                for (JsonElement wishlist : store.wishlists.getOrDefault(userId, new JsonArray())) {
                    if (userId.equals(caller) || !isPrivate(wishlist.getAsJsonObject())) {
                        lists.add(wishlistJson(store, userId, wishlist.getAsJsonObject(), call.host));
                    }
                }
                if (Boolean.parseBoolean(call.field("include_followed")) && userId.equals(caller)) {
                    for (Map.Entry<String, List<String>> followed : followers.entrySet()) {
                        if (followed.getValue().contains(caller)) {
                            String owner = ownerOf(store, followed.getKey());
                            lists.add(wishlistJson(store, owner, find(store, followed.getKey()), call.host));
                        }
                    }
                }
            }
            int start = Math.max(call.intField("start", 0), 0);
            int count = call.intField("count", lists.size());
            JsonArray page = new JsonArray();
            for (int i = start; i < Math.min(lists.size(), start + count); i++) {
                page.add(lists.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("wishlists", page);
            data.addProperty("total_count", start + page.size());
            data.addProperty("no_more_items", start + page.size() >= lists.size());
            return data;
        });
        server.serve("user/wishlist/get-all", call -> {
            String userId = call.userId();
            JsonArray lists = new JsonArray();
            synchronized (store) {
                for (JsonElement wishlist : store.wishlists.getOrDefault(userId, new JsonArray())) {
                    lists.add(wishlistJson(store, userId, wishlist.getAsJsonObject(), call.host));
                }
            }
            int offset = Math.max(call.intField("offset", 0), 0);
            JsonArray page = new JsonArray();
            for (int i = offset; i < lists.size(); i++) {
                page.add(lists.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("wishlists", page);
            data.addProperty("next_offset", lists.size());
            data.addProperty("no_more_items", true);
            return data;
        });
        server.serve("user/wishlist/get", call -> {
            String caller = call.userId();
            synchronized (store) {
                JsonObject wishlist = find(store, call.field("wishlist_id"));
                String owner = ownerOf(store, wishlist.get("id").getAsString());
                if (!owner.equals(caller) && isPrivate(wishlist)) {
                    throw new ShopStore.ShopError(41, "This wishlist is private.");
                }
                JsonObject data = new JsonObject();
                data.add("wishlist", wishlistJson(store, owner, wishlist, call.host));
                data.addProperty("shareable", !owner.equals(caller)
                        && followersOf(wishlist.get("id").getAsString()).contains(caller));
                data.addProperty("share_shareable", !owner.equals(caller));
                return data;
            }
        });
        server.serve("user/wishlist/get-products", call -> {
            call.userId();
            synchronized (store) {
                JsonObject wishlist = find(store, call.field("wishlist_id"));
                JsonArray ids = wishlist.getAsJsonArray("product_ids");
                int start = Math.max(call.intField("start", 0), 0);
                int count = Math.max(call.intField("count", 30), 0);
                int end = Math.min(ids.size(), start + count);
                JsonArray products = new JsonArray();
                for (int i = start; i < end; i++) {
                    products.add(store.product(ids.get(i).getAsString(), call.host));
                }
                JsonObject data = new JsonObject();
                data.add("products", products);
                data.addProperty("next_offset", end);
                data.addProperty("no_more_items", end >= ids.size());
                data.addProperty("total_count", ids.size());
                data.addProperty("name", wishlist.get("name").getAsString());
                return data;
            }
        });
        server.serve("user/wishlist/add-products", call -> {
            JsonObject wishlist = own(store, call.userId(), call.field("wishlist_id"));
            synchronized (store) {
                for (String productId : call.form.getOrDefault("product_ids[]", new ArrayList<>())) {
                    store.product(productId, call.host);
                    addProduct(wishlist, productId);
                }
            }
            return null;
        });
        server.serve("user/wishlist/remove-products", call -> {
            JsonObject wishlist = own(store, call.userId(), call.field("wishlist_id"));
            synchronized (store) {
                JsonArray ids = wishlist.getAsJsonArray("product_ids");
                for (String productId : call.form.getOrDefault("product_ids[]", new ArrayList<>())) {
                    ids.remove(new com.google.gson.JsonPrimitive(productId));
                }
            }
            return null;
        });
        server.serve("user/wishlist/move-cart-item", call -> {
            String userId = call.userId();
            JsonObject wishlist = own(store, userId, call.field("wishlist_id"));
            synchronized (store) {
                // the item leaves the cart for the wishlist
                JsonObject cartItem = cartItem(store, userId, call.field("cart_item_id"));
                addProduct(wishlist, cartItem.get("product_id").getAsString());
                store.updateCart(userId, cartItem.get("product_id").getAsString(),
                        cartItem.get("variation_id").getAsString(), 0, call.host);
                JsonObject data = new JsonObject();
                data.add("wishlist", wishlistJson(store, userId, wishlist, call.host));
                return data;
            }
        });
        server.serve("user/wishlist/rename", call -> {
            JsonObject wishlist = own(store, call.userId(), call.field("wishlist_id"));
            if (ShopStore.isBlank(call.field("name"))) {
                throw new ShopStore.ShopError(40, "Please name your wishlist.");
            }
            synchronized (store) {
                wishlist.addProperty("name", call.field("name").trim());
            }
            return null;
        });
        server.serve("user/wishlist/delete", call -> {
            String userId = call.userId();
            JsonObject wishlist = own(store, userId, call.field("wishlist_id"));
            synchronized (store) {
                store.wishlists.get(userId).remove(wishlist);
                followers.remove(wishlist.get("id").getAsString());
            }
            return null;
        });
        server.serve("user/wishlist/update-privacy", call -> {
            JsonObject wishlist = own(store, call.userId(), call.field("wishlist_id"));
            synchronized (store) {
                wishlist.addProperty("private", Boolean.parseBoolean(call.field("private")));
            }
            return null;
        });
        server.serve("user/wishlist/follow-wishlist", call -> {
            String userId = call.userId();
            synchronized (store) {
                JsonObject wishlist = find(store, call.field("wishlist_id"));
                String id = wishlist.get("id").getAsString();
                if (ownerOf(store, id).equals(userId)) {
                    throw new ShopStore.ShopError(42, "You can't follow your own wishlist.");
                }
                if (isPrivate(wishlist)) {
                    throw new ShopStore.ShopError(41, "This wishlist is private.");
                }
                List<String> list = followers.computeIfAbsent(id, key -> new ArrayList<>());
                if (!list.contains(userId)) {
                    list.add(userId);
                }
            }
            return null;
        });
        server.serve("user/wishlist/unfollow-wishlist", call -> {
            String userId = call.userId();
            synchronized (store) {
                find(store, call.field("wishlist_id"));
                followersOf(call.field("wishlist_id")).remove(userId);
            }
            return null;
        });
        server.serve("user/wishlist/name-suggestion", call -> {
            call.userId();
            JsonArray suggestions = new JsonArray();
            String productId = call.field("product_id");
            if (productId != null) {
                JsonObject product = store.products.get(productId);
                if (product != null) {
                    suggestions.add(product.get("name").getAsString() + " ideas");
                    suggestions.add(store.merchants.get(product.get("merchant").getAsString()).get("name").getAsString() + " favorites");
                }
            }
            suggestions.add("Gift ideas");
            suggestions.add("Maybe later");
            JsonObject data = new JsonObject();
            data.add("suggestions", suggestions);
            return data;
        });

        // ---- price watch
        server.serve("price-watch/add", call -> {
            String userId = call.userId();
            JsonObject product = store.product(call.field("product_id"), call.host);
            JsonObject data = new JsonObject();
            synchronized (priceWatches) {
                JsonArray watches = priceWatches.computeIfAbsent(userId, id -> new JsonArray());
                boolean limitReached = watches.size() >= PRICE_WATCH_LIMIT;
                if (!limitReached) {
                    watch(userId, product);
                }
                data.add("price_watch", watchNotice(product, limitReached
                        ? "You are watching " + PRICE_WATCH_LIMIT + " products, the most you can watch."
                        : "We'll let you know when its price drops."));
                data.addProperty("limit_reached", limitReached);
            }
            return data;
        });
        server.serve("price-watch/remove", call -> {
            String userId = call.userId();
            synchronized (priceWatches) {
                JsonArray watches = priceWatches.computeIfAbsent(userId, id -> new JsonArray());
                JsonObject watch = call.field("price_watch_id") != null
                        ? watchById(watches, call.field("price_watch_id"))
                        : watchOf(watches, call.field("product_id"));
                if (watch == null) {
                    throw new ShopStore.ShopError(43, "This product is not on your price watch.");
                }
                watches.remove(watch);
                JsonObject product = store.product(watch.get("product_id").getAsString(), call.host);
                JsonObject data = new JsonObject();
                data.add("price_watch", watchNotice(product, "This product is off your price watch."));
                return data;
            }
        });
        server.serve("price-watch/get", call -> {
            String userId = call.userId();
            synchronized (priceWatches) {
                JsonObject watch = watchById(priceWatches.getOrDefault(userId, new JsonArray()), call.field("price_watch_id"));
                if (watch == null) {
                    throw new ShopStore.ShopError(43, "This product is not on your price watch.");
                }
                JsonObject product = store.product(watch.get("product_id").getAsString(), call.host);
                JsonObject data = new JsonObject();
                data.add("product", product);
                data.add("was_price", watch.get("was_price"));
                data.add("now_price", product.get("price"));
                return data;
            }
        });
        server.serve("price-watch/summary", call -> {
            String userId = call.userId();
            JsonArray items = new JsonArray();
            synchronized (priceWatches) {
                for (JsonElement element : priceWatches.getOrDefault(userId, new JsonArray())) {
                    JsonObject watch = element.getAsJsonObject();
                    JsonObject product = store.product(watch.get("product_id").getAsString(), call.host);
                    double was = watch.get("was_price").getAsDouble();
                    double now = product.get("price").getAsDouble();
                    JsonObject item = new JsonObject();
                    item.add("id", watch.get("id"));
                    item.add("product_id", watch.get("product_id"));
                    item.add("title", product.get("name"));
                    item.add("image_url", product.get("image_url"));
                    item.add("timestamp", watch.get("timestamp"));
                    item.addProperty("was_price", was);
                    item.addProperty("now_price", now);
                    item.addProperty("price_change", now - was);
                    item.addProperty("price_change_text", now < was ? "Price dropped" : "No change yet");
                    items.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("title", "Price watch");
            data.addProperty("description", "You are watching " + items.size() + " of " + PRICE_WATCH_LIMIT + " products.");
            data.add("items", items);
            return data;
        });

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

    /**
     * user/wishlist/create (ShopServer's switch): a new wishlist, holding the product or the cart
     * item's product when the request names one; the answer is the stored list with its model
     * under "wishlist".
     */
    static JsonObject create(ShopStore store, ShopServer.Call call) {
        String userId = call.userId();
        String productId = call.field("product_id");
        String cartItemId = call.field("cart_item_id");
        synchronized (store) {
            if (productId != null) {
                store.product(productId, call.host);
            } else if (cartItemId != null) {
                productId = cartProduct(store, userId, cartItemId);
            }
            JsonObject wishlist = store.createWishlist(userId, call.field("name"));
            wishlist.addProperty("private", Boolean.parseBoolean(call.field("private")));
            if (productId != null) {
                addProduct(wishlist, productId);
            }
            // the products moved to it from another wishlist
            for (String moved : call.form.getOrDefault("product_ids[]", new ArrayList<>())) {
                store.product(moved, call.host);
                addProduct(wishlist, moved);
            }
            JsonObject data = wishlist.deepCopy();
            data.add("wishlist", wishlistJson(store, userId, wishlist, call.host));
            return data;
        }
    }

    // ---- wishlists: each held by its owner in ShopStore.wishlists ({id, name, product_ids, private})

    /** A wishlist of any user by id, or a refusal. */
    static JsonObject find(ShopStore store, String wishlistId) {
        synchronized (store) {
            for (JsonArray lists : store.wishlists.values()) {
                for (JsonElement wishlist : lists) {
                    if (wishlist.getAsJsonObject().get("id").getAsString().equals(wishlistId)) {
                        return wishlist.getAsJsonObject();
                    }
                }
            }
        }
        throw new ShopStore.ShopError(44, "This wishlist no longer exists.");
    }

    static String ownerOf(ShopStore store, String wishlistId) {
        synchronized (store) {
            for (Map.Entry<String, JsonArray> lists : store.wishlists.entrySet()) {
                for (JsonElement wishlist : lists.getValue()) {
                    if (wishlist.getAsJsonObject().get("id").getAsString().equals(wishlistId)) {
                        return lists.getKey();
                    }
                }
            }
        }
        throw new ShopStore.ShopError(44, "This wishlist no longer exists.");
    }

    /** The caller's own wishlist, or a refusal. */
    static JsonObject own(ShopStore store, String userId, String wishlistId) {
        JsonObject wishlist = find(store, wishlistId);
        if (!ownerOf(store, wishlistId).equals(userId)) {
            throw new ShopStore.ShopError(45, "Only the owner can change this wishlist.");
        }
        return wishlist;
    }

    static boolean isPrivate(JsonObject wishlist) {
        return wishlist.has("private") && wishlist.get("private").getAsBoolean();
    }

    static List<String> followersOf(String wishlistId) {
        return followers.computeIfAbsent(wishlistId, key -> new ArrayList<>());
    }

    static void addProduct(JsonObject wishlist, String productId) {
        JsonArray ids = wishlist.getAsJsonArray("product_ids");
        com.google.gson.JsonPrimitive id = new com.google.gson.JsonPrimitive(productId);
        ids.remove(id);
        ids.add(id);
    }

    /** The product of a cart item, named by its variation or product id. */
    static String cartProduct(ShopStore store, String userId, String cartItemId) {
        return cartItem(store, userId, cartItemId).get("product_id").getAsString();
    }

    static JsonObject cartItem(ShopStore store, String userId, String cartItemId) {
        for (JsonElement item : store.cart(userId, "localhost").getAsJsonArray("items")) {
            JsonObject cartItem = item.getAsJsonObject();
            if (cartItem.get("variation_id").getAsString().equals(cartItemId)
                    || cartItem.get("product_id").getAsString().equals(cartItemId)) {
                return cartItem;
            }
        }
        throw new ShopStore.ShopError(46, "This item is no longer in your cart.");
    }

    /**
     * A wishlist as the app reads it: its Wishlist model (id, name, owner_id, product_count,
     * private, permalink, author) and the profile's Album (size, user_id, views, preview).
     */
    static JsonObject wishlistJson(ShopStore store, String ownerId, JsonObject wishlist, String host) {
        String id = wishlist.get("id").getAsString();
        JsonArray ids = wishlist.getAsJsonArray("product_ids");
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.add("name", wishlist.get("name"));
        json.addProperty("owner_id", ownerId);
        json.addProperty("user_id", ownerId);
        json.addProperty("product_count", ids.size());
        json.addProperty("size", ids.size());
        json.addProperty("private", isPrivate(wishlist));
        json.addProperty("permalink", "/wishlist/" + id);
        json.addProperty("views", followersOf(id).size());
        JsonArray preview = new JsonArray();
        for (JsonElement productId : ids) {
            JsonObject item = new JsonObject();
            item.add("id", productId);
            item.addProperty("img", "https://" + host + "/images/" + productId.getAsString() + ".png");
            preview.add(item);
        }
        json.add("preview", preview);
        JsonObject owner = store.user(ownerId);
        if (owner != null) {
            JsonObject author = new JsonObject();
            author.addProperty("user_id", ownerId);
            author.addProperty("name", (owner.has("first_name") ? owner.get("first_name").getAsString() : "")
                    + (owner.has("last_name") ? " " + owner.get("last_name").getAsString() : ""));
            json.add("author", author);
            json.add("user", author.deepCopy());
        }
        return json;
    }

    // ---- price watch

    static JsonObject watchOf(JsonArray watches, String productId) {
        for (JsonElement watch : watches) {
            if (watch.getAsJsonObject().get("product_id").getAsString().equals(productId)) {
                return watch.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject watchById(JsonArray watches, String id) {
        for (JsonElement watch : watches) {
            if (watch.getAsJsonObject().get("id").getAsString().equals(id)) {
                return watch.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject watchNotice(JsonObject product, String message) {
        JsonObject notice = new JsonObject();
        notice.add("title", product.get("name"));
        notice.addProperty("message", message);
        notice.add("image_url", product.get("image_url"));
        return notice;
    }

    /** Turns a flag of the client configuration on, as a server-side experiment does for the users it picks. */
    public static void turnOn(ShopServer server, String flag) {
        server.store.seed.getAsJsonObject("client_config").getAsJsonObject("flags").addProperty(flag, true);
    }

    /** Sets the products a user watches, as if watched before (a test sets them before the app starts). */
    public static void setWatched(ShopServer server, String userId, String... productIds) {
        synchronized (priceWatches) {
            priceWatches.remove(userId);
            for (String id : productIds) {
                watch(userId, server.store.product(id, server.host()));
            }
        }
    }

    /** The products a user watches, in the order watched, as the stand-in keeps them. */
    public static List<String> watchedProducts(String userId) {
        List<String> ids = new ArrayList<>();
        synchronized (priceWatches) {
            for (JsonElement watch : priceWatches.getOrDefault(userId, new JsonArray())) {
                ids.add(watch.getAsJsonObject().get("product_id").getAsString());
            }
        }
        return ids;
    }

    /** The products of a user's wishlist by its name, as the stand-in keeps them (null when there is none). */
    public static List<String> wishlistProducts(ShopServer server, String userId, String name) {
        synchronized (server.store) {
            JsonObject wishlist = named(server.store, userId, name);
            if (wishlist == null) {
                return null;
            }
            List<String> ids = new ArrayList<>();
            for (JsonElement id : wishlist.getAsJsonArray("product_ids")) {
                ids.add(id.getAsString());
            }
            return ids;
        }
    }

    /** Adds products to a user's wishlist by its name, as if added before (a test fills a wishlist past the screen's height). */
    public static void addProducts(ShopServer server, String userId, String name, String... productIds) {
        synchronized (server.store) {
            for (String id : productIds) {
                addProduct(named(server.store, userId, name), id);
            }
        }
    }

    static JsonObject named(ShopStore store, String userId, String name) {
        for (JsonElement wishlist : store.wishlists.getOrDefault(userId, new JsonArray())) {
            if (wishlist.getAsJsonObject().get("name").getAsString().equals(name)) {
                return wishlist.getAsJsonObject();
            }
        }
        return null;
    }

    /** The users following a user's wishlist by its name, as the stand-in keeps them. */
    public static List<String> followersOf(ShopServer server, String ownerId, String name) {
        synchronized (server.store) {
            for (JsonElement wishlist : server.store.wishlists.getOrDefault(ownerId, new JsonArray())) {
                if (wishlist.getAsJsonObject().get("name").getAsString().equals(name)) {
                    return new ArrayList<>(followersOf(wishlist.getAsJsonObject().get("id").getAsString()));
                }
            }
        }
        return null;
    }

    /** A user starts watching a product's price (once). */
    static void watch(String userId, JsonObject product) {
        synchronized (priceWatches) {
            JsonArray watches = priceWatches.computeIfAbsent(userId, id -> new JsonArray());
            if (watchOf(watches, product.get("id").getAsString()) == null) {
                JsonObject watch = new JsonObject();
                watch.addProperty("id", "pw-" + java.util.UUID.randomUUID().toString().substring(0, 8));
                watch.addProperty("product_id", product.get("id").getAsString());
                watch.add("was_price", product.get("price"));
                watch.addProperty("timestamp", java.time.LocalDate.now().toString());
                watches.add(watch);
            }
        }
    }

    /** The products in the user's wishlists, the last added first (each once). */
    static List<String> recentlyWished(ShopStore store, String userId) {
        List<String> ids = new ArrayList<>();
        synchronized (store) {
            for (JsonElement wishlist : store.wishlists.getOrDefault(userId, new JsonArray())) {
                for (JsonElement id : wishlist.getAsJsonObject().getAsJsonArray("product_ids")) {
                    ids.remove(id.getAsString());
                    ids.add(0, id.getAsString());
                }
            }
        }
        return ids;
    }

    /** feed/get of the recently wishlisted products' feed: a page of them. */
    static JsonObject recentWishlistFeed(ShopStore store, String userId, int offset, int count, String host) {
        List<String> ids = recentlyWished(store, userId);
        JsonArray page = new JsonArray();
        int end = Math.min(ids.size(), Math.max(offset, 0) + Math.max(count, 0));
        for (int i = Math.max(offset, 0); i < end; i++) {
            page.add(store.product(ids.get(i), host));
        }
        JsonObject data = new JsonObject();
        data.addProperty("feed_id", "recent_wishlist__tab");
        data.add("products", page);
        data.addProperty("next_offset", end);
        data.addProperty("no_more_items", end >= ids.size());
        return data;
    }

    /** The user already has this wishlist of these products (as a test's starting point). */
    public static void wishlist(ShopServer server, String userId, String name, String... productIds) {
        synchronized (server.store) {
            JsonObject wishlist = server.store.createWishlist(userId, name);
            for (String productId : productIds) {
                addProduct(wishlist, productId);
            }
        }
    }

    /** The user follows another user's wishlist by its name (as a test's starting point). */
    public static void follow(ShopServer server, String userId, String ownerId, String name) {
        synchronized (server.store) {
            followersOf(named(server.store, ownerId, name).get("id").getAsString()).add(userId);
        }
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
