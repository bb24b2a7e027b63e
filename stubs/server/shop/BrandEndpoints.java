/*
 * The stand-in shop server's endpoints for brands, branded feeds, flash sales and auctions.
 */
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BrandEndpoints {
    private BrandEndpoints() {
    }

    /** The brand product pages asked for, as "brand name@offset". */
    public static final List<String> brandPages = new ArrayList<>();

    static void register(ShopServer server) {
        ShopStore store = server.store;

        server.serve("brand/get-authorized-products", call -> {
            call.userId();
            JsonArray ids = brand(store, call.field("brand_name")).getAsJsonArray("products");
            int offset = Math.max(call.intField("offset", 0), 0);
            synchronized (brandPages) {
                brandPages.add(call.field("brand_name") + "@" + offset);
            }
            return page(store, ids, offset, call.intField("count", 30), call.host);
        });

        server.serve("brand/get-authorized", call -> {
            call.userId();
            JsonObject data = new JsonObject();
            data.add("items", brands(store, call.host));
            return data;
        });

        // ---- a collection's flash sale
        server.serve("collection/get-flash-sale-products", call -> {
            call.userId();
            JsonObject sale = flashSale(store, call.field("collection_id"));
            if (sale == null) {
                throw new ShopStore.ShopError(67, "This flash sale is over.");
            }
            JsonObject data = page(store, sale.getAsJsonArray("products"), Math.max(call.intField("offset", 0), 0),
                    call.intField("count", 30), call.host);
            data.add("no_more_items", data.remove("feed_ended"));
            data.add("title", sale.get("title"));
            return data;
        });

        // ---- auctions
        server.serve("auction/get-auctions", call -> {
            String userId = call.userId();
            List<String> ids = call.form.get("auction_ids[]");
            JsonObject data = auctions(server, userId, ids == null || ids.isEmpty() ? null : ids, call.host);
            if (Boolean.parseBoolean(call.field("include_payment_info"))) {
                data.add("payment_info", paymentInfo(server, userId));
            }
            return data;
        });
        server.serve("auction/submit-bid", call -> {
            String userId = call.userId();
            bid(server, userId, call.field("auction_id"), Double.parseDouble(call.field("bid_price")), call.field("variation_choice"));
            return auctions(server, userId, java.util.Collections.singletonList(call.field("auction_id")), call.host);
        });
        server.serve("auction/tutorial", call -> {
            String userId = call.userId();
            JsonObject data = store.seed.getAsJsonObject("auction_tutorial").deepCopy();
            JsonObject config = store.seed.getAsJsonObject("auction_config").deepCopy();
            JsonObject user = new JsonObject();
            user.addProperty("name", "Sam");
            config.add("user", user);
            data.add("config", config);
            // the tutorial's sample cards: the first auction as it starts, bid on, outbid and won
            JsonObject start = auction(server, store.seed.getAsJsonArray("auctions").get(0).getAsJsonObject(), userId, call.host);
            data.add("start_auction", sample(start, null, 0, 3));
            data.add("bid_auction", sample(start, "u-demo", 1, 0));
            data.add("over_bid_auction", sample(start, "u-sam", 2, 1));
            data.add("won_auction", sample(start, "u-demo", 2, 4));
            return data;
        });
    }

    /** The auction tab joins the feed's tabs (for the users who are shown auctions). */
    public static void showAuctionTab(ShopServer server) {
        synchronized (server.store) {
            server.store.seed.getAsJsonArray("feed_tabs").add(server.store.seed.getAsJsonObject("auction_tab").deepCopy());
        }
    }

    /** Set by a test: the feed's first tab offers the seed's store filters (feed_filter_groups). */
    public static volatile boolean feedFilters;

    static void addFeedFilters(ShopStore store, JsonArray tabs) {
        if (feedFilters) {
            tabs.get(0).getAsJsonObject().add("filter_groups", store.seed.get("feed_filter_groups").deepCopy());
        }
    }

    /** Set by a test: the app settings ask for each product once in a feed (should_dedupe). */
    public static void dedupeFeeds(ShopServer server) {
        synchronized (server.store) {
            JsonObject config = server.store.seed.getAsJsonObject("config");
            if (!config.has("flags")) {
                config.add("flags", new JsonObject());
            }
            config.getAsJsonObject("flags").addProperty("should_dedupe", true);
        }
    }

    /**
     * A product joins a tab at its place among the tab's products, as a tab's ranking changes
     * between two pages: a later page then starts with the last product of the page before.
     */
    public static void joinTab(ShopServer server, String productId, String tab) {
        synchronized (server.store) {
            server.store.products.get(productId).getAsJsonArray("tabs").add(tab);
        }
    }

    /** Each auction's bids, oldest first: {user, price, variation}; seeded from the seed's auctions. */
    public static final Map<String, JsonArray> bids = new LinkedHashMap<>();
    /** When each auction ends (this machine's clock), from the seed's minutes left at the first call. */
    static final Map<String, Long> ends = new LinkedHashMap<>();

    private static synchronized JsonArray bidsOf(JsonObject auction) {
        String id = auction.get("id").getAsString();
        ends.computeIfAbsent(id, key -> System.currentTimeMillis() + auction.get("minutes_left").getAsLong() * 60_000L);
        return bids.computeIfAbsent(id, key -> auction.has("bids") ? auction.getAsJsonArray("bids").deepCopy() : new JsonArray());
    }

    private static JsonObject seededAuction(ShopStore store, String id) {
        for (JsonElement auction : store.seed.getAsJsonArray("auctions")) {
            if (auction.getAsJsonObject().get("id").getAsString().equals(id)) {
                return auction.getAsJsonObject();
            }
        }
        throw new ShopStore.ShopError(64, "This auction is no longer available.");
    }

    /** The price the next bid must reach: the start price, or the last bid and the increment. */
    private static double nextBid(ShopStore store, JsonObject auction) {
        JsonArray bids = bidsOf(auction);
        return bids.size() == 0 ? auction.get("start_price").getAsDouble()
                : bids.get(bids.size() - 1).getAsJsonObject().get("price").getAsDouble()
                + store.seed.getAsJsonObject("auction_config").get("bid_increment").getAsDouble();
    }

    /** A user's bid: refused when the auction is over or the price is below the next bid. */
    public static synchronized void bid(ShopServer server, String userId, String auctionId, double price, String variation) {
        JsonObject auction = seededAuction(server.store, auctionId);
        JsonArray bids = bidsOf(auction);
        if (System.currentTimeMillis() >= ends.get(auctionId)) {
            throw new ShopStore.ShopError(65, "This auction is over.");
        }
        double next = nextBid(server.store, auction);
        if (price + 0.001 < next) {
            throw new ShopStore.ShopError(66, String.format(java.util.Locale.US,
                    "Your bid is too low: someone bid before you. The next bid is $%.2f.", next));
        }
        JsonObject bid = new JsonObject();
        bid.addProperty("user", userId);
        bid.addProperty("price", price);
        if (variation != null) {
            bid.addProperty("variation", variation);
        }
        bids.add(bid);
    }

    /** Another user's bid at the next price, as it reaches the stand-in from their device. */
    public static void bidNext(ShopServer server, String userId, String auctionId) {
        synchronized (BrandEndpoints.class) {
            bid(server, userId, auctionId, nextBid(server.store, seededAuction(server.store, auctionId)), null);
        }
    }

    /** The auctions (all, or those of ids) as the user sees them, with the auctions' config. */
    static synchronized JsonObject auctions(ShopServer server, String userId, List<String> ids, String host) {
        JsonArray auctions = new JsonArray();
        for (JsonElement seeded : server.store.seed.getAsJsonArray("auctions")) {
            if (ids == null || ids.contains(seeded.getAsJsonObject().get("id").getAsString())) {
                auctions.add(auction(server, seeded.getAsJsonObject(), userId, host));
            }
        }
        JsonObject data = new JsonObject();
        data.add("auctions", auctions);
        data.add("config", server.store.seed.getAsJsonObject("auction_config").deepCopy());
        JsonObject intro = new JsonObject();
        intro.add("header", text("Live auctions"));
        intro.add("title", text("Bid a little, win a lot"));
        intro.add("subtitle", text("The last bid when the time runs out wins."));
        intro.add("action_text", text("How auctions work"));
        data.add("intro_card", intro);
        return data;
    }

    /** One auction for the user: its prices, leader, time left and the user's standing. */
    static synchronized JsonObject auction(ShopServer server, JsonObject seeded, String userId, String host) {
        JsonArray bids = bidsOf(seeded);
        String id = seeded.get("id").getAsString();
        long left = Math.max(0, (ends.get(id) - System.currentTimeMillis()) / 1000);
        JsonObject product = server.store.product(seeded.get("product").getAsString(), host);
        JsonObject json = new JsonObject();
        json.addProperty("auction_id", id);
        json.add("name", product.get("name"));
        json.add("product", product);
        json.addProperty("next_bid_price", nextBid(server.store, seeded));
        json.addProperty("bid_count", bids.size());
        json.addProperty("time_left_seconds", left);
        boolean userBid = false;
        String variation = null;
        for (JsonElement bid : bids) {
            if (bid.getAsJsonObject().get("user").getAsString().equals(userId)) {
                userBid = true;
                variation = bid.getAsJsonObject().has("variation") ? bid.getAsJsonObject().get("variation").getAsString() : variation;
            }
        }
        if (variation != null) {
            json.addProperty("variation_choice", variation);
        }
        String leader = null;
        if (bids.size() > 0) {
            JsonObject last = bids.get(bids.size() - 1).getAsJsonObject();
            leader = last.get("user").getAsString();
            json.add("last_bid_price", last.get("price"));
            json.addProperty("winning_user_id", leader);
            json.add("winning_user_name", server.store.user(leader).get("first_name"));
        }
        int status = left == 0 ? 4 : userId.equals(leader) ? 0 : userBid ? 1 : 3;
        json.addProperty("bid_status", status);
        return json;
    }

    /** A tutorial card: the auction with its leader and bid count set, in the status given. */
    private static JsonObject sample(JsonObject auction, String leader, int bids, int status) {
        JsonObject sample = auction.deepCopy();
        sample.remove("winning_user_id");
        sample.remove("winning_user_name");
        sample.remove("last_bid_price");
        if (leader != null) {
            sample.addProperty("winning_user_id", leader);
            sample.addProperty("winning_user_name", leader.equals("u-demo") ? "You" : "Sam");
            sample.add("last_bid_price", sample.get("next_bid_price"));
        }
        sample.addProperty("bid_count", bids);
        sample.addProperty("bid_status", status);
        return sample;
    }

    /** Where the user's won auctions ship and how they are paid: the cart's address and default card. */
    static JsonObject paymentInfo(ShopServer server, String userId) {
        JsonObject info = new JsonObject();
        info.addProperty("title", "Your wins");
        info.addProperty("subtitle", "Won auctions ship here and are paid with your card.");
        info.addProperty("payment_processor", CartEndpoints.CARD_PROCESSOR);
        JsonObject address = server.store.shippingAddress(userId);
        if (address != null) {
            info.add("shipping_address", address);
        }
        JsonObject billing = PaymentEndpoints.billingDetails(server.store, userId);
        if (billing.has("credit_card_info")) {
            info.add("billing_info", billing);
        }
        return info;
    }

    private static JsonObject text(String text) {
        JsonObject spec = new JsonObject();
        spec.addProperty("text", text);
        return spec;
    }

    /** The branded feed's price filters: ids, names and the lowest price of each (up to the next). */
    static final String[] PRICE_IDS = {"price-under-20", "price-20-50", "price-50-up"};
    static final String[] PRICE_NAMES = {"Under $20", "$20 to $50", "$50 and over"};
    static final double[] PRICE_FROM = {0, 20, 50};

    /**
     * The products of all whose price band is picked (all of them when none is), marking in offered
     * each band that a product falls in.
     */
    static JsonArray inPriceBands(ShopStore store, JsonArray all, List<String> picked, boolean[] offered, String host) {
        JsonArray ids = new JsonArray();
        for (JsonElement id : all) {
            double price = store.product(id.getAsString(), host).get("price").getAsDouble();
            int band = PRICE_FROM.length - 1;
            while (price < PRICE_FROM[band]) {
                band--;
            }
            offered[band] = true;
            if (picked.isEmpty() || picked.contains(PRICE_IDS[band])) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** The filters each branded feed page was asked with, as "category:ids" (empty for none). */
    public static final List<String> brandedFilters = new ArrayList<>();

    /**
     * feed/get of a brand's feed (data_mode BRAND, the brand as target_id) or of a branded
     * category (AUTHORIZED_BRANDS_FEED, the category as request_id; its first page carries the
     * branded header: its categories and brands). A branded category offers the price filters its
     * products fall in, under its own id; the ids picked (filter_queries[category id]) keep the
     * products of those prices alone. Null for other feeds.
     */
    static JsonObject feed(ShopServer server, String dataMode, String targetId, String requestId,
                           Map<String, List<String>> form, int offset, int count, String host) {
        ShopStore store = server.store;
        JsonArray ids;
        JsonObject header = null;
        JsonArray filters = null;
        if ("BRAND".equals(dataMode)) {
            ids = brand(store, targetId).getAsJsonArray("products");
        } else if ("AUTHORIZED_BRANDS_FEED".equals(dataMode)) {
            JsonObject category = brandCategory(store, requestId);
            List<String> picked = form.containsKey("filter_queries[" + requestId + "]")
                    ? Arrays.asList(form.get("filter_queries[" + requestId + "]").get(0).split(",")) : new ArrayList<>();
            synchronized (brandedFilters) {
                brandedFilters.add(requestId + ":" + String.join(",", picked));
            }
            boolean[] offered = new boolean[PRICE_IDS.length];
            ids = inPriceBands(store, category.getAsJsonArray("products"), picked, offered, host);
            JsonArray prices = new JsonArray();
            for (int band = 0; band < PRICE_IDS.length; band++) {
                if (offered[band]) {
                    JsonObject price = new JsonObject();
                    price.addProperty("id", PRICE_IDS[band]);
                    price.addProperty("name", PRICE_NAMES[band]);
                    price.addProperty("selected", picked.contains(PRICE_IDS[band]));
                    prices.add(price);
                }
            }
            JsonObject group = new JsonObject();
            group.addProperty("name", "Price");
            group.add("filters", prices);
            JsonObject tab = new JsonObject();
            tab.add("id", category.get("id"));
            tab.add("name", category.get("name"));
            tab.add("filter_groups", new JsonArray());
            tab.getAsJsonArray("filter_groups").add(group);
            filters = new JsonArray();
            filters.add(tab);
            header = brandedHeader(store, category, host);
        } else {
            return null;
        }
        JsonObject data = page(store, ids, Math.max(offset, 0), count, host);
        data.add("no_more_items", data.remove("feed_ended"));
        if (header != null && offset == 0) {
            JsonObject info = new JsonObject();
            info.add("header_spec", header);
            data.add("header_info", info);
        }
        if (filters != null) {
            data.add("filters", filters);
        }
        return data;
    }

    private static JsonObject brandCategory(ShopStore store, String id) {
        for (JsonElement category : store.seed.getAsJsonArray("brand_categories")) {
            if (category.getAsJsonObject().get("id").getAsString().equals(id)) {
                return category.getAsJsonObject();
            }
        }
        throw new ShopStore.ShopError(68, "This category is no longer available.");
    }

    /** The branded feed's header: its title, the categories and the authorized brands. */
    private static JsonObject brandedHeader(ShopStore store, JsonObject category, String host) {
        JsonObject top = new JsonObject();
        top.addProperty("title", "Authorized brands");
        top.addProperty("subtitle", "Genuine products, sold by the brands themselves");
        JsonArray categories = new JsonArray();
        for (JsonElement seeded : store.seed.getAsJsonArray("brand_categories")) {
            JsonObject item = new JsonObject();
            item.add("id", seeded.getAsJsonObject().get("id"));
            item.add("name", seeded.getAsJsonObject().get("name"));
            item.addProperty("image_url", "https://" + host + "/images/"
                    + seeded.getAsJsonObject().getAsJsonArray("products").get(0).getAsString() + ".png");
            categories.add(item);
        }
        JsonObject categoriesSection = new JsonObject();
        categoriesSection.addProperty("title", "Shop by category");
        categoriesSection.addProperty("action_text", "All categories");
        categoriesSection.addProperty("show_first", 1);
        categoriesSection.add("items", categories);
        JsonObject brandsSection = new JsonObject();
        brandsSection.addProperty("title", "Brands");
        brandsSection.addProperty("action_text", "All brands");
        brandsSection.add("items", brands(store, host));
        JsonObject header = new JsonObject();
        header.add("top_section", top);
        header.add("categories_section", categoriesSection);
        header.add("brands_section", brandsSection);
        header.add("feed_title", category.get("name"));
        return header;
    }

    /** The authorized brands as the app's WishBrand reads them. */
    private static JsonArray brands(ShopStore store, String host) {
        JsonArray brands = new JsonArray();
        for (JsonElement seeded : store.seed.getAsJsonArray("brands")) {
            JsonObject brand = new JsonObject();
            String name = seeded.getAsJsonObject().get("name").getAsString();
            brand.addProperty("name", name);
            brand.addProperty("display_name", name);
            brand.addProperty("brand_id", name);
            brand.addProperty("logo_url", "https://" + host + "/images/"
                    + seeded.getAsJsonObject().getAsJsonArray("products").get(0).getAsString() + ".png");
            brand.addProperty("logo_aspect_ratio", 1.0);
            brands.add(brand);
        }
        return brands;
    }

    /** The seed's flash sale of a collection, or null. */
    static JsonObject flashSale(ShopStore store, String collectionId) {
        JsonObject sales = store.seed.getAsJsonObject("flash_sales");
        return collectionId != null && sales.has(collectionId) ? sales.getAsJsonObject(collectionId) : null;
    }

    /** A collection's page names its flash sale, whose row the collection feed shows. */
    static void addFlashSale(ShopStore store, JsonObject collection, JsonObject data) {
        if (flashSale(store, collection.get("id").getAsString()) != null) {
            data.add("show_flash_sale_banner_collection_id", collection.get("id"));
        }
    }

    /** A brand of the seed by name, or a refusal. */
    static JsonObject brand(ShopStore store, String name) {
        for (JsonElement brand : store.seed.getAsJsonArray("brands")) {
            if (brand.getAsJsonObject().get("name").getAsString().equalsIgnoreCase(name)) {
                return brand.getAsJsonObject();
            }
        }
        throw new ShopStore.ShopError(63, "This brand is no longer available.");
    }

    /** One page of the products named by ids: products, next_offset, feed_ended. */
    static JsonObject page(ShopStore store, JsonArray ids, int offset, int count, String host) {
        int end = Math.min(ids.size(), offset + Math.max(count, 0));
        JsonArray products = new JsonArray();
        for (int i = offset; i < end; i++) {
            products.add(store.product(ids.get(i).getAsString(), host));
        }
        JsonObject data = new JsonObject();
        data.add("products", products);
        data.addProperty("next_offset", end);
        data.addProperty("feed_ended", end >= ids.size());
        return data;
    }
}
