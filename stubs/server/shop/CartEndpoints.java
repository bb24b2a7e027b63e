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
        server.serve("order-confirmed-items", call -> orderConfirmedItems(server, call.userId(), call.field("transaction_id")));
    }

    /** Each store's saved-for-later items, by user. */
    private static final Map<ShopStore, Map<String, JsonArray>> SAVED_ITEMS = new java.util.WeakHashMap<>();

    /** The user's items saved for later (product, variation and quantity), in the order saved. */
    public static synchronized JsonArray savedItems(ShopStore store, String userId) {
        return SAVED_ITEMS.computeIfAbsent(store, key -> new java.util.HashMap<>()).computeIfAbsent(userId, key -> new JsonArray());
    }

    private static int quantityInCart(ShopStore store, String userId, String variationId) {
        for (JsonElement item : store.cart(userId, "").getAsJsonArray("items")) {
            if (item.getAsJsonObject().get("variation_id").getAsString().equals(variationId)) {
                return item.getAsJsonObject().get("quantity").getAsInt();
            }
        }
        return 0;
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
        double discount = discount(server, userId, server.store.cart(userId, host).get("subtotal").getAsDouble());
        JsonObject order = server.store.placeOrder(userId, host);
        order.addProperty("total", order.get("total").getAsDouble() - discount);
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
            JsonObject row = new JsonObject();
            row.add("order_confirmed_detail", detail);
            JsonArray items = new JsonArray();
            items.add(row);
            JsonObject answer = new JsonObject();
            answer.add("items", items);
            return answer;
        }
        throw new ShopStore.ShopError(32, "This order could not be found.");
    }

    /** The cart/get and cart/update answer: the cart, its address and the user's billing details. */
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
            items.add(item);
        }
        cartInfo.add("items", items);
        for (String key : new String[]{"item_count", "subtotal", "shipping"}) {
            cartInfo.add(key, cart.get(key));
        }
        double discount = discount(server, userId, cart.get("subtotal").getAsDouble());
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
        JsonObject answer = new JsonObject();
        answer.add("cart_info", cartInfo);
        JsonObject address = store.shippingAddress(userId);
        if (address != null) {
            answer.add("shipping_info", address);
        }
        JsonObject billing = billingDetails(store, userId);
        if (billing != null) {
            answer.add("user_billing_details", billing);
        }
        return answer;
    }

    /** What the promo code applied to the user's cart takes off the subtotal (seed's "promo_percent_off"), rounded to cents. */
    static double discount(ShopServer server, String userId, double subtotal) {
        String code = server.rewards != null ? server.rewards.appliedCode(userId) : null;
        JsonElement percent = code == null ? null : server.store.seed.getAsJsonObject("promo_percent_off").get(code);
        return percent == null ? 0 : Math.round(subtotal * percent.getAsDouble()) / 100.0;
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
