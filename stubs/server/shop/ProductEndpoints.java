/*
 * The stand-in shop server's endpoints for search, the product page and adding to the cart.
 */
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ProductEndpoints {
    private ProductEndpoints() {
    }

    static void register(ShopServer server) {
        server.serve("search/autcomplete", call -> autocomplete(server, call.userId(), call.field("query")));
        server.serve("search/get-search-pills", call -> searchPage(server, call.userId(), 0));
        server.serve("search/refresh-popular-searches", call -> {
            JsonObject data = new JsonObject();
            data.add("popular_searches_spec", popularSearches(server, call.userId(), call.intField("offset", 0)));
            return data;
        });
        server.serve("search/delete-term", call -> {
            String term = call.field("term");
            if (term == null || term.trim().isEmpty()) {
                throw new ShopStore.ShopError(60, "Nothing to delete.");
            }
            HISTORY.getOrDefault(call.userId(), new ArrayList<>()).removeIf(term.trim()::equalsIgnoreCase);
            return null;
        });
        server.serve("product/get-ratings", call -> ratingsPage(server, call.userId(), call.field("product_id"),
                call.field("merchant_id"), call.intField("start", 0), call.intField("count", 20)));
        server.serve("product-rating-info/get", call -> ratingInfo(server, call.userId(), call.field("rating_id"), call.host));
        server.serve("rating/upvote", call -> vote(server, call.userId(), call.field("rating_id"), 1));
        server.serve("rating/downvote", call -> vote(server, call.userId(), call.field("rating_id"), -1));
        server.serve("rating/remove-upvote", call -> vote(server, call.userId(), call.field("rating_id"), 0));
        server.serve("rating/remove-downvote", call -> vote(server, call.userId(), call.field("rating_id"), 0));
        server.serve("product/get-shipping-items", call -> shippingItems(server, call.field("product_id"),
                call.field("shipping_type"), call.intField("offset", 0), call.intField("count", 10), call.host));
        server.serve("blue/get-pickup-feed", call -> shippingItems(server, null, call.field("feed_type"),
                call.intField("offset", 0), call.intField("count", 30), call.host));
        server.serve("product/get-share-spec", call -> shareSpec(server, call.field("product_id"), call.host));
        server.serve("inappropriate-content/get-report-product-spec", call -> reportSpec());
        server.serve("inappropriate-content/report-product", call -> report(server, call.userId(), call.field("product_id"),
                call.intField("option", -1), call.field("comment")));
        server.serve("cart/add", call -> addToCart(server, call.userId(), call.field("product_id"),
                call.field("variation_id"), call.intField("quantity", 1), call.host));
    }

    // ---- search

    /** Each user's searches, the latest first. */
    static final Map<String, List<String>> HISTORY = new LinkedHashMap<>();
    /** How many popular searches a page of them holds. */
    static final int POPULAR_PAGE = 4;

    /** The products whose name holds every word of the query, in the seed's order. */
    static List<JsonObject> matching(ShopServer server, String query) {
        List<JsonObject> found = new ArrayList<>();
        String[] words = query == null ? new String[0] : query.trim().toLowerCase(Locale.ROOT).split("\\s+");
        for (JsonObject product : server.store.products.values()) {
            String name = product.get("name").getAsString().toLowerCase(Locale.ROOT);
            boolean all = words.length > 0 && !words[0].isEmpty();
            for (String word : words) {
                all &= name.contains(word);
            }
            if (all) {
                found.add(product);
            }
        }
        return found;
    }

    /** search/autcomplete: the user's earlier searches, then product names, that start with the query. */
    static JsonObject autocomplete(ShopServer server, String userId, String query) {
        String prefix = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        JsonArray suggestions = new JsonArray();
        List<String> candidates = new ArrayList<>(HISTORY.getOrDefault(userId, new ArrayList<>()));
        for (JsonObject product : server.store.products.values()) {
            candidates.add(product.get("name").getAsString().toLowerCase(Locale.ROOT));
        }
        for (String candidate : candidates) {
            boolean starts = candidate.toLowerCase(Locale.ROOT).startsWith(prefix);
            for (String word : candidate.toLowerCase(Locale.ROOT).split("\\s+")) {
                starts |= word.startsWith(prefix);
            }
            if (!prefix.isEmpty() && starts && !suggestions.contains(new com.google.gson.JsonPrimitive(candidate))
                    && suggestions.size() < 8) {
                suggestions.add(candidate);
            }
        }
        JsonObject data = new JsonObject();
        data.add("suggestions", suggestions);
        return data;
    }

    /**
     * A page of popular searches from offset: the terms searched most by all users, then the
     * seed's; offset is where the next page starts (0 again after the last).
     */
    static JsonObject popularSearches(ShopServer server, String userId, int offset) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (List<String> terms : HISTORY.values()) {
            for (String term : terms) {
                counts.merge(term, 1, Integer::sum);
            }
        }
        List<String> popular = new ArrayList<>(counts.keySet());
        popular.sort((a, b) -> counts.get(b) - counts.get(a));
        for (JsonElement term : server.store.seed.getAsJsonArray("popular_searches")) {
            if (!popular.contains(term.getAsString())) {
                popular.add(term.getAsString());
            }
        }
        int start = offset >= 0 && offset < popular.size() ? offset : 0;
        int end = Math.min(popular.size(), start + POPULAR_PAGE);
        JsonArray page = new JsonArray();
        for (String term : popular.subList(start, end)) {
            page.add(term);
        }
        JsonObject spec = new JsonObject();
        spec.add("popular_searches", page);
        spec.addProperty("title", "Popular searches");
        spec.addProperty("action_button", "Refresh");
        spec.addProperty("offset", end >= popular.size() ? 0 : end);
        return spec;
    }

    /** search/get-search-pills: the search screen's popular searches. */
    static JsonObject searchPage(ShopServer server, String userId, int offset) {
        JsonObject data = new JsonObject();
        data.add("pills", new JsonArray());
        data.add("popular_searches_spec", popularSearches(server, userId, offset));
        // the products the empty cart's wishlist strip shows: the user's recently wishlisted
        JsonArray wished = new JsonArray();
        for (String productId : WishlistEndpoints.recentlyWished(server.store, userId)) {
            wished.add(server.store.product(productId, server.host()));
        }
        data.add("trending_products", wished);
        return data;
    }

    /**
     * feed/get of the search results feed (data_mode SEARCH_RESULTS, the term as feed_id): the
     * products that match, a page at a time; the term joins the user's searches.
     */
    static JsonObject searchFeed(ShopServer server, String userId, String term, int offset, int count, String host) {
        if (offset == 0 && term != null && !term.trim().isEmpty()) {
            List<String> history = HISTORY.computeIfAbsent(userId, id -> new ArrayList<>());
            history.removeIf(term.trim()::equalsIgnoreCase);
            history.add(0, term.trim().toLowerCase(Locale.ROOT));
        }
        List<JsonObject> found = matching(server, term);
        JsonArray page = new JsonArray();
        int end = Math.min(found.size(), Math.max(offset, 0) + Math.max(count, 0));
        for (int i = Math.max(offset, 0); i < end; i++) {
            page.add(server.store.productJson(found.get(i), host));
        }
        JsonObject data = new JsonObject();
        data.addProperty("feed_id", term);
        data.add("products", page);
        data.addProperty("next_offset", end);
        data.addProperty("no_more_items", end >= found.size());
        return data;
    }

    // ---- the product page

    /** Each rating's votes: by rating id, each voter's +1 (helpful) or -1 (not helpful). */
    static final Map<String, Map<String, Integer>> VOTES = new LinkedHashMap<>();

    /**
     * product/get: the product as the feed shows it, with its page's sections: description, more
     * pictures, the ratings summary from its ratings, and (where it has sizes) how its buyers
     * found the fit.
     */
    static JsonObject productPage(ShopServer server, String productId, String host) {
        JsonObject page = server.store.product(productId, host);
        JsonObject product = server.store.products.get(productId);
        // each answer's id, which the app hands on with the requests that follow from it
        page.addProperty("request_id", "rq-" + java.util.UUID.randomUUID().toString().substring(0, 8));
        if (product.has("description")) {
            page.add("description", product.get("description"));
        }
        if (product.has("commerce_loan_banner")) {
            page.add("commerce_loan_banner", product.get("commerce_loan_banner"));
        }
        JsonArray photos = new JsonArray();
        for (int i = 1; i < (product.has("pictures") ? product.get("pictures").getAsInt() : 1); i++) {
            photos.add("https://" + host + "/images/" + productId + ".png?picture=" + (i + 1));
        }
        page.add("extra_photo_urls", photos);
        StoreEndpoints.addMerchantSection(server, page, product, host);
        JsonArray ratings = ratingsOf(server, productId);
        double sum = 0;
        Map<String, Integer> fits = new LinkedHashMap<>();
        for (JsonElement rating : ratings) {
            JsonObject r = rating.getAsJsonObject();
            sum += r.get("rating").getAsInt();
            if (r.has("fit")) {
                fits.merge(r.get("fit").getAsString(), 1, Integer::sum);
            }
        }
        page.addProperty("rating_count", ratings.size());
        page.addProperty("rating_value", ratings.size() == 0 ? 0 : sum / ratings.size());
        if (hasSizes(product) && !fits.isEmpty()) {
            int fitted = fits.values().stream().mapToInt(Integer::intValue).sum();
            JsonObject sizing = new JsonObject();
            sizing.addProperty("count", fitted);
            JsonArray items = new JsonArray();
            String common = null;
            for (Map.Entry<String, Integer> fit : fits.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("label", fit.getKey());
                item.addProperty("fraction", fit.getValue() / (double) fitted);
                items.add(item);
                if (common == null || fit.getValue() > fits.get(common)) {
                    common = fit.getKey();
                }
            }
            sizing.add("items", items);
            sizing.addProperty("summary_text", Math.round(100.0 * fits.get(common) / fitted) + "% of buyers say: " + common);
            page.add("sizing_summary", sizing);
        }
        return page;
    }

    private static boolean hasSizes(JsonObject product) {
        for (JsonElement variation : product.getAsJsonArray("variations")) {
            if (variation.getAsJsonObject().has("size")) {
                return true;
            }
        }
        return false;
    }

    /** The seed's ratings of a product, with their votes so far as the user sees them. */
    static JsonArray ratingsOf(ShopServer server, String productId) {
        return ratingsOf(server, productId, null);
    }

    static synchronized JsonArray ratingsOf(ShopServer server, String productId, String userId) {
        JsonArray ratings = new JsonArray();
        JsonArray seeded = server.store.seed.getAsJsonArray("product_ratings");
        for (JsonElement element : seeded) {
            JsonObject rating = element.getAsJsonObject();
            if (productId == null || rating.get("product_id").getAsString().equals(productId)) {
                JsonObject copy = rating.deepCopy();
                Map<String, Integer> votes = VOTES.getOrDefault(rating.get("id").getAsString(), new LinkedHashMap<>());
                copy.addProperty("count", (int) votes.values().stream().filter(v -> v > 0).count());
                copy.addProperty("downvote_count", (int) votes.values().stream().filter(v -> v < 0).count());
                copy.addProperty("user_upvoted", userId != null && votes.getOrDefault(userId, 0) > 0);
                copy.addProperty("user_downvoted", userId != null && votes.getOrDefault(userId, 0) < 0);
                ratings.add(copy);
            }
        }
        return ratings;
    }

    /** product/get-ratings: a page of the product's ratings (none when a merchant filter names another merchant), with its summary. */
    static JsonObject ratingsPage(ShopServer server, String userId, String productId, String merchantId, int start, int count) {
        JsonArray all = merchantId == null || merchantId.equals(server.store.product(productId, "localhost").get("merchant_id").getAsString())
                ? ratingsOf(server, productId, userId) : new JsonArray();
        JsonArray page = new JsonArray();
        int end = Math.min(all.size(), Math.max(start, 0) + Math.max(count, 1));
        for (int i = Math.max(start, 0); i < end; i++) {
            page.add(all.get(i));
        }
        double sum = 0;
        for (JsonElement rating : all) {
            sum += rating.getAsJsonObject().get("rating").getAsInt();
        }
        JsonObject info = new JsonObject();
        info.addProperty("rating", all.size() == 0 ? 0 : sum / all.size());
        info.addProperty("rating_count", all.size());
        info.addProperty("total_count", all.size());
        JsonObject data = new JsonObject();
        data.add("results", page);
        data.addProperty("num_results", all.size());
        data.addProperty("next_offset", end);
        data.addProperty("no_more_items", end >= all.size());
        data.add("product_info", info);
        return data;
    }

    /** product-rating-info/get: one rating with its product. */
    static JsonObject ratingInfo(ShopServer server, String userId, String ratingId, String host) {
        for (JsonElement rating : ratingsOf(server, null, userId)) {
            if (rating.getAsJsonObject().get("id").getAsString().equals(ratingId)) {
                JsonObject data = new JsonObject();
                data.add("rating", rating);
                data.add("product", server.store.product(rating.getAsJsonObject().get("product_id").getAsString(), host));
                return data;
            }
        }
        throw new ShopStore.ShopError(22, "This review is no longer available.");
    }

    /** A user's vote on a rating: 1 helpful, -1 not helpful, 0 takes the vote back. */
    static synchronized JsonObject vote(ShopServer server, String userId, String ratingId, int vote) {
        boolean known = false;
        for (JsonElement rating : server.store.seed.getAsJsonArray("product_ratings")) {
            known |= rating.getAsJsonObject().get("id").getAsString().equals(ratingId);
        }
        if (!known) {
            throw new ShopStore.ShopError(22, "This review is no longer available.");
        }
        Map<String, Integer> votes = VOTES.computeIfAbsent(ratingId, id -> new LinkedHashMap<>());
        if (vote == 0) {
            votes.remove(userId);
        } else {
            votes.put(userId, vote);
        }
        return null;
    }

    /** The helpful (+1) and not helpful (-1) votes a rating holds. */
    public static synchronized int votes(String ratingId, int vote) {
        return (int) VOTES.getOrDefault(ratingId, new LinkedHashMap<>()).values().stream().filter(v -> v == vote).count();
    }

    // ---- items shipped the same way

    /**
     * product/get-shipping-items (the product page's row, without the product itself) and
     * blue/get-pickup-feed (its "view all" feed): the products that ship "express", those of the
     * merchants that offer express shipping; none ship any other way here.
     */
    static JsonObject shippingItems(ShopServer server, String productId, String shippingType, int offset, int count, String host) {
        List<JsonObject> shipped = new ArrayList<>();
        for (JsonObject product : server.store.products.values()) {
            JsonObject merchant = server.store.merchants.get(product.get("merchant").getAsString());
            if ("express".equals(shippingType) && merchant.has("express_shipping") && merchant.get("express_shipping").getAsBoolean()
                    && !product.get("id").getAsString().equals(productId)) {
                shipped.add(product);
            }
        }
        JsonArray page = new JsonArray();
        int end = Math.min(shipped.size(), Math.max(offset, 0) + Math.max(count, 0));
        for (int i = Math.max(offset, 0); i < end; i++) {
            page.add(server.store.productJson(shipped.get(i), host));
        }
        JsonObject data = new JsonObject();
        data.addProperty("title", "Express shipping");
        data.addProperty("view_all_title", "Express shipping");
        data.add("products", page);
        data.addProperty("next_offset", end);
        data.addProperty("no_more_items", end >= shipped.size());
        return data;
    }

    // ---- share and report

    /** product/get-share-spec: the product's link, shared at once (no dialog first). */
    static JsonObject shareSpec(ShopServer server, String productId, String host) {
        JsonObject product = server.store.product(productId, host);
        JsonObject spec = new JsonObject();
        spec.addProperty("product_id", productId);
        spec.addProperty("caption", product.get("name").getAsString());
        spec.addProperty("link", "https://" + host + "/product/" + productId);
        spec.addProperty("should_show_state", false);
        return spec;
    }

    /** The reasons a product can be reported for, by option id. */
    static final String[] REPORT_REASONS = {"Offensive or inappropriate", "Counterfeit", "Wrong category"};
    /** Each product's reports: {user_id, option, comment}. */
    static final Map<String, JsonArray> REPORTS = new LinkedHashMap<>();

    /** inappropriate-content/get-report-product-spec: the report form's title, button and reasons. */
    static JsonObject reportSpec() {
        JsonObject spec = new JsonObject();
        spec.addProperty("title", "Why are you reporting this product?");
        spec.addProperty("button_text", "Report");
        spec.addProperty("can_add_comment", true);
        JsonArray options = new JsonArray();
        for (int i = 0; i < REPORT_REASONS.length; i++) {
            JsonObject option = new JsonObject();
            option.addProperty("id", i + 1);
            option.addProperty("description", REPORT_REASONS[i]);
            options.add(option);
        }
        spec.add("options", options);
        return spec;
    }

    /** inappropriate-content/report-product: a report needs one of the reasons; it is kept with the product. */
    static synchronized JsonObject report(ShopServer server, String userId, String productId, int option, String comment) {
        server.store.product(productId, "localhost");
        if (option < 1 || option > REPORT_REASONS.length) {
            throw new ShopStore.ShopError(23, "Please pick a reason for your report.");
        }
        JsonObject report = new JsonObject();
        report.addProperty("user_id", userId);
        report.addProperty("option", option);
        report.addProperty("comment", comment);
        REPORTS.computeIfAbsent(productId, id -> new JsonArray()).add(report);
        JsonObject data = new JsonObject();
        data.addProperty("success_message", "Thanks, we will look at this product.");
        return data;
    }

    /** The reports a product received: each report's reason. */
    public static synchronized List<String> reportsOf(String productId) {
        List<String> reasons = new ArrayList<>();
        for (JsonElement report : REPORTS.getOrDefault(productId, new JsonArray())) {
            reasons.add(REPORT_REASONS[report.getAsJsonObject().get("option").getAsInt() - 1]);
        }
        return reasons;
    }

    // ---- add to cart

    /**
     * cart/add: one more of the variation in the cart (a variation out of stock is refused); the
     * answer is the cart with the line just added.
     */
    static JsonObject addToCart(ShopServer server, String userId, String productId, String variationId,
                                int quantity, String host) {
        JsonObject product = server.store.products.get(productId);
        if (product == null) {
            throw new ShopStore.ShopError(20, "This product is no longer available.");
        }
        JsonObject variation = null;
        for (JsonElement element : product.getAsJsonArray("variations")) {
            if (variationId == null || element.getAsJsonObject().get("id").getAsString().equals(variationId)) {
                variation = element.getAsJsonObject();
                break;
            }
        }
        if (variation == null) {
            throw new ShopStore.ShopError(20, "This product is no longer available.");
        }
        if (variation.has("in_stock") && !variation.get("in_stock").getAsBoolean()) {
            throw new ShopStore.ShopError(21, "Sorry, this item is sold out.");
        }
        String vid = variation.get("id").getAsString();
        JsonObject storeGift = MediaEndpoints.swapFreeGiftStoreItem(server, userId, productId, vid, host);
        if (storeGift != null) {
            return storeGift;
        }
        int inCart = 0;
        for (JsonElement item : server.store.cart(userId, host).getAsJsonArray("items")) {
            if (item.getAsJsonObject().get("variation_id").getAsString().equals(vid)) {
                inCart = item.getAsJsonObject().get("quantity").getAsInt();
            }
        }
        JsonObject cart = server.store.updateCart(userId, productId, vid, inCart + Math.max(quantity, 1), host);
        for (JsonElement item : cart.getAsJsonArray("items")) {
            if (item.getAsJsonObject().get("variation_id").getAsString().equals(vid)) {
                cart.add("added_item", item.deepCopy());
            }
        }
        MediaEndpoints.offerBrandFreeGift(server, userId, productId, cart);
        JsonObject data = new JsonObject();
        data.add("cart_info", cart);
        return data;
    }
}
