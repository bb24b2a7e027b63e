/*
 * The stand-in shop server's endpoints for the video showroom, the customer photos and videos of
 * a product's reviews, community videos and their upvotes, and the free gifts.
 */
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class MediaEndpoints {
    private MediaEndpoints() {
    }

    /** Each community video's upvoters, seeded from the seed's community_videos. */
    static final Map<String, Set<String>> VIDEO_UPVOTES = new LinkedHashMap<>();

    static void register(ShopServer server) {
        ShopStore store = server.store;
        for (JsonElement element : store.seed.getAsJsonArray("community_videos")) {
            Set<String> voters = new LinkedHashSet<>();
            element.getAsJsonObject().getAsJsonArray("upvotes").forEach(voter -> voters.add(voter.getAsString()));
            VIDEO_UPVOTES.put(element.getAsJsonObject().get("id").getAsString(), voters);
        }

        // ---- the showroom: the seed's showroom products, each with its video and its reviews
        server.serve("showroom/get-feed", call -> {
            String userId = call.userId();
            JsonArray ids = store.seed.getAsJsonArray("showroom");
            int offset = Math.max(call.intField("offset", 0), 0);
            int end = Math.min(ids.size(), offset + 10);
            JsonArray items = new JsonArray();
            for (int i = offset; i < end; i++) {
                String productId = ids.get(i).getAsString();
                JsonObject product = store.product(productId, call.host);
                JsonArray reviews = new JsonArray();
                for (JsonElement rating : ProductEndpoints.ratingsOf(server, productId, userId)) {
                    reviews.add(withFirstName(rating.getAsJsonObject()));
                }
                product.add("top_ratings", reviews);
                product.addProperty("rating_count", reviews.size());
                JsonObject item = new JsonObject();
                item.add("product", product);
                item.addProperty("media_url", "https://" + call.host + "/videos/" + productId + ".mp4");
                item.add("product_title_spec", text(product.get("name").getAsString()));
                item.add("product_review_spec", text(""));
                items.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("items", items);
            data.addProperty("next_offset", end);
            data.addProperty("feed_ended", end >= ids.size());
            return data;
        });

        // ---- a product's review photos and videos, a page of its ratings that carry one
        server.serve("product/get-media-sources", call -> {
            String userId = call.userId();
            String productId = call.field("product_id") != null ? call.field("product_id") : call.field("start_id");
            JsonArray withMedia = new JsonArray();
            for (JsonElement element : ProductEndpoints.ratingsOf(server, productId, userId)) {
                JsonObject rating = element.getAsJsonObject();
                JsonObject media = mediaOf(store, rating.get("id").getAsString());
                if (media != null) {
                    String id = rating.get("id").getAsString();
                    if (media.has("video")) {
                        rating.addProperty("video_url", "https://" + call.host + "/videos/" + id + ".mp4");
                        rating.addProperty("video_id", "vid-" + id);
                    } else {
                        rating.addProperty("image_url", "https://" + call.host + "/images/" + productId + ".png?review=" + id);
                        rating.addProperty("image_id", "img-" + id);
                    }
                    withMedia.add(rating);
                }
            }
            int offset = Math.max(call.intField("offset", 0), 0);
            int end = Math.min(withMedia.size(), offset + Math.max(call.intField("count", 30), 1));
            JsonArray page = new JsonArray();
            for (int i = offset; i < end; i++) {
                page.add(withMedia.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("ratings", page);
            data.addProperty("media_count", withMedia.size());
            data.addProperty("next_offset", end);
            data.addProperty("no_more_media", end >= withMedia.size());
            return data;
        });

        // ---- the feed's review tab: every review that carries a photo or a video, a page at a time
        server.serve("mobile/get-ugc-feed", call -> {
            String userId = call.userId();
            JsonArray withMedia = new JsonArray();
            for (JsonElement element : ProductEndpoints.ratingsOf(server, null, userId)) {
                JsonObject rating = element.getAsJsonObject();
                JsonObject media = mediaOf(store, rating.get("id").getAsString());
                if (media != null) {
                    String id = rating.get("id").getAsString();
                    String productId = rating.get("product_id").getAsString();
                    JsonObject product = store.product(productId, call.host);
                    rating.add("product_name", product.get("name"));
                    rating.addProperty("product_image_url", "https://" + call.host + "/images/" + productId + ".png");
                    if (media.has("video")) {
                        rating.addProperty("video_url", "https://" + call.host + "/videos/" + id + ".mp4");
                        rating.addProperty("video_id", "vid-" + id);
                        rating.addProperty("thumbnail_url", "https://" + call.host + "/images/" + productId + ".png?video=" + id);
                    } else {
                        rating.addProperty("image_url", "https://" + call.host + "/images/" + productId + ".png?review=" + id);
                        rating.addProperty("image_id", "img-" + id);
                    }
                    withMedia.add(withFirstName(rating));
                }
            }
            int offset = Math.max(call.intField("page", 0), 0);
            int end = Math.min(withMedia.size(), offset + 10);
            JsonArray page = new JsonArray();
            for (int i = offset; i < end; i++) {
                page.add(withMedia.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("rating_dicts", page);
            data.addProperty("next_offset", end);
            data.addProperty("feed_ended", end >= withMedia.size());
            data.addProperty("upvote_text", "Helpful");
            return data;
        });

        // ---- community videos and their upvotes
        server.serve("community-tv/get-video", call -> {
            String userId = call.userId();
            JsonObject video = communityVideo(store, call.field("video_id"));
            String id = video.get("id").getAsString();
            Set<String> voters = VIDEO_UPVOTES.get(id);
            JsonObject info = new JsonObject();
            info.addProperty("url", "https://" + call.host + "/videos/" + id + ".mp4");
            info.addProperty("thumbnail_url", "https://" + call.host + "/images/" + video.get("product").getAsString() + ".png");
            JsonObject json = new JsonObject();
            json.addProperty("id", id);
            json.addProperty("video_id", id);
            json.add("title", video.get("title"));
            json.add("product", store.product(video.get("product").getAsString(), call.host));
            json.add("product_id", video.get("product"));
            json.add("user", video.get("user"));
            json.add("user_id", video.getAsJsonObject("user").get("user_id"));
            json.add("view_count", video.get("views"));
            json.addProperty("upvote_count", voters.size());
            json.addProperty("user_upvoted", voters.contains(userId));
            json.add("video_info", info);
            JsonObject data = new JsonObject();
            data.add("video", json);
            return data;
        });
        for (boolean upvote : new boolean[]{true, false}) {
            server.serve(upvote ? "community-tv/upvote" : "community-tv/remove-upvote", call -> {
                String userId = call.userId();
                communityVideo(store, call.field("video_id"));
                synchronized (VIDEO_UPVOTES) {
                    if (upvote) {
                        VIDEO_UPVOTES.get(call.field("video_id")).add(userId);
                    } else {
                        VIDEO_UPVOTES.get(call.field("video_id")).remove(userId);
                    }
                }
                return null;
            });
        }

        // ---- the free-gift brand's gifts, one of which the user claims into the cart
        server.serve("mobile/get-brand-free-gifts", call -> {
            call.userId();
            JsonObject offer = store.seed.getAsJsonObject("brand_free_gift");
            JsonArray items = new JsonArray();
            for (JsonElement gift : offer.getAsJsonArray("gifts")) {
                JsonObject product = store.product(gift.getAsString(), call.host);
                product.addProperty("is_claimable", true);
                if (offer.getAsJsonArray("sold_out").contains(gift)) {
                    product.getAsJsonArray("variations").forEach(variation -> variation.getAsJsonObject().addProperty("in_stock", false));
                }
                items.add(product);
            }
            JsonObject data = new JsonObject();
            data.add("items", items);
            return data;
        });
        // ---- the free gift of a user whose login the stand-in offers it to
        server.serve("mobile/get-signup-gifts", call -> {
            call.userId();
            JsonObject gifts = store.seed.getAsJsonObject("signup_gifts");
            JsonObject data = new JsonObject();
            for (String text : new String[]{"title", "subtitle", "message"}) {
                data.add(text, gifts.get(text));
            }
            for (String gender : new String[]{"female", "male"}) {
                JsonArray products = new JsonArray();
                for (JsonElement gift : gifts.getAsJsonArray(gender)) {
                    JsonObject product = store.product(gift.getAsString(), call.host);
                    product.addProperty("is_claimable", true);
                    products.add(product);
                }
                data.add(gender + "_free_gifts", products);
            }
            return data;
        });
        server.serve("signup/cart/add-gift", call -> {
            String userId = call.userId();
            JsonObject gifts = store.seed.getAsJsonObject("signup_gifts");
            JsonPrimitive productId = new JsonPrimitive(String.valueOf(call.field("product_id")));
            if (!gifts.getAsJsonArray("female").contains(productId) && !gifts.getAsJsonArray("male").contains(productId)) {
                throw new ShopStore.ShopError(21, "This gift can't be claimed.");
            }
            for (JsonElement item : store.cart(userId, call.host).getAsJsonArray("items")) {
                if (item.getAsJsonObject().has("free_gift")) {
                    throw new ShopStore.ShopError(22, "You already claimed your free gift.");
                }
            }
            JsonObject added = new JsonObject();
            added.add("title", gifts.get("added_title"));
            added.add("message", gifts.get("added_message"));
            JsonObject data = new JsonObject();
            data.add("cart_info", store.addGift(userId, productId.getAsString(), call.field("variation_id"), "free_gift", call.host));
            data.addProperty("is_added_to_cart", true);
            data.add("gift_added_to_cart_spec", added);
            return data;
        });

        // ---- the mystery box: its products, one claimed (kept; a second claim refused) with only its shipping to pay
        MYSTERY_BOX_CLAIMS.clear();
        server.serve("mystery-box/get", call -> {
            String userId = call.userId();
            JsonObject box = store.seed.getAsJsonObject("mystery_box");
            JsonObject data = new JsonObject();
            if (mysteryBoxClaim(userId) != null) {
                data.add("mystery_box_unavailable_popup_spec", box.get("unavailable"));
                return data;
            }
            JsonArray items = new JsonArray();
            for (JsonElement id : box.getAsJsonArray("items")) {
                items.add(store.product(id.getAsString(), call.host));
            }
            data.add("items", items);
            for (String text : new String[]{"title", "subtitle", "message", "shipping"}) {
                data.add(text, box.get(text));
            }
            data.addProperty("is_returning_user", Boolean.parseBoolean(call.field("is_redirect")));
            data.addProperty("allow_preview", true);
            data.add("confirm_close_spec", box.get("confirm_close"));
            return data;
        });
        server.serve("mystery-box/get-product", call -> {
            call.userId();
            JsonObject data = new JsonObject();
            data.add("contest", store.product(mysteryBoxItem(store, call.field("product_id")), call.host));
            return data;
        });
        server.serve("mystery-box/claim", call -> {
            String userId = call.userId();
            String productId = mysteryBoxItem(store, call.field("product_id"));
            synchronized (MYSTERY_BOX_CLAIMS) {
                if (MYSTERY_BOX_CLAIMS.containsKey(userId)) {
                    throw new ShopStore.ShopError(23, "You already claimed your mystery box.");
                }
                MYSTERY_BOX_CLAIMS.put(userId, productId);
            }
            // the box's own checkout: its line alone, free, with its shipping to pay
            JsonObject cart = store.addGift(userId, productId, call.field("variation_id"), "mystery_box", call.host);
            JsonArray line = new JsonArray();
            for (JsonElement item : cart.getAsJsonArray("items")) {
                if (item.getAsJsonObject().has("mystery_box")) {
                    line.add(item);
                }
            }
            double shipping = store.seed.get("shipping_price").getAsDouble();
            cart.add("items", line);
            cart.addProperty("item_count", 1);
            cart.addProperty("subtotal", 0);
            cart.addProperty("shipping", shipping);
            cart.addProperty("total", shipping);
            JsonObject data = new JsonObject();
            data.add("cart_info", cart);
            data.addProperty("title", String.format("Pay only $%.2f shipping for your %s", shipping,
                    store.product(productId, call.host).get("name").getAsString()));
            data.addProperty("is_added_to_cart", false);
            return data;
        });

        // ---- the free-gift store: the gifts that the cart's free-gift-store line may be changed for
        server.serve("get-free-gift-store-ua", call -> {
            call.userId();
            JsonObject offer = store.seed.getAsJsonObject("free_gift_store");
            JsonArray items = new JsonArray();
            for (JsonElement gift : offer.getAsJsonArray("gifts")) {
                JsonObject product = store.product(gift.getAsString(), call.host);
                if (offer.getAsJsonArray("sold_out").contains(gift)) {
                    product.getAsJsonArray("variations").forEach(variation -> variation.getAsJsonObject().addProperty("in_stock", false));
                }
                items.add(product);
            }
            JsonObject data = new JsonObject();
            data.add("items", items);
            data.add("spec", offer.get("spec"));
            return data;
        });

        server.serve("mobile/claim-brand-free-gift", call -> {
            String userId = call.userId();
            JsonObject offer = store.seed.getAsJsonObject("brand_free_gift");
            String productId = call.field("product_id");
            if (!offer.getAsJsonArray("gifts").contains(new com.google.gson.JsonPrimitive(String.valueOf(productId)))
                    || offer.getAsJsonArray("sold_out").contains(new com.google.gson.JsonPrimitive(productId))) {
                throw new ShopStore.ShopError(21, "This gift can't be claimed.");
            }
            JsonObject cart = store.addGift(userId, productId, call.field("variation_id"), "brand_free_gift", call.host);
            for (JsonElement item : cart.getAsJsonArray("items")) {
                if (item.getAsJsonObject().has("brand_free_gift")) {
                    cart.add("added_item", item.deepCopy());
                }
            }
            cart.add("brand_free_gift_spec", brandFreeGiftSpec(offer));
            JsonObject data = new JsonObject();
            data.add("cart_info", cart);
            return data;
        });
    }

    // ---- a brand's free gift

    /**
     * A product that the seed's free-gift brand offers its gift with, added to a cart that holds no
     * gift of that brand yet:
     * the answer offers the gift (the brand's spec with its add-to-cart part) in place of the added
     * item.
     */
    static void offerBrandFreeGift(ShopServer server, String userId, String productId, JsonObject cart) {
        JsonObject offer = server.store.seed.getAsJsonObject("brand_free_gift");
        boolean ofBrand = offer.getAsJsonArray("offered_with").contains(new com.google.gson.JsonPrimitive(productId));
        for (JsonElement item : cart.getAsJsonArray("items")) {
            ofBrand &= !item.getAsJsonObject().has("brand_free_gift");
        }
        if (ofBrand) {
            JsonObject spec = brandFreeGiftSpec(offer);
            JsonObject addToCart = new JsonObject();
            addToCart.add("title", offer.get("add_to_cart_title"));
            addToCart.add("free_gift_title", offer.get("free_gift_title"));
            addToCart.add("free_gift_subtitle", offer.get("free_gift_subtitle"));
            addToCart.add("action_text", offer.get("action_text"));
            spec.add("add_to_cart_spec", addToCart);
            cart.add("brand_free_gift_spec", spec);
            cart.remove("added_item");
        }
    }

    private static JsonObject brandFreeGiftSpec(JsonObject offer) {
        JsonObject banner = new JsonObject();
        banner.add("title", offer.get("title"));
        banner.add("subtitle", offer.get("subtitle"));
        banner.add("collapsed_title", offer.get("collapsed_title"));
        JsonObject spec = new JsonObject();
        spec.add("title", offer.get("collapsed_title"));
        spec.add("row_title", offer.get("row_title"));
        spec.add("action_text", offer.get("action_text"));
        spec.add("banner_spec", banner);
        return spec;
    }

    /** The user's next login is asked to show the free gift (the app's FREE_GIFT_RETURNING_USER action). */
    public static void offerSignupGift(ShopServer server, String userId) {
        synchronized (server.store) {
            server.store.pendingActions.computeIfAbsent(userId, id -> new JsonArray()).add("free_gift_returning_user");
        }
    }

    /**
     * A gift of the free-gift store added to a cart that holds a free-gift-store line takes that
     * line's place (free); otherwise null (a plain add).
     */
    static JsonObject swapFreeGiftStoreItem(ShopServer server, String userId, String productId, String variationId, String host) {
        boolean inStore = server.store.seed.getAsJsonObject("free_gift_store").getAsJsonArray("gifts").contains(new JsonPrimitive(productId));
        boolean hasLine = false;
        for (JsonElement item : server.store.cart(userId, host).getAsJsonArray("items")) {
            hasLine |= item.getAsJsonObject().has("free_gift_store_u_a_item");
        }
        if (!inStore || !hasLine) {
            return null;
        }
        JsonObject cart = server.store.addGift(userId, productId, variationId, "free_gift_store_u_a_item", host);
        for (JsonElement item : cart.getAsJsonArray("items")) {
            if (item.getAsJsonObject().has("free_gift_store_u_a_item")) {
                cart.add("added_item", item.deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.add("cart_info", cart);
        return data;
    }

    /** The feed's tabs name the review tab when the client configuration lays it out (any of its layouts). */
    static void addReviewTab(ShopStore store, JsonArray tabs) {
        JsonObject flags = store.seed.getAsJsonObject("client_config").getAsJsonObject("flags");
        for (String layout : new String[]{"is_ugc_feed_grid", "is_ugc_feed_large_tiles", "is_ugc_feed_single_column", "is_ugc_feed_product_click_through"}) {
            if (flags.has(layout) && flags.get(layout).getAsBoolean()) {
                tabs.add(store.seed.get("review_tab").deepCopy());
                return;
            }
        }
    }

    /** Each user's claimed mystery box product. */
    static final Map<String, String> MYSTERY_BOX_CLAIMS = new LinkedHashMap<>();

    /** The product a user claimed from the mystery box, or null. */
    public static String mysteryBoxClaim(String userId) {
        synchronized (MYSTERY_BOX_CLAIMS) {
            return MYSTERY_BOX_CLAIMS.get(userId);
        }
    }

    /** The user's next login is asked to show the mystery box, with its pop-up's texts. */
    public static void offerMysteryBox(ShopServer server, String userId) {
        synchronized (server.store) {
            server.store.pendingActions.computeIfAbsent(userId, id -> new JsonArray()).add("mystery_box_returning_user");
            server.store.popupSpecs.computeIfAbsent(userId, id -> new JsonObject())
                    .add("returning_mystery_box_popup_spec", server.store.seed.getAsJsonObject("mystery_box").get("popup"));
        }
    }

    private static String mysteryBoxItem(ShopStore store, String productId) {
        if (!store.seed.getAsJsonObject("mystery_box").getAsJsonArray("items").contains(new JsonPrimitive(String.valueOf(productId)))) {
            throw new ShopStore.ShopError(21, "This item is not in your mystery box.");
        }
        return productId;
    }

    /** The users who upvoted a community video. */
    public static Set<String> videoUpvoters(String videoId) {
        synchronized (VIDEO_UPVOTES) {
            return new LinkedHashSet<>(VIDEO_UPVOTES.get(videoId));
        }
    }

    private static JsonObject communityVideo(ShopStore store, String videoId) {
        for (JsonElement element : store.seed.getAsJsonArray("community_videos")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(videoId)) {
                return element.getAsJsonObject();
            }
        }
        throw new ShopStore.ShopError(30, "This video is no longer available.");
    }

    private static JsonObject mediaOf(ShopStore store, String ratingId) {
        for (JsonElement element : store.seed.getAsJsonArray("review_media")) {
            if (element.getAsJsonObject().get("rating_id").getAsString().equals(ratingId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A rating whose author also carries the first name of the author's name. */
    private static JsonObject withFirstName(JsonObject rating) {
        JsonObject author = rating.getAsJsonObject("author");
        author.addProperty("first_name", author.get("name").getAsString().split(" ")[0]);
        return rating;
    }

    private static JsonObject text(String text) {
        JsonObject spec = new JsonObject();
        spec.addProperty("text", text);
        spec.addProperty("text_color", "#FFFFFF");
        spec.addProperty("max_lines", 2);
        return spec;
    }
}
