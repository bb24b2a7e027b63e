/*
 * The stand-in shop server's endpoints for the cart, shipping, orders and their history.
 *
 * The cart answers as the app's CartLoadService reads them: the cart (ShopStore's items and
 * totals, with each line's shipping and the card processor) under "cart_info", the address in use
 * under "shipping_info" and the user's saved card under "user_billing_details".
 */
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CartEndpoints {
    /** The card processor whose saved cards the cart pays with (Cart.CreditCardProcessor: 2 is Adyen). */
    static final int CARD_PROCESSOR = 2;

    /** How many of one variation an order may hold. */
    static final int MAX_ORDER_QUANTITY = 5;

    private CartEndpoints() {
    }

    static void register(ShopServer server) {
        server.serve("shipping-address/get-all", call -> addressList(server.store, call.userId()));
        server.serve("shipping-address/add-or-update", call -> {
            String userId = call.userId();
            JsonObject address = new JsonObject();
            for (String key : ADDRESS_FIELDS) {
                String value = call.field(key);
                if (value != null && !value.trim().isEmpty()) {
                    address.addProperty(key, value.trim());
                }
            }
            for (Map.Entry<String, Integer> required : REQUIRED_ADDRESS_FIELDS.entrySet()) {
                if (!address.has(required.getKey())) {
                    throw new ShopStore.ShopError(required.getValue(), "Please enter the " + required.getKey().replace('_', ' ') + ".");
                }
            }
            JsonObject saved = server.store.saveAddress(userId, address);
            JsonObject answer = cartAnswer(server, userId, call.host);
            answer.add("shipping_info", saved.deepCopy());
            JsonObject list = addressList(server.store, userId);
            answer.add("addresses", list.get("addresses"));
            answer.add("selected_address_id", list.get("selected_address_id"));
            return answer;
        });
        server.serve("shipping-address/delete", call -> {
            server.store.deleteAddress(call.userId(), call.field("id"));
            return addressList(server.store, call.userId());
        });
        server.serve("cart/save-for-later", call -> {
            String userId = call.userId();
            int quantity = quantityInCart(server.store, userId, call.field("variation_id"));
            if (quantity == 0) {
                throw new ShopStore.ShopError(21, "This item is no longer in your cart.");
            }
            server.store.updateCart(userId, call.field("product_id"), call.field("variation_id"), 0, call.host);
            JsonObject saved = new JsonObject();
            saved.addProperty("product_id", call.field("product_id"));
            saved.addProperty("variation_id", call.field("variation_id"));
            saved.addProperty("quantity", quantity);
            savedItems(server.store, userId).add(saved);
            return cartAnswer(server, userId, call.host);
        });
        server.serve("cart/saved-items/move-to-cart", call -> {
            String userId = call.userId();
            JsonObject saved = takeSavedItem(server.store, userId, call.field("item_id"));
            String variationId = saved.get("variation_id").getAsString();
            int quantity = Math.min(MAX_ORDER_QUANTITY, quantityInCart(server.store, userId, variationId) + saved.get("quantity").getAsInt());
            server.store.updateCart(userId, saved.get("product_id").getAsString(), variationId, quantity, call.host);
            return cartAnswer(server, userId, call.host);
        });
        server.serve("cart/saved-items/remove", call -> {
            takeSavedItem(server.store, call.userId(), call.field("item_id"));
            return new JsonObject();
        });
        server.serve("one-time-cart/update", call -> {
            // The one-click buy's cart: this product alone, kept apart from the user's cart
            String userId = call.userId();
            String oneTimeCart = userId + "/one-time";
            int quantity = Integer.parseInt(call.field("quantity"));
            if (quantity < 1 || quantity > MAX_ORDER_QUANTITY) {
                throw new ShopStore.ShopError(23, "You can buy 1 to " + MAX_ORDER_QUANTITY + " of this item.");
            }
            for (JsonElement line : server.store.cart(oneTimeCart, call.host).getAsJsonArray("items")) {
                server.store.updateCart(oneTimeCart, line.getAsJsonObject().get("product_id").getAsString(),
                        line.getAsJsonObject().get("variation_id").getAsString(), 0, call.host);
            }
            server.store.updateCart(oneTimeCart, call.field("product_id"), call.field("variation_id"), quantity, call.host);
            JsonObject answer = cartAnswer(server, userId, call.host);
            answer.add("cart_info", cartAnswer(server, oneTimeCart, call.host).get("cart_info"));
            // The line ships by standard shipping where no store offers pickup of it
            JsonObject line = answer.getAsJsonObject("cart_info").getAsJsonArray("items").get(0).getAsJsonObject();
            if (!line.has("shipping_options")) {
                JsonObject standard = new JsonObject();
                standard.addProperty("option_id", "standard");
                standard.addProperty("name", "Standard shipping");
                standard.addProperty("price", line.get("shipping_price").getAsDouble());
                line.add("shipping_options", new JsonArray());
                line.getAsJsonArray("shipping_options").add(standard);
                line.addProperty("selected_shipping_option", "standard");
            }
            return answer;
        });
        server.serve("blue/map/get", call -> {
            call.userId();
            JsonObject map = new JsonObject();
            // Without the user's position the map starts at the store in the shipping address's zip code
            JsonObject near = storeNearUser(server.store, call.userId());
            map.addProperty("lat", call.field("lat") != null ? Double.parseDouble(call.field("lat")) : near.get("latitude").getAsDouble());
            map.addProperty("lng", call.field("lng") != null ? Double.parseDouble(call.field("lng")) : near.get("longitude").getAsDouble());
            JsonObject address = server.store.shippingAddress(call.userId());
            if (address != null) {
                map.add("shipping_address", address);
            }
            return map;
        });
        server.serve("blue/nearby-locations/get", call -> {
            call.userId();
            JsonArray found = nearestStores(server.store, doubleField(call, "lat"), doubleField(call, "lng"), doubleField(call, "radius"));
            if (found.size() == 0 && "true".equals(call.field("error_if_empty"))) {
                throw new ShopStore.ShopError(41, "There are no pickup locations in this area.");
            }
            JsonObject answer = new JsonObject();
            answer.add("pickup_locations", found);
            answer.addProperty("header_text", found.size() + " pickup locations near you");
            return answer;
        });
        server.serve("blue/store/get", call -> {
            call.userId();
            JsonObject answer = new JsonObject();
            answer.add("store", pickupLocation(server.store, call.field("store_id")));
            return answer;
        });
        server.serve("cart/update-shipping-option", call -> {
            String userId = call.userId();
            java.util.List<String> variations = call.form.containsKey("variation_ids[]")
                    ? call.form.get("variation_ids[]") : java.util.Collections.singletonList(call.field("variation_id"));
            String option = call.field("shipping_option_id");
            if (!"standard".equals(option) && !PICKUP_OPTION.equals(option)) {
                throw new ShopStore.ShopError(42, "This shipping option is not offered.");
            }
            String storeId = PICKUP_OPTION.equals(option) ? pickupLocation(server.store, call.field("pickup_location_id")).get("store_id").getAsString() : null;
            for (String variationId : variations) {
                if (quantityInCart(server.store, userId, variationId) == 0) {
                    throw new ShopStore.ShopError(21, "This item is no longer in your cart.");
                }
                JsonObject choice = new JsonObject();
                choice.addProperty("option_id", option);
                choice.addProperty("store_id", storeId);
                shippingChoices(server.store, userId).put(variationId, choice);
            }
            return cartAnswer(server, userId, call.host);
        });
        server.serve("cart/bulk-change-shipping-option", call -> {
            String userId = call.userId();
            if (!"standard".equals(call.field("shipping_option_id")) && !PICKUP_OPTION.equals(call.field("shipping_option_id"))) {
                throw new ShopStore.ShopError(42, "This shipping option is not offered.");
            }
            JsonObject answer = new JsonObject();
            answer.add("items", cartAnswer(server, userId, call.host).getAsJsonObject("cart_info").get("items"));
            if (PICKUP_OPTION.equals(call.field("shipping_option_id"))) {
                answer.add("store", storeNearUser(server.store, userId));
            }
            return answer;
        });
        server.serve("order-confirmed-items", call -> orderConfirmedItems(server, call.userId(), call.field("transaction_id")));
        server.serve("store-upsell-product-feed/get", call -> storeUpsellFeed(server, call.userId(), call.field("transaction_id"),
                call.field("store_id"), Integer.parseInt(call.field("page")), Integer.parseInt(call.field("page_size")), call.host));
    }

    /** Each store's saved-for-later items, by user. */
    private static final Map<ShopStore, Map<String, JsonArray>> SAVED_ITEMS = new java.util.WeakHashMap<>();

    /** The order-confirmed-items answer: one row holding the order's confirmed detail. */
    static JsonObject confirmedItems(JsonObject detail) {
        JsonObject row = new JsonObject();
        row.add("order_confirmed_detail", detail);
        JsonArray items = new JsonArray();
        items.add(row);
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return answer;
    }

    /** A product as the feeds list it (for a test's intent where no code of the app opens the screen). */
    public static JsonObject product(ShopStore store, String productId, String host) {
        return store.product(productId, host);
    }

    /** The user's items saved for later (product, variation and quantity), in the order saved. */
    public static synchronized JsonArray savedItems(ShopStore store, String userId) {
        return SAVED_ITEMS.computeIfAbsent(store, key -> new java.util.HashMap<>()).computeIfAbsent(userId, key -> new JsonArray());
    }

    /** Takes the saved item (its id is its variation's) out of the user's saved list; refused when it is not there. */
    private static synchronized JsonObject takeSavedItem(ShopStore store, String userId, String itemId) {
        JsonArray saved = savedItems(store, userId);
        for (int i = 0; i < saved.size(); i++) {
            if (saved.get(i).getAsJsonObject().get("variation_id").getAsString().equals(itemId)) {
                return saved.remove(i).getAsJsonObject();
            }
        }
        throw new ShopStore.ShopError(22, "This item is no longer saved.");
    }

    /** The saved items as the cart lists them (SavedCartItem's keys): the product's name, picture, the variation's price and text. */
    private static JsonArray savedItemRows(ShopStore store, String userId, String host) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : savedItems(store, userId)) {
            JsonObject saved = element.getAsJsonObject();
            JsonObject row = store.product(saved.get("product_id").getAsString(), host);
            for (JsonElement variation : row.getAsJsonArray("variations")) {
                if (variation.getAsJsonObject().get("id").equals(saved.get("variation_id"))) {
                    row.add("price", variation.getAsJsonObject().get("price"));
                }
            }
            row.remove("variations");
            row.add("id", saved.get("variation_id"));
            row.add("product_id", saved.get("product_id"));
            row.addProperty("variation_text", sizeAndColor(store, saved));
            rows.add(row);
        }
        return rows;
    }

    private static int quantityInCart(ShopStore store, String userId, String variationId) {
        for (JsonElement item : store.cart(userId, "").getAsJsonArray("items")) {
            if (item.getAsJsonObject().get("variation_id").getAsString().equals(variationId)) {
                return item.getAsJsonObject().get("quantity").getAsInt();
            }
        }
        return 0;
    }

    /** The store-pickup shipping option (ShippingOptionView's "wish_blue"). */
    static final String PICKUP_OPTION = "wish_blue";

    /** Each store's shipping choices (option and pickup store) of cart lines, by user and variation. */
    private static final Map<ShopStore, Map<String, Map<String, JsonObject>>> SHIPPING_CHOICES = new java.util.WeakHashMap<>();

    /** The user's shipping choices by variation id: "option_id" and, for pickup, "store_id". */
    public static synchronized Map<String, JsonObject> shippingChoices(ShopStore store, String userId) {
        return SHIPPING_CHOICES.computeIfAbsent(store, key -> new java.util.HashMap<>()).computeIfAbsent(userId, key -> new java.util.HashMap<>());
    }

    private static JsonArray pickupLocations(ShopStore store) {
        return store.seed.getAsJsonArray("pickup_locations");
    }

    private static JsonObject pickupLocation(ShopStore store, String storeId) {
        for (JsonElement location : pickupLocations(store)) {
            if (location.getAsJsonObject().get("store_id").getAsString().equals(storeId)) {
                return location.getAsJsonObject().deepCopy();
            }
        }
        throw new ShopStore.ShopError(43, "This pickup location could not be found.");
    }

    private static Double doubleField(ShopServer.Call call, String name) {
        return call.field(name) == null ? null : Double.valueOf(call.field(name));
    }

    /** The pickup locations within the radius (metres; any distance without one), nearest to the point first. */
    static JsonArray nearestStores(ShopStore store, Double lat, Double lng, Double radius) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement element : pickupLocations(store)) {
            JsonObject location = element.getAsJsonObject().deepCopy();
            if (lat != null && lng != null) {
                double metres = metresBetween(lat, lng, location.get("latitude").getAsDouble(), location.get("longitude").getAsDouble());
                if (radius != null && metres > radius) {
                    continue;
                }
                location.addProperty("distance_m", metres);
                location.addProperty("store_distance", String.format(java.util.Locale.US, "%.1f km", metres / 1000));
            }
            found.add(location);
        }
        found.sort(java.util.Comparator.comparingDouble(location -> location.has("distance_m") ? location.get("distance_m").getAsDouble() : 0));
        JsonArray answer = new JsonArray();
        for (JsonObject location : found) {
            location.remove("distance_m");
            answer.add(location);
        }
        return answer;
    }

    /** The pickup location nearest to the user's shipping address (the first location whose zip code it shares, else the first), with how near it is. */
    private static JsonObject storeNearUser(ShopStore store, String userId) {
        JsonObject address = store.shippingAddress(userId);
        for (JsonElement location : pickupLocations(store)) {
            JsonObject candidate = location.getAsJsonObject();
            if (address != null && address.has("zipcode") && address.get("zipcode").getAsString().equals(candidate.getAsJsonObject("address").get("zipcode").getAsString())) {
                JsonObject near = candidate.deepCopy();
                near.addProperty("store_distance", "in your zip code");
                return near;
            }
        }
        JsonObject first = pickupLocations(store).get(0).getAsJsonObject().deepCopy();
        first.addProperty("store_distance", "in " + first.getAsJsonObject("address").get("city").getAsString());
        return first;
    }

    private static double metresBetween(double lat1, double lng1, double lat2, double lng2) {
        double x = Math.toRadians(lng2 - lng1) * Math.cos(Math.toRadians((lat1 + lat2) / 2));
        double y = Math.toRadians(lat2 - lat1);
        return Math.sqrt(x * x + y * y) * 6_371_000;
    }

    /** A cart line's shipping options where a pickup location carries its product ("products"): standard delivery and store pickup, with the user's choice selected. */
    private static void addShippingOptions(ShopStore store, String userId, JsonObject item, double price) {
        boolean carried = false;
        for (JsonElement location : pickupLocations(store)) {
            carried |= location.getAsJsonObject().getAsJsonArray("products").contains(item.get("product_id"));
        }
        if (!carried) {
            return;
        }
        JsonObject choice = shippingChoices(store, userId).get(item.get("variation_id").getAsString());
        boolean pickup = choice != null && PICKUP_OPTION.equals(choice.get("option_id").getAsString());
        JsonArray options = new JsonArray();
        JsonObject standard = new JsonObject();
        standard.addProperty("option_id", "standard");
        standard.addProperty("name", "Standard shipping");
        standard.addProperty("price", price);
        standard.addProperty("selected", !pickup);
        options.add(standard);
        JsonObject storePickup = new JsonObject();
        storePickup.addProperty("option_id", PICKUP_OPTION);
        storePickup.addProperty("name", "Store pickup");
        storePickup.addProperty("price", price);
        storePickup.addProperty("selected", pickup);
        storePickup.addProperty("is_pickup", true);
        storePickup.addProperty("pickup_selected", pickup);
        storePickup.addProperty("show_map_link", true);
        storePickup.add("pickup_location", pickup ? pickupLocation(store, choice.get("store_id").getAsString()) : storeNearUser(store, userId));
        options.add(storePickup);
        item.add("shipping_options", options);
        item.addProperty("selected_shipping_option", pickup ? PICKUP_OPTION : "standard");
    }

    /** The address fields of a form (ShippingAddress's keys). */
    static final String[] ADDRESS_FIELDS = {"id", "name", "street_address1", "street_address2", "city", "state", "zipcode",
            "country_code", "phone_number"};

    /** The fields an address needs, with the error code (AddressService.AddressErrorCode) of each one missing. */
    static final Map<String, Integer> REQUIRED_ADDRESS_FIELDS = new LinkedHashMap<>();

    static {
        REQUIRED_ADDRESS_FIELDS.put("name", 11);
        REQUIRED_ADDRESS_FIELDS.put("street_address1", 7);
        REQUIRED_ADDRESS_FIELDS.put("city", 4);
        REQUIRED_ADDRESS_FIELDS.put("zipcode", 5);
        REQUIRED_ADDRESS_FIELDS.put("country_code", 1);
    }

    static JsonObject addressList(ShopStore store, String userId) {
        JsonObject list = new JsonObject();
        list.add("addresses", store.addresses(userId));
        JsonObject selected = store.shippingAddress(userId);
        list.addProperty("selected_address_id", selected != null ? selected.get("id").getAsString() : null);
        return list;
    }

    /** order/place: the cart becomes an order that ships to the cart's address. */
    static JsonObject placeOrder(ShopServer server, String userId, String host) {
        JsonObject address = server.store.shippingAddress(userId);
        if (address == null) {
            throw new ShopStore.ShopError(31, "Please add a shipping address.");
        }
        double discount = discount(server, userId, server.store.cart(userId, host));
        JsonObject order = server.store.placeOrder(userId, host);
        order.addProperty("total", order.get("total").getAsDouble() - discount);
        order.add("shipping_info", address);
        server.membership.recurringFromOrder(userId, order);
        JsonObject answer = new JsonObject();
        answer.add("order_id", order.get("order_id"));
        return answer;
    }

    /** order/place of the one-click cart (cart_type 4): its product becomes the user's order, the user's cart stays as it is. */
    static JsonObject placeOneTimeOrder(ShopServer server, String userId, String host) {
        JsonObject address = server.store.shippingAddress(userId);
        if (address == null) {
            throw new ShopStore.ShopError(31, "Please add a shipping address.");
        }
        JsonObject order;
        synchronized (server.store) {
            order = server.store.placeOrder(userId + "/one-time", host);
            server.store.orders.remove(userId + "/one-time");
            server.store.orders.computeIfAbsent(userId, id -> new JsonArray()).add(order);
        }
        order.add("shipping_info", address);
        JsonObject answer = new JsonObject();
        answer.add("order_id", order.get("order_id"));
        return answer;
    }

    /** The confirmation of one of the user's orders: its address and a summary row for each product. */
    static JsonObject orderConfirmedItems(ShopServer server, String userId, String transactionId) {
        for (JsonElement element : server.store.orders(userId)) {
            JsonObject order = element.getAsJsonObject();
            if (!order.get("order_id").getAsString().equals(transactionId)) {
                continue;
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("transaction_id", transactionId);
            detail.addProperty("title", "Order " + transactionId + ": " + money(order.get("total").getAsDouble()));
            detail.add("shipping_info", order.get("shipping_info"));
            detail.add("boleto_due_date", order.get("boleto_due_date"));
            JsonArray summaries = new JsonArray();
            for (JsonElement line : order.getAsJsonArray("items")) {
                JsonObject item = line.getAsJsonObject();
                JsonObject summary = new JsonObject();
                summary.addProperty("product_id", item.get("product_id").getAsString());
                summary.addProperty("availability", item.get("quantity").getAsInt() + " x " + item.get("name").getAsString());
                summary.addProperty("product_image", item.get("image_url").getAsString());
                summary.addProperty("store_name", item.get("merchant_name").getAsString());
                summaries.add(summary);
            }
            detail.add("product_summaries", summaries);
            // The store of the order's first item offers its other products
            JsonObject first = order.getAsJsonArray("items").get(0).getAsJsonObject();
            JsonObject upsell = new JsonObject();
            upsell.addProperty("title", "More from " + first.get("merchant_name").getAsString() + ": see the store's other products");
            upsell.addProperty("deep_link", "dorrenia://store-upsell?store_id=" + first.get("merchant_id").getAsString());
            detail.add("store_upsell_cart_offer_spec", upsell);
            return confirmedItems(detail);
        }
        JsonObject repayment = server.membership.repaymentConfirmed(userId, transactionId);
        if (repayment != null) {
            return repayment;
        }
        throw new ShopStore.ShopError(32, "This order could not be found.");
    }

    /** A page of the store's products that the user's order did not hold (StoreUpsellService's keys), with the feed's header texts. */
    static JsonObject storeUpsellFeed(ShopServer server, String userId, String transactionId, String storeId, int page, int pageSize, String host) {
        java.util.Set<String> ordered = new java.util.HashSet<>();
        for (JsonElement order : server.store.orders(userId)) {
            if (order.getAsJsonObject().get("order_id").getAsString().equals(transactionId)) {
                order.getAsJsonObject().getAsJsonArray("items").forEach(item -> ordered.add(item.getAsJsonObject().get("product_id").getAsString()));
            }
        }
        JsonObject merchant = server.store.merchants.get(storeId);
        if (merchant == null || ordered.isEmpty()) {
            throw new ShopStore.ShopError(33, "This offer is no longer available.");
        }
        java.util.List<JsonObject> offered = new java.util.ArrayList<>();
        for (JsonObject product : server.store.products.values()) {
            if (product.get("merchant").getAsString().equals(storeId) && !ordered.contains(product.get("id").getAsString())) {
                offered.add(product);
            }
        }
        JsonArray products = new JsonArray();
        for (int i = page * pageSize; i < Math.min(offered.size(), (page + 1) * pageSize); i++) {
            products.add(server.store.productJson(offered.get(i), host));
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("header_feed_title", "More from " + merchant.get("name").getAsString());
        extra.addProperty("header_feed_detail_title", offered.size() + " more products from this store");
        extra.addProperty("header_message", "They ship together with your order " + transactionId + ".");
        JsonObject answer = new JsonObject();
        answer.add("products", products);
        answer.add("extra_data", extra);
        answer.addProperty("next_page", page + 1);
        answer.addProperty("has_more_items", (page + 1) * pageSize < offered.size());
        return answer;
    }

    /** The cart/get and cart/update answer: the cart, its address and the user's billing details (with the bank accounts linked). */
    static JsonObject cartAnswer(ShopServer server, String userId, String host) {
        ShopStore store = server.store;
        JsonObject cart = store.cart(userId, host);
        JsonObject cartInfo = new JsonObject();
        cartInfo.addProperty("cart_id", "c-" + userId);
        cartInfo.addProperty("payment_type", CARD_PROCESSOR);
        JsonArray items = new JsonArray();
        double shippingEach = store.seed.get("shipping_price").getAsDouble();
        for (JsonElement element : cart.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            item.addProperty("id", item.get("variation_id").getAsString());
            item.addProperty("size_and_color", sizeAndColor(store, item));
            item.addProperty("shipping_price", shippingEach / item.get("quantity").getAsInt());
            item.addProperty("max_order_quantity", MAX_ORDER_QUANTITY);
            item.addProperty("available_inventory", MAX_ORDER_QUANTITY);
            item.addProperty("max_quantity", MAX_ORDER_QUANTITY);
            item.addProperty("inventory", MAX_ORDER_QUANTITY);
            addShippingOptions(store, userId, item, shippingEach / item.get("quantity").getAsInt());
            server.membership.addRecurringBanner(userId, item);
            items.add(item);
        }
        cartInfo.add("items", items);
        cartInfo.add("saved_items", savedItemRows(store, userId, host));
        for (String key : new String[]{"item_count", "subtotal", "shipping"}) {
            cartInfo.add(key, cart.get(key));
        }
        double discount = discount(server, userId, cart);
        cartInfo.addProperty("total", cart.get("total").getAsDouble() - discount);
        JsonArray summary = new JsonArray();
        summary.add(summaryRow("Subtotal", cart.get("subtotal").getAsDouble()));
        if (discount > 0) {
            summary.add(summaryRow("Promo code " + server.rewards.appliedCode(userId), -discount));
        }
        summary.add(summaryRow("Shipping", cart.get("shipping").getAsDouble()));
        summary.add(summaryRow("Total", cart.get("total").getAsDouble() - discount));
        cartInfo.add("summary_items", summary);
        PaymentEndpoints.addWaysToPay(cartInfo, cart.get("total").getAsDouble());
        PaymentEndpoints.addInstallments(server, userId, cartInfo);
        JsonObject answer = new JsonObject();
        answer.add("cart_info", cartInfo);
        JsonObject address = store.shippingAddress(userId);
        if (address != null) {
            answer.add("shipping_info", address);
        }
        JsonObject billing = billingDetails(store, userId);
        synchronized (store) {
            if (store.achAccounts.containsKey(userId)) {
                billing = billing != null ? billing : new JsonObject();
                billing.add("braintree_ach_info", store.achAccounts.get(userId).deepCopy());
            }
        }
        if (billing != null) {
            answer.add("user_billing_details", billing);
        }
        return answer;
    }

    /**
     * What the promo code applied to the user's cart takes off: a share of the subtotal (seed's
     * "promo_percent_off"), rounded to cents, or a store credit up to the cart's total ("promo_amount_off").
     */
    static double discount(ShopServer server, String userId, JsonObject cart) {
        String code = server.rewards != null ? server.rewards.appliedCode(userId) : null;
        JsonElement credit = code == null ? null : server.store.seed.getAsJsonObject("promo_amount_off").get(code);
        if (credit != null) {
            return Math.min(credit.getAsDouble(), cart.get("total").getAsDouble());
        }
        JsonElement percent = code == null ? null : server.store.seed.getAsJsonObject("promo_percent_off").get(code);
        return percent == null ? 0 : Math.round(cart.get("subtotal").getAsDouble() * percent.getAsDouble()) / 100.0;
    }

    /** A row of the cart's price summary (CartSummaryItem): its label and the amount. */
    private static JsonObject summaryRow(String title, double amount) {
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("subtitle", money(amount));
        return row;
    }

    static String money(double amount) {
        return (amount < 0 ? "-" : "") + String.format(java.util.Locale.US, "$%.2f", Math.abs(amount));
    }

    /** "White", "M", or "" for a variation with neither. */
    private static String sizeAndColor(ShopStore store, JsonObject item) {
        for (JsonElement variation : store.products.get(item.get("product_id").getAsString()).getAsJsonArray("variations")) {
            JsonObject v = variation.getAsJsonObject();
            if (v.get("id").getAsString().equals(item.get("variation_id").getAsString())) {
                StringBuilder text = new StringBuilder();
                for (String key : new String[]{"size", "color"}) {
                    if (v.has(key)) {
                        text.append(text.length() > 0 ? ", " : "").append(v.get(key).getAsString());
                    }
                }
                return text.toString();
            }
        }
        return "";
    }

    /** The user's default saved card (the payments' store), as AchBillingInfo reads it; null without one. */
    private static JsonObject billingDetails(ShopStore store, String userId) {
        JsonObject chosen = PaymentEndpoints.paymentChoice(store, userId);
        if (chosen != null) {
            return chosen;
        }
        JsonObject card = null;
        synchronized (store) {
            for (JsonElement saved : store.cardsOf(userId)) {
                if (saved.getAsJsonObject().get("id").getAsString().equals(store.defaultCards.get(userId))) {
                    card = saved.getAsJsonObject();
                }
            }
        }
        if (card == null) {
            return null;
        }
        JsonObject billing = new JsonObject();
        billing.addProperty("payment_mode", true);
        billing.addProperty("default_payment_mode", "PaymentModeCC");
        billing.addProperty("payment_method_id", card.get("id").getAsString());
        billing.addProperty("description", card.get("brand").getAsString() + " •••• " + card.get("last_four_digits").getAsString());
        JsonObject byProcessor = new JsonObject();
        byProcessor.add(String.valueOf(CARD_PROCESSOR), card.deepCopy());
        billing.add("credit_card_info", byProcessor);
        JsonObject lists = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(card.deepCopy());
        lists.add(String.valueOf(CARD_PROCESSOR), list);
        billing.add("credit_cards", lists);
        return billing;
    }
}
