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
    private final ShopServer server;
    /** Each user's store-cash events, newest first: {"main_text", "date_text", "amount", "is_debit"}. */
    final Map<String, JsonArray> storeCash = new LinkedHashMap<>();
    /** Whether each user is a member, and why they cancelled. */
    final Map<String, Boolean> members = new LinkedHashMap<>();
    final Map<String, String> cancelReasons = new LinkedHashMap<>();

    private MembershipEndpoints(ShopServer server) {
        this.store = server.store;
        this.server = server;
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
        server.serve("wish-saver/details", call -> membership.recurringOrder(call.userId(), call.field("subscription_id"), call.host));
        server.serve("wish-saver/update/resubscribe", call -> membership.resubscribe(call.userId(), call.field("subscription_id")));
        server.serve("commerce-loan/learn-more", call -> {
            call.userId();
            return membership.store.seed.getAsJsonObject("membership").getAsJsonObject("commerce_loan").deepCopy();
        });
        server.serve("subscription/dashboard/get", call -> membership.dashboard(call.userId()));
        server.serve("commerce-subscription-cart/update", call -> membership.subscriptionCart(call.userId(), call.host));
        server.serve("subscription/cancel", call -> membership.cancel(call.userId(), call.field("reason")));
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

    /** The state each recurring order was changed to (resubscribed, cancelled), by its id. */
    final Map<String, Integer> recurringOrderStates = new LinkedHashMap<>();

    private JsonArray recurringOrdersOf(String userId) {
        JsonElement seeded = store.seed.getAsJsonObject("wish_saver").getAsJsonObject("subscriptions").get(userId);
        JsonArray orders = seeded == null ? new JsonArray() : seeded.getAsJsonArray().deepCopy();
        for (JsonElement order : orders) {
            Integer state = recurringOrderStates.get(order.getAsJsonObject().get("id").getAsString());
            if (state != null) {
                order.getAsJsonObject().addProperty("state_id", state);
            }
        }
        return orders;
    }

    private JsonObject recurringOrderOf(String userId, String id) {
        for (JsonElement order : recurringOrdersOf(userId)) {
            if (order.getAsJsonObject().get("id").getAsString().equals(id)) {
                return order.getAsJsonObject();
            }
        }
        throw new ShopStore.ShopError(110, "This recurring order could not be found.");
    }

    /** A recurring order's details: its product, next delivery and payment, address and price summary. */
    synchronized JsonObject recurringOrder(String userId, String id, String host) {
        JsonObject order = recurringOrderOf(userId, id);
        JsonObject details = null;
        for (JsonElement subscription : recurringOrders(userId, host).getAsJsonArray("subscriptions")) {
            if (subscription.getAsJsonObject().get("id").getAsString().equals(id)) {
                details = subscription.getAsJsonObject();
            }
        }
        boolean cancelled = order.get("state_id").getAsInt() == 2;
        double price = store.products.get(order.get("product_id").getAsString()).getAsJsonArray("variations")
                .get(0).getAsJsonObject().get("price").getAsDouble();
        double discount = Math.round(price * order.get("percent_discount").getAsInt()) / 100.0;
        details.addProperty("discount_amount", price - discount);
        details.add("localized_discount_amount", new JsonObject());
        if (!cancelled) {
            details.addProperty("next_delivery_title", "Next delivery");
            details.add("next_payment_date_str", bolded("Paid on " + order.get("next_delivery").getAsString(), order.get("next_delivery").getAsString()));
            details.addProperty("cancel_text", "Cancel recurring order");
        } else {
            details.addProperty("action_text", "Resubscribe");
        }
        JsonObject cart = CartEndpoints.cartAnswer(server, userId, host);
        if (cart.has("shipping_info")) {
            details.add("current_shipping_address", cart.get("shipping_info"));
        }
        JsonArray rows = new JsonArray();
        rows.add(summaryRow("Item", price, 1));
        rows.add(summaryRow("Recurring order discount", -discount, 2));
        rows.add(summaryRow("Total", price - discount, 3));
        details.add("summary_rows", rows);
        return details;
    }

    private static JsonObject summaryRow(String name, double amount, int style) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("style", style);
        row.addProperty("amount", amount);
        row.add("localized_amount", new JsonObject());
        return row;
    }

    /** A cancelled recurring order starts again. */
    synchronized JsonObject resubscribe(String userId, String id) {
        JsonObject order = recurringOrderOf(userId, id);
        if (order.get("state_id").getAsInt() != 2) {
            throw new ShopStore.ShopError(111, "This recurring order is not cancelled.");
        }
        recurringOrderStates.put(id, 6);
        return new JsonObject();
    }

    /** The state of one of the user's recurring orders (2 cancelled, 6 active). */
    public synchronized int recurringOrderState(String userId, String id) {
        return recurringOrderOf(userId, id).get("state_id").getAsInt();
    }

    /** The user's recurring orders, each for a product of the shop. */
    synchronized JsonObject recurringOrders(String userId, String host) {
        JsonArray subscriptions = new JsonArray();
        for (JsonElement element : recurringOrdersOf(userId)) {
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
        if (isMember(userId)) {
            spec.add("manage_button_spec", option("Manage", "Cancel your membership"));
            spec.add("manage_spec", manageSpec(config));
        }
        spec.add("faq_items", config.getAsJsonArray("faq_items").deepCopy());
        spec.add("term_items", config.getAsJsonArray("term_items").deepCopy());
        JsonObject data = new JsonObject();
        data.add("dashboard_spec", spec);
        return data;
    }

    /** The manage sheet's one option (type 1, cancel) and the cancel sheet with the seed's reasons. */
    private static JsonObject manageSpec(JsonObject config) {
        JsonObject cancelOption = new JsonObject();
        cancelOption.addProperty("title", "Cancel membership");
        cancelOption.addProperty("type", 1);
        JsonObject manage = new JsonObject();
        manage.add("options", new JsonArray());
        manage.getAsJsonArray("options").add(cancelOption);
        JsonObject cancel = new JsonObject();
        cancel.add("title_spec", text("Cancel your membership?"));
        cancel.add("subtitle_spec", text("You keep its benefits until " + config.get("renews_on").getAsString()));
        cancel.add("picker_title_spec", text("Why are you leaving?"));
        cancel.add("text_field_placeholder_spec", text("Choose a reason"));
        JsonObject button = new JsonObject();
        button.addProperty("text", "Cancel membership");
        cancel.add("action_button_spec", button);
        cancel.addProperty("disabled_alpha", 0.5);
        cancel.add("options", config.getAsJsonArray("cancel_reasons").deepCopy());
        manage.add("cancel_option_spec", cancel);
        return manage;
    }

    /**
     * The membership's billing sheet: its price and terms, the state of the membership and the card
     * it is paid with (the user's default card, which the payments' store keeps).
     */
    synchronized JsonObject subscriptionCart(String userId, String host) {
        JsonObject config = store.seed.getAsJsonObject("membership");
        JsonObject billing = new JsonObject();
        billing.add("title_spec", text(config.get("name").getAsString()));
        billing.add("subtitle_spec", text("Pay for your membership with"));
        billing.add("cost_spec", text(config.get("price_text").getAsString()));
        JsonObject button = new JsonObject();
        button.addProperty("text", isMember(userId) ? "Use this card" : "Join");
        billing.add("action_button_spec", button);
        billing.add("change_button_spec", text("Change"));
        billing.add("terms_spec", text("By paying you accept the terms."));
        billing.add("tc_spec", text("terms"));
        billing.add("payment_description_spec", text(config.get("price_text").getAsString()));
        billing.add("term_items", config.getAsJsonArray("term_items").deepCopy());
        JsonObject cart = new JsonObject();
        cart.addProperty("credit_card_processor", CartEndpoints.CARD_PROCESSOR);
        cart.addProperty("currency_code", "USD");
        JsonObject data = new JsonObject();
        data.add("billing_spec", billing);
        data.add("cart_info", cart);
        data.addProperty("subscription_state", isMember(userId) ? 6 : 2);
        JsonElement card = CartEndpoints.cartAnswer(server, userId, host).get("user_billing_details");
        if (card != null) {
            data.add("billing_info", card);
            if (isMember(userId)) {
                data.add("subscription_billing_info", card.deepCopy());
            }
        }
        return data;
    }

    /** Ends a member's membership for one of the offered reasons. */
    synchronized JsonObject cancel(String userId, String reason) {
        JsonObject config = store.seed.getAsJsonObject("membership");
        if (!isMember(userId)) {
            throw new ShopStore.ShopError(102, "You are not a member.");
        }
        boolean offered = false;
        for (JsonElement option : config.getAsJsonArray("cancel_reasons")) {
            offered |= option.getAsString().equals(reason);
        }
        if (!offered) {
            throw new ShopStore.ShopError(103, "Please choose a reason.");
        }
        members.put(userId, false);
        cancelReasons.put(userId, reason);
        JsonObject success = new JsonObject();
        success.add("header_title_spec", text("Membership cancelled"));
        success.add("content_title_spec", text("Your membership ends on " + config.get("renews_on").getAsString()));
        success.add("content_subtitle_spec", text("We're sorry to see you go."));
        JsonObject button = new JsonObject();
        button.addProperty("text", "Done");
        success.add("action_button_spec", button);
        JsonObject data = new JsonObject();
        data.add("cancel_success_spec", success);
        return data;
    }

    /** Why the user cancelled their membership, or null. */
    public synchronized String cancelReason(String userId) {
        return cancelReasons.get(userId);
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
