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
import java.util.UUID;

final class CartEndpoints {
    /** The card processor whose saved cards the cart pays with (Cart.CreditCardProcessor: 2 is Adyen). */
    static final int CARD_PROCESSOR = 2;

    /** How many of one variation an order may hold. */
    static final int MAX_ORDER_QUANTITY = 5;

    private CartEndpoints() {
    }

    static void register(ShopServer server) {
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
        for (String key : new String[]{"item_count", "subtotal", "shipping", "total"}) {
            cartInfo.add(key, cart.get(key));
        }
        JsonArray summary = new JsonArray();
        summary.add(summaryRow("Subtotal", cart.get("subtotal").getAsDouble()));
        summary.add(summaryRow("Shipping", cart.get("shipping").getAsDouble()));
        summary.add(summaryRow("Total", cart.get("total").getAsDouble()));
        cartInfo.add("summary_items", summary);
        JsonObject answer = new JsonObject();
        answer.add("cart_info", cartInfo);
        JsonObject billing = billingDetails(store, userId);
        if (billing != null) {
            answer.add("user_billing_details", billing);
        }
        return answer;
    }

    /** A row of the cart's price summary (CartSummaryItem): its label and the amount. */
    private static JsonObject summaryRow(String title, double amount) {
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("subtitle", money(amount));
        return row;
    }

    static String money(double amount) {
        return String.format(java.util.Locale.US, "$%.2f", amount);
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

    /** The user's saved card (seed.json "saved_cards"), as AchBillingInfo reads it; null without one. */
    private static JsonObject billingDetails(ShopStore store, String userId) {
        JsonObject cards = store.seed.getAsJsonObject("saved_cards");
        if (cards == null || !cards.has(userId)) {
            return null;
        }
        JsonObject card = cards.getAsJsonObject(userId);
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
