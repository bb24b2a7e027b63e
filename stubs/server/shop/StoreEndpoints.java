/*
 * The stand-in shop server's endpoints for stores, brands, collections and other feeds, stories,
 * auctions, free gifts and the other apps list.
 */
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StoreEndpoints {
    private StoreEndpoints() {
    }

    /** The other apps' clicks, as "app id/source". */
    static final List<String> appClicks = new ArrayList<>();

    /** The stores whose page was asked for, by id, in order. */
    public static final List<String> storesOpened = new ArrayList<>();

    static void register(ShopServer server) {
        ShopStore store = server.store;

        // ---- collections
        server.serve("collection/get-products", call -> {
            String userId = call.userId();
            JsonObject collection = collection(store, call.field("feed_tag_id"));
            JsonArray pills = new JsonArray();
            JsonArray ids = pricePills(store, collection.getAsJsonArray("products"), call.field("selected_extra_queries"), pills, call.host);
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
            if (pills.size() > 1) {
                data.add("extra_search_queries", pills);
            }
            BrandEndpoints.addFlashSale(store, collection, data);
            return data;
        });

        // ---- stores
        server.serve("merchant/get-profile", call -> {
            call.userId();
            JsonObject merchant = merchant(store, call.field("merchant_id"));
            synchronized (storesOpened) {
                storesOpened.add(merchant.get("id").getAsString());
            }
            JsonObject data = new JsonObject();
            data.add("merchant_info", merchantInfo(server, merchant, call.host));
            data.add("categories", categories(store, merchant, call.host, call.intField("max_categories", 10)));
            return data;
        });
        server.serve("merchant_top_categories", call -> {
            call.userId();
            JsonObject merchant = merchant(store, call.field("query"));
            JsonObject data = new JsonObject();
            data.add("categories", categories(store, merchant, call.host, 10));
            data.addProperty("request_id", merchant.get("id").getAsString());
            return data;
        });
        server.serve("merchant/get-ratings", call -> {
            String userId = call.userId();
            JsonObject merchant = merchant(store, call.field("merchant_id"));
            int star = call.intField("star_value", 0);
            JsonArray all = new JsonArray();
            for (JsonElement rating : ProductEndpoints.ratingsOf(server, null, userId)) {
                JsonObject product = store.products.get(rating.getAsJsonObject().get("product_id").getAsString());
                if (product.get("merchant").getAsString().equals(merchant.get("id").getAsString())
                        && (star == 0 || rating.getAsJsonObject().get("rating").getAsInt() == star)) {
                    all.add(rating);
                }
            }
            int start = Math.max(call.intField("start", 0), 0);
            int end = Math.min(all.size(), start + Math.max(call.intField("count", 30), 1));
            JsonArray page = new JsonArray();
            for (int i = start; i < end; i++) {
                page.add(all.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("results", page);
            data.addProperty("num_results", all.size());
            data.addProperty("next_offset", end);
            data.addProperty("no_more_items", end >= all.size());
            data.add("merchant_info", merchantInfo(server, merchant, call.host));
            return data;
        });

        // ---- stories
        server.serve("stories/get-stories", call -> {
            String userId = call.userId();
            JsonArray sets = new JsonArray();
            int setId = 0;
            for (JsonElement seeded : store.seed.getAsJsonArray("story_sets")) {
                setId++;
                boolean allSeen = true;
                JsonArray stories = new JsonArray();
                for (JsonElement element : seeded.getAsJsonObject().getAsJsonArray("stories")) {
                    JsonObject story = element.getAsJsonObject();
                    boolean seen = seenStories(userId).contains(story.get("id").getAsString());
                    allSeen &= seen;
                    String image = "https://" + call.host + "/images/" + story.get("product").getAsString() + ".png";
                    JsonObject media = new JsonObject();
                    media.addProperty("image_url", image);
                    media.addProperty("media_type", 2);
                    JsonObject poster = new JsonObject();
                    poster.addProperty("image_url", image);
                    poster.addProperty("fill_circle", true);
                    JsonObject spec = new JsonObject();
                    spec.add("circle_poster_image_spec", poster);
                    JsonObject json = new JsonObject();
                    json.add("story_id", story.get("id"));
                    json.add("name", story.get("name"));
                    boolean brand = story.has("brand");
                    json.addProperty("story_type", brand ? 1 : 2);
                    json.addProperty("template_type", 8);
                    json.add("media_spec", media);
                    json.addProperty("length", 30);
                    json.add("spec", spec);
                    json.addProperty("user_seen", seen);
                    json.add("category_text", story.get("category"));
                    if (brand) {
                        json.add("feed_search_tag", story.get("brand"));
                    } else {
                        json.addProperty("action_url", "dorrenia://product/" + story.get("product").getAsString());
                    }
                    json.addProperty("set_id", setId);
                    stories.add(json);
                }
                JsonObject set = new JsonObject();
                set.add("stories_name", seeded.getAsJsonObject().get("name"));
                set.add("stories", stories);
                set.addProperty("user_seen_set", allSeen);
                sets.add(set);
            }
            JsonObject header = new JsonObject();
            header.addProperty("header_title", "Stories");
            header.add("wish_stories", sets);
            JsonObject data = new JsonObject();
            data.add("wish_story_spec", header);
            return data;
        });
        server.serve("stories/mark-story-seen", call -> {
            String userId = call.userId();
            String storyId = call.field("story_id");
            boolean known = false;
            for (JsonElement set : store.seed.getAsJsonArray("story_sets")) {
                for (JsonElement story : set.getAsJsonObject().getAsJsonArray("stories")) {
                    known |= story.getAsJsonObject().get("id").getAsString().equals(storyId);
                }
            }
            if (!known) {
                throw new ShopStore.ShopError(62, "This story is no longer available.");
            }
            seenStories(userId).add(storyId);
            return null;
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

    /** The stories each user has seen, by user id. */
    static final java.util.Map<String, java.util.Set<String>> seenStories = new java.util.LinkedHashMap<>();

    /** The stories a user has seen, in the order seen. */
    public static synchronized java.util.Set<String> seenStories(String userId) {
        return seenStories.computeIfAbsent(userId, id -> java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>()));
    }

    /** A merchant of the seed by id, or a refusal. */
    static JsonObject merchant(ShopStore store, String id) {
        JsonObject merchant = id == null ? null : store.merchants.get(id);
        if (merchant == null) {
            throw new ShopStore.ShopError(61, "This store is no longer available.");
        }
        return merchant;
    }

    /** The merchant's products, in the seed's order. */
    static List<JsonObject> productsOf(ShopStore store, JsonObject merchant) {
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject product : store.products.values()) {
            if (product.get("merchant").getAsString().equals(merchant.get("id").getAsString())) {
                products.add(product);
            }
        }
        return products;
    }

    /** A store's profile: name, picture, since when it sells, and the average of its products' ratings. */
    static JsonObject merchantInfo(ShopServer server, JsonObject merchant, String host) {
        String id = merchant.get("id").getAsString();
        int count = 0;
        int sum = 0;
        int positive = 0;
        for (JsonElement rating : ProductEndpoints.ratingsOf(server, null)) {
            JsonObject product = server.store.products.get(rating.getAsJsonObject().get("product_id").getAsString());
            if (product.get("merchant").getAsString().equals(id)) {
                int stars = rating.getAsJsonObject().get("rating").getAsInt();
                count++;
                sum += stars;
                positive += stars >= 4 ? 1 : 0;
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("id", id);
        info.addProperty("display_name", merchant.get("name").getAsString());
        info.addProperty("image_url", "https://" + host + "/images/" + id + ".png");
        info.add("approved_date", merchant.get("approved_date"));
        info.add("tax_number", merchant.get("tax_number"));
        info.add("business_address", merchant.get("business_address"));
        info.addProperty("rating", count == 0 ? 0 : (double) sum / count);
        info.addProperty("rating_count", count);
        info.addProperty("positive_feedback_percent", count == 0 ? 0 : 100 * positive / count);
        return info;
    }

    /** The store's categories: one per feed tab its products are in, with its first products. */
    static JsonArray categories(ShopStore store, JsonObject merchant, String host, int max) {
        java.util.Map<String, JsonArray> byTab = new java.util.LinkedHashMap<>();
        for (JsonObject product : productsOf(store, merchant)) {
            for (JsonElement tab : product.getAsJsonArray("tabs")) {
                byTab.computeIfAbsent(tab.getAsString(), t -> new JsonArray()).add(store.productJson(product, host));
            }
        }
        JsonArray categories = new JsonArray();
        for (JsonElement tab : store.seed.getAsJsonArray("feed_tabs")) {
            String tabId = tab.getAsJsonObject().get("id").getAsString();
            if (byTab.containsKey(tabId) && categories.size() < max) {
                JsonObject category = new JsonObject();
                category.addProperty("name", tab.getAsJsonObject().get("name").getAsString());
                category.addProperty("product_count", byTab.get(tabId).size());
                JsonArray tagIds = new JsonArray();
                tagIds.add(tabId);
                category.add("tag_ids", tagIds);
                category.add("products", byTab.get(tabId));
                categories.add(category);
            }
        }
        return categories;
    }

    /** feed/get for a store's products (data_mode MERCHANT, the store as target_id), or one of its categories (MERCHANT_TOP_CATEGORY, the store as request_id, the category as feed_id). */
    static JsonObject merchantFeed(ShopServer server, String merchantId, String tagId, int offset, int count, String host) {
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject product : productsOf(server.store, merchant(server.store, merchantId))) {
            boolean inTab = tagId == null;
            for (JsonElement tab : product.getAsJsonArray("tabs")) {
                inTab |= tab.getAsString().equals(tagId);
            }
            if (inTab) {
                products.add(product);
            }
        }
        JsonArray page = new JsonArray();
        int end = Math.min(products.size(), Math.max(offset, 0) + Math.max(count, 0));
        for (int i = Math.max(offset, 0); i < end; i++) {
            page.add(server.store.productJson(products.get(i), host));
        }
        JsonObject data = new JsonObject();
        data.add("products", page);
        data.addProperty("next_offset", end);
        data.addProperty("no_more_items", end >= products.size());
        return data;
    }

    /** The store's part of a product page: its rating, the link to the store. */
    static void addMerchantSection(ShopServer server, JsonObject page, JsonObject product, String host) {
        JsonObject info = merchantInfo(server, merchant(server.store, product.get("merchant").getAsString()), host);
        page.add("merchant_rating", info.get("rating"));
        page.add("merchant_rating_count", info.get("rating_count"));
        page.add("merchant_image_url", info.get("image_url"));
        page.addProperty("merchant_action_text", "Visit store");
    }

    /**
     * A collection's filter pills, into pills: the price bands (BrandEndpoints') that its products
     * fall in, several pickable at once. Answers the products of the bands picked in
     * selected_extra_queries ({"price": "<band id>, <band id>"}), or all of them.
     */
    static JsonArray pricePills(ShopStore store, JsonArray all, String selected, JsonArray pills, String host) {
        JsonElement price = selected == null ? null : JsonParser.parseString(selected).getAsJsonObject().get("price");
        List<String> picked = price == null ? new ArrayList<>() : Arrays.asList(price.getAsString().split(", "));
        boolean[] offered = new boolean[BrandEndpoints.PRICE_IDS.length];
        JsonArray ids = BrandEndpoints.inPriceBands(store, all, picked, offered, host);
        for (int band = 0; band < offered.length; band++) {
            if (offered[band]) {
                JsonObject name = new JsonObject();
                name.addProperty("text", BrandEndpoints.PRICE_NAMES[band]);
                JsonObject pill = new JsonObject();
                pill.add("display_name", name);
                pill.addProperty("key", BrandEndpoints.PRICE_IDS[band]);
                pill.addProperty("type", "price");
                pill.addProperty("is_exclusive", false);
                pills.add(pill);
            }
        }
        return ids;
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
