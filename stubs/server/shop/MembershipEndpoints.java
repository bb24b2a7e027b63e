/*
 * The stand-in shop server's endpoints for membership, recurring orders, gift cards, store cash and loans.
 * Each user's store cash (its events) and membership are kept here, seeded from seed.json
 * ("store_cash", "membership").
 */
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class MembershipEndpoints {
    private final ShopStore store;
    /** Each user's store-cash events, newest first: {"main_text", "date_text", "amount", "is_debit"}. */
    final Map<String, JsonArray> storeCash = new LinkedHashMap<>();
    /** Whether each user is a member, and why they cancelled. */
    final Map<String, Boolean> members = new LinkedHashMap<>();
    final Map<String, String> cancelReasons = new LinkedHashMap<>();

    private MembershipEndpoints(ShopServer server) {
        this.store = server.store;
    }

    static void register(ShopServer server) {
        MembershipEndpoints membership = new MembershipEndpoints(server);
        server.membership = membership;
        server.serve("commerce-cash-events/get", call -> membership.storeCashEvents(call.userId(),
                call.intField("offset", 0), call.intField("count", 30)));
        server.serve("gift-card/get-send-gift-card-spec", call -> {
            call.userId();
            return membership.store.seed.getAsJsonObject("gift_cards").getAsJsonObject("spec").deepCopy();
        });
        server.serve("commerce-cash/create-cart", call -> membership.createStoreCashCart(call.userId(), call));
        server.serve("wish-saver/dashboard", call -> {
            call.userId();
            return membership.store.seed.getAsJsonObject("wish_saver").getAsJsonObject("dashboard").deepCopy();
        });
        server.serve("wish-saver/dashboard/subscriptions", call -> membership.recurringOrders(call.userId(), call.host));
        server.serve("subscription/dashboard/get", call -> membership.dashboard(call.userId()));
        server.serve("commerce-cash/terms", call -> {
            call.userId();
            JsonObject data = new JsonObject();
            data.add("terms", membership.store.seed.getAsJsonObject("store_cash").getAsJsonArray("terms").deepCopy());
            return data;
        });
    }

    private static JsonObject text(String text) {
        JsonObject spec = new JsonObject();
        spec.addProperty("text", text);
        return spec;
    }

    private static JsonObject option(String title, String subtitle) {
        JsonObject spec = new JsonObject();
        spec.add("title_spec", text(title));
        spec.add("subtitle_spec", text(subtitle));
        return spec;
    }

    // ---- gift cards and store cash bought through their cart

    /** The cart each user last started for a gift card or store cash. */
    final Map<String, JsonObject> storeCashCarts = new LinkedHashMap<>();

    /** The gift card (or store cash) the user's cart buys: one of the spec's amounts, for a valid recipient. */
    synchronized JsonObject createStoreCashCart(String userId, ShopServer.Call call) {
        String productCode = call.field("product_code");
        JsonObject card = null;
        for (JsonElement element : store.seed.getAsJsonObject("gift_cards").getAsJsonObject("spec").getAsJsonArray("card_specs")) {
            if (element.getAsJsonObject().get("product_code").getAsString().equals(productCode)) {
                card = element.getAsJsonObject();
            }
        }
        if (card == null) {
            throw new ShopStore.ShopError(100, "Please choose an amount.");
        }
        boolean giftCard = "GIFT_CARD".equals(call.field("type"));
        boolean toSomeoneElse = "2".equals(call.field("recipient_type"));
        String email = toSomeoneElse ? call.field("recipient_email") : store.user(userId).get("email").getAsString();
        if (toSomeoneElse && (ShopStore.isBlank(call.field("recipient_name")) || email == null || !email.contains("@"))) {
            throw new ShopStore.ShopError(101, "Please enter the recipient's name and email.");
        }
        double amount = card.get("amount").getAsDouble();
        JsonObject note = new JsonObject();
        note.addProperty("type", giftCard ? 1 : 0);
        note.addProperty("title", giftCard ? "Gift card for " + (toSomeoneElse ? call.field("recipient_name") : "you") : "Store cash");
        note.addProperty("text", card.get("label").getAsString() + (giftCard ? " gift card" : " store cash"));
        note.addProperty("amount", amount);
        note.addProperty("recipient_email", email);
        note.addProperty("confirmation_message", "We sent the gift card to " + email);
        note.addProperty("valid", true);
        note.addProperty("product_code", productCode);
        if (call.field("message") != null) {
            note.addProperty("message", call.field("message"));
        }
        storeCashCarts.put(userId, note);
        JsonObject data = new JsonObject();
        data.add("commerce_cash_cart", note.deepCopy());
        return data;
    }

    /** The gift card or store cash the user's cart last held, or null. */
    public synchronized String storeCashCart(String userId) {
        JsonObject note = storeCashCarts.get(userId);
        return note == null ? null : note.get("text").getAsString() + " to " + note.get("recipient_email").getAsString();
    }

    // ---- recurring orders

    private static JsonObject bolded(String text, String bold) {
        JsonObject spec = new JsonObject();
        spec.addProperty("source_string", text);
        JsonArray substrings = new JsonArray();
        substrings.add(bold);
        spec.add("substrings_to_bold", substrings);
        return spec;
    }

    /** The user's recurring orders, each for a product of the shop. */
    synchronized JsonObject recurringOrders(String userId, String host) {
        JsonArray subscriptions = new JsonArray();
        JsonElement seeded = store.seed.getAsJsonObject("wish_saver").getAsJsonObject("subscriptions").get(userId);
        for (JsonElement element : seeded == null ? new JsonArray() : seeded.getAsJsonArray()) {
            JsonObject order = element.getAsJsonObject();
            JsonObject product = store.products.get(order.get("product_id").getAsString());
            JsonObject subscription = new JsonObject();
            subscription.addProperty("id", order.get("id").getAsString());
            subscription.addProperty("state_id", order.get("state_id").getAsInt());
            subscription.addProperty("percent_discount", order.get("percent_discount").getAsInt());
            subscription.addProperty("product_name", product.get("name").getAsString());
            subscription.addProperty("variation_name", order.get("variation_name").getAsString());
            subscription.addProperty("product_image_url", "https://" + host + "/images/" + product.get("id").getAsString() + ".png");
            subscription.add("interval_row", bolded("Every " + order.get("interval").getAsString(), order.get("interval").getAsString()));
            if (order.get("state_id").getAsInt() == 2) {
                JsonObject cancelled = new JsonObject();
                cancelled.addProperty("description", "Cancelled");
                cancelled.addProperty("action_text", "Resubscribe");
                subscription.add("cancelled_state", cancelled);
            } else {
                subscription.add("next_delivery", bolded("Next delivery " + order.get("next_delivery").getAsString(),
                        order.get("next_delivery").getAsString()));
            }
            subscriptions.add(subscription);
        }
        JsonObject data = new JsonObject();
        data.add("subscriptions", subscriptions);
        return data;
    }

    // ---- membership

    private synchronized boolean isMember(String userId) {
        return members.computeIfAbsent(userId, id -> {
            JsonElement seeded = store.seed.getAsJsonObject("membership").getAsJsonObject("members").get(id);
            return seeded != null && seeded.getAsBoolean();
        });
    }

    /** The member's dashboard: days left, store cash, benefits, and the billing, FAQ and terms rows. */
    synchronized JsonObject dashboard(String userId) {
        JsonObject config = store.seed.getAsJsonObject("membership");
        JsonObject spec = new JsonObject();
        spec.add("header_title_spec", text(config.get("name").getAsString()));
        JsonObject message = new JsonObject();
        if (isMember(userId)) {
            message.add("title_spec", text("Your membership renews on " + config.get("renews_on").getAsString()));
            message.add("subtitle_spec", text(config.get("price_text").getAsString()));
        } else {
            message.add("title_spec", text("Your membership ends on " + config.get("renews_on").getAsString()));
            message.add("subtitle_spec", text("It will not renew"));
        }
        spec.add("message_spec", message);
        JsonObject balance = new JsonObject();
        balance.add("title_spec", text("Store cash"));
        balance.add("amount_spec", text(money(storeCashBalance(userId))));
        balance.add("subtitle_spec", text("Earned with your membership"));
        spec.add("balance_spec", balance);
        JsonObject benefits = new JsonObject();
        benefits.add("title_spec", text("Your benefits"));
        spec.add("benefits_spec", benefits);
        spec.add("billing_button_spec", option("Billing", "Change how you pay"));
        spec.add("faq_button_spec", option("FAQ", "Questions about your membership"));
        spec.add("terms_button_spec", option("Terms", "The terms of your membership"));
        spec.add("faq_items", config.getAsJsonArray("faq_items").deepCopy());
        spec.add("term_items", config.getAsJsonArray("term_items").deepCopy());
        JsonObject data = new JsonObject();
        data.add("dashboard_spec", spec);
        return data;
    }

    private static String money(double amount) {
        return String.format(Locale.US, "$%.2f", amount);
    }

    // ---- store cash

    private synchronized JsonArray eventsOf(String userId) {
        return storeCash.computeIfAbsent(userId, id -> {
            JsonElement seeded = store.seed.getAsJsonObject("store_cash").getAsJsonObject("events").get(id);
            return seeded == null ? new JsonArray() : seeded.getAsJsonArray().deepCopy();
        });
    }

    /** Adds an event to the user's store cash (a negative amount spends it). */
    synchronized void addStoreCash(String userId, String text, double amount) {
        JsonObject event = new JsonObject();
        event.addProperty("main_text", text);
        event.addProperty("date_text", "Today");
        event.addProperty("amount", amount);
        JsonArray events = eventsOf(userId);
        JsonArray older = events.deepCopy();
        while (events.size() > 0) {
            events.remove(0);
        }
        events.add(event);
        events.addAll(older);
    }

    /** The user's store-cash balance: the sum of its events. */
    public synchronized double storeCashBalance(String userId) {
        double balance = 0;
        for (JsonElement event : eventsOf(userId)) {
            balance += event.getAsJsonObject().get("amount").getAsDouble();
        }
        return balance;
    }

    synchronized JsonObject storeCashEvents(String userId, int offset, int count) {
        JsonArray all = eventsOf(userId);
        JsonArray page = new JsonArray();
        for (int i = offset; i < all.size() && i < offset + count; i++) {
            JsonObject stored = all.get(i).getAsJsonObject();
            double amount = stored.get("amount").getAsDouble();
            JsonObject event = new JsonObject();
            event.addProperty("main_text", stored.get("main_text").getAsString());
            event.addProperty("date_text", stored.get("date_text").getAsString());
            event.addProperty("amount_text", (amount < 0 ? "-" : "+") + money(Math.abs(amount)));
            event.addProperty("is_debit", amount < 0);
            event.addProperty("transaction_id", userId + "-" + (all.size() - i));
            page.add(event);
        }
        JsonObject data = new JsonObject();
        data.add("events", page);
        return data;
    }
}
