/*
 * The stand-in shop server's endpoints for membership, recurring orders, gift cards, store cash and loans,
 * the card orders of their carts and the order history page. Each user's store cash (its events),
 * membership, recurring orders' changes, paid gift cards and repaid loans are kept here, seeded from
 * seed.json ("store_cash", "membership", "wish_saver", "commerce_loans").
 */
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class MembershipEndpoints {
    private static final DateTimeFormatter DELIVERY_DATE = DateTimeFormatter.ofPattern("MMM d", Locale.US);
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
        server.serve("commerce-cash/create-cart", call -> {
            JsonObject data = membership.createStoreCashCart(call.userId(), call);
            JsonObject cart = CartEndpoints.cartAnswer(server, call.userId(), call.host);
            for (String key : new String[]{"user_billing_details", "shipping_info"}) {
                if (cart.has(key)) {
                    data.add(key, cart.get(key));
                }
            }
            return data;
        });
        // The order history page that the app's web view opens: the user's orders.
        server.servePage("/transaction", session -> membership.orderHistory(session == null ? null : membership.store.userOfSession(session)));
        // The card orders (order/place, or through the card gateway) of this area's carts; the
        // other carts' card gateway orders go to the handler that served them before.
        ShopServer.Endpoint otherCarts = server.endpoint("payment/braintree/place-order");
        server.serve("payment/braintree/place-order", call -> {
            if (paysCart(call.intField("cart_type", 1))) {
                return membership.placeCardOrder(call.userId(), call.intField("cart_type", 1));
            }
            if (otherCarts == null) {
                throw new ShopStore.ShopError(120, "This cart can't be paid here.");
            }
            return otherCarts.answer(call);
        });
        server.serve("wish-saver/dashboard", call -> {
            call.userId();
            return membership.store.seed.getAsJsonObject("wish_saver").getAsJsonObject("dashboard").deepCopy();
        });
        server.serve("wish-saver/dashboard/subscriptions", call -> membership.recurringOrders(call.userId(), call.host));
        server.serve("wish-saver/dashboard/product-row", call -> {
            call.userId();
            return membership.offeredProducts(call.host);
        });
        server.serve("wish-saver/details", call -> membership.recurringOrder(call.userId(), call.field("subscription_id"), call.host));
        server.serve("wish-saver/update/resubscribe", call -> membership.resubscribe(call.userId(), call.field("subscription_id")));
        server.serve("wish-saver/details/cancel-confirmation", call -> membership.cancelConfirmation(call.userId(),
                call.field("subscription_id"), call.intField("dialog_type", 1), call.host));
        server.serve("wish-saver/update/skip", call -> membership.skipRecurringOrder(call.userId(), call.field("subscription_id")));
        server.serve("wish-saver/update/cancel", call -> membership.cancelRecurringOrder(call.userId(), call.field("subscription_id"),
                "true".equals(call.field("from_confirmation")), call.field("reason")));
        server.serve("wish-saver/update/billing", call -> membership.updateRecurringOrderBilling(call.userId(), call.field("subscription_id")));
        server.serve("wish-saver/update/shipping", call -> membership.updateRecurringOrderShipping(call.userId(),
                call.field("subscription_id"), call.field("shipping_info_id")));
        server.serve("wish-bottom-sheet", call -> {
            call.userId();
            return membership.recurringOrderSheet(call.field("variant"));
        });
        // A product added from its page as a recurring order (wish_saver_interval) keeps that
        // interval in the cart; the other adds go to the handler that served them before.
        ShopServer.Endpoint addToCart = server.endpoint("cart/add");
        server.serve("cart/add", call -> {
            JsonElement answer = addToCart.answer(call);
            if (call.field("wish_saver_interval") != null) {
                membership.recurringInCart(call.userId(), call.field("variation_id"), call.intField("wish_saver_interval", 0));
            }
            return answer;
        });
        server.serve("cart/update-wish-saver", call -> {
            String userId = call.userId();
            membership.recurringInCart(userId, call.field("variation_id"), "true".equals(call.field("wish_cash_checked"))
                    ? call.intField("delivery_frequency", -1) : 0);
            return CartEndpoints.cartAnswer(server, userId, call.host);
        });
        server.serve("commerce-loan/learn-more", call -> {
            call.userId();
            return membership.store.seed.getAsJsonObject("membership").getAsJsonObject("commerce_loan").deepCopy();
        });
        server.serve("commerce-loan/get-cart", call -> membership.loanCart(call.userId(), call.field("loan_id"), call.host));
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

    /** Whether this area pays the cart type: a gift card or store cash (2), a loan's repayment (3), the membership (5). */
    static boolean paysCart(int cartType) {
        return cartType == 2 || cartType == 3 || cartType == 5;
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
        note.addProperty("payment_processor", CartEndpoints.CARD_PROCESSOR);
        if (call.field("message") != null) {
            note.addProperty("message", call.field("message"));
        }
        storeCashCarts.put(userId, note);
        JsonObject data = new JsonObject();
        data.add("commerce_cash_cart", note.deepCopy());
        return data;
    }

    /** Each user's paid gift cards and store cash, newest last: {"id", "text", "recipient_email", "amount"}. */
    final Map<String, JsonArray> storeCashOrders = new LinkedHashMap<>();
    private int orderCount;

    /**
     * Pays the user's membership, gift card or store cash, or loan with the user's default card: the
     * user becomes a member, the gift card is sent (store cash is added), the loan is repaid.
     */
    synchronized JsonObject placeCardOrder(String userId, int cartType) {
        store.cardsOf(userId);
        if (store.defaultCards.get(userId) == null) {
            throw new ShopStore.ShopError(121, "Please add a card to pay with.");
        }
        String orderId;
        if (cartType == 5) {
            members.put(userId, true);
            orderId = "sub-" + (++orderCount);
        } else if (cartType == 3) {
            orderId = repayLoan(userId);
        } else {
            JsonObject note = storeCashCarts.remove(userId);
            if (note == null) {
                throw new ShopStore.ShopError(122, "This cart is already paid.");
            }
            orderId = "gc-" + (++orderCount);
            JsonObject order = new JsonObject();
            order.addProperty("id", orderId);
            order.addProperty("text", note.get("text").getAsString());
            order.addProperty("recipient_email", note.get("recipient_email").getAsString());
            order.addProperty("amount", note.get("amount").getAsDouble());
            storeCashOrders.computeIfAbsent(userId, id -> new JsonArray()).add(order);
            if (note.get("type").getAsInt() == 0) {
                addStoreCash(userId, "Bought store cash", note.get("amount").getAsDouble());
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("transaction_id", orderId);
        data.addProperty("requires_action", false);
        return data;
    }

    /** The order history page: the user's orders (products, then gift cards and store cash), the last one first. */
    synchronized String orderHistory(String userId) {
        StringBuilder html = new StringBuilder("<html><head><title>Order history</title></head><body><h1>Order history</h1>");
        if (userId == null) {
            return html.append("<p>Please log in to see your orders.</p></body></html>").toString();
        }
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (JsonElement element : store.orders(userId)) {
            JsonObject order = element.getAsJsonObject();
            StringBuilder row = new StringBuilder("<li>Order ").append(order.get("order_id").getAsString()).append(": ");
            for (JsonElement item : order.getAsJsonArray("items")) {
                row.append(item.getAsJsonObject().get("quantity").getAsInt()).append(" x ")
                        .append(item.getAsJsonObject().get("name").getAsString()).append(", ");
            }
            rows.add(row.append(money(order.get("total").getAsDouble())).append("</li>").toString());
        }
        for (JsonElement element : storeCashOrders.getOrDefault(userId, new JsonArray())) {
            JsonObject order = element.getAsJsonObject();
            rows.add("<li>Order " + order.get("id").getAsString() + ": " + order.get("text").getAsString() + " to "
                    + order.get("recipient_email").getAsString() + ", " + money(order.get("amount").getAsDouble()) + "</li>");
        }
        java.util.Collections.reverse(rows);
        html.append(rows.isEmpty() ? "<p>No orders yet.</p>" : "<ul>" + String.join("", rows) + "</ul>");
        return html.append("</body></html>").toString();
    }

    // ---- commerce loans

    /** The loan each user's loan cart holds, and the loans repaid. */
    final Map<String, String> loanCarts = new LinkedHashMap<>();
    final java.util.Set<String> repaidLoans = new java.util.HashSet<>();

    /** One of the user's loans (the seed's "commerce_loans") to repay in the loan cart, with the user's billing details. */
    synchronized JsonObject loanCart(String userId, String loanId, String host) {
        for (JsonElement element : store.seed.getAsJsonObject("commerce_loans").getAsJsonArray(userId)) {
            JsonObject loan = element.getAsJsonObject();
            if (!loan.get("id").getAsString().equals(loanId)) {
                continue;
            }
            if (repaidLoans.contains(loanId)) {
                throw new ShopStore.ShopError(123, "This loan is already repaid.");
            }
            loanCarts.put(userId, loanId);
            JsonObject item = new JsonObject();
            item.addProperty("name", loan.get("name").getAsString());
            item.addProperty("image_url", "https://" + host + "/images/" + loan.get("product_id").getAsString() + ".png");
            item.addProperty("amount", loan.get("amount").getAsDouble());
            item.addProperty("payment_processor", CartEndpoints.CARD_PROCESSOR);
            item.addProperty("is_valid", true);
            JsonObject data = new JsonObject();
            data.add("commerce_loan", item);
            JsonObject cart = CartEndpoints.cartAnswer(server, userId, host);
            if (cart.has("user_billing_details")) {
                data.add("user_billing_details", cart.get("user_billing_details"));
            }
            return data;
        }
        throw new ShopStore.ShopError(124, "This loan could not be found.");
    }

    /** Each repayment's order id, with the user and the loan repaid. */
    private final Map<String, String[]> repayments = new LinkedHashMap<>();

    /** Repays the loan the user's loan cart holds. */
    private String repayLoan(String userId) {
        String loanId = loanCarts.remove(userId);
        if (loanId == null) {
            throw new ShopStore.ShopError(123, "This loan is already repaid.");
        }
        repaidLoans.add(loanId);
        String orderId = "repay-" + (++orderCount);
        repayments.put(orderId, new String[]{userId, loanId});
        return orderId;
    }

    /** The confirmation of the user's loan repayment (order-confirmed-items), or null when the order is no repayment of the user's. */
    synchronized JsonObject repaymentConfirmed(String userId, String transactionId) {
        String[] repayment = repayments.get(transactionId);
        if (repayment == null || !repayment[0].equals(userId)) {
            return null;
        }
        for (JsonElement element : store.seed.getAsJsonObject("commerce_loans").getAsJsonArray(userId)) {
            JsonObject loan = element.getAsJsonObject();
            if (loan.get("id").getAsString().equals(repayment[1])) {
                JsonObject detail = new JsonObject();
                detail.addProperty("transaction_id", transactionId);
                detail.addProperty("title", loan.get("name").getAsString() + " repaid: " + money(loan.get("amount").getAsDouble()));
                detail.addProperty("commerce_loan_processed_date", "Processed today");
                detail.addProperty("commerce_loan_original_transaction_id", repayment[1]);
                detail.addProperty("should_show_shipping_info", false);
                return CartEndpoints.confirmedItems(detail);
            }
        }
        return null;
    }

    /** Whether the loan is repaid. */
    public synchronized boolean loanRepaid(String loanId) {
        return repaidLoans.contains(loanId);
    }

    /** Queues the membership's splash, with its benefits and the terms, for the user's next visit of the feed. */
    public synchronized void queueMembershipSplash(String userId) {
        JsonObject config = store.seed.getAsJsonObject("membership");
        JsonObject spec = new JsonObject();
        spec.add("header_title_spec", text(config.get("name").getAsString()));
        spec.add("header_subtitle_spec", text("Free shipping and store cash on every order"));
        spec.add("header_caption_spec", text(config.get("price_text").getAsString()));
        JsonArray items = new JsonArray();
        for (JsonElement faq : config.getAsJsonArray("faq_items")) {
            JsonObject item = new JsonObject();
            item.add("title_spec", text(faq.getAsJsonObject().get("question").getAsString()));
            item.add("subtitle_spec", text(faq.getAsJsonObject().get("answer").getAsString()));
            item.addProperty("image_background_color", "#2F9ED8");
            item.addProperty("image_background_alpha", 0.3);
            items.add(item);
        }
        spec.add("info_items", items);
        JsonObject button = new JsonObject();
        button.addProperty("text", "Join " + config.get("name").getAsString());
        spec.add("action_button_spec", button);
        spec.add("terms_spec", text("Read the FAQ and the terms."));
        spec.add("faq_spec", text("FAQ"));
        spec.add("tc_spec", text("terms"));
        spec.add("faq_items", config.getAsJsonArray("faq_items").deepCopy());
        spec.add("term_items", config.getAsJsonArray("term_items").deepCopy());
        store.pendingActions.computeIfAbsent(userId, id -> new JsonArray()).add("subscription_splash");
        store.popupSpecs.computeIfAbsent(userId, id -> new JsonObject()).add("subscription_splash_spec", spec);
    }

    /** Whether the user is a member. */
    public boolean member(String userId) {
        return isMember(userId);
    }

    /** Makes the user a member or not, as a membership bought or ended elsewhere does. */
    public synchronized void setMember(String userId, boolean member) {
        members.put(userId, member);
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

    // ---- recurring orders offered on a product's page and kept in the cart

    /** Each user's cart lines bought as recurring orders: variation id to delivery interval (days). */
    final Map<String, Map<String, Integer>> recurringCartLines = new LinkedHashMap<>();

    private JsonObject offer() {
        return store.seed.getAsJsonObject("wish_saver").getAsJsonObject("offer");
    }

    /** The products offered as recurring orders, for the row under the empty recurring orders. */
    synchronized JsonObject offeredProducts(String host) {
        JsonArray products = new JsonArray();
        for (JsonElement productId : offer().getAsJsonArray("products")) {
            products.add(store.product(productId.getAsString(), host));
        }
        JsonObject data = new JsonObject();
        data.addProperty("title", offer().get("title").getAsString());
        data.add("products", products);
        return data;
    }

    private boolean offered(String productId) {
        return offer().getAsJsonArray("products").contains(new com.google.gson.JsonPrimitive(productId));
    }

    /**
     * Sets (interval > 0) or ends (0) a cart line's recurring order; -1 keeps the interval it had,
     * or the offer's default one.
     */
    synchronized void recurringInCart(String userId, String variationId, int interval) {
        Map<String, Integer> lines = recurringCartLines.computeIfAbsent(userId, id -> new LinkedHashMap<>());
        if (interval == 0) {
            lines.remove(variationId);
            return;
        }
        if (interval < 0) {
            interval = lines.getOrDefault(variationId, -1);
        }
        for (JsonElement frequency : offer().getAsJsonArray("frequencies")) {
            JsonObject f = frequency.getAsJsonObject();
            if (interval < 0 && f.has("is_default") || f.get("frequency").getAsInt() == interval) {
                lines.put(variationId, f.get("frequency").getAsInt());
                return;
            }
        }
        throw new ShopStore.ShopError(112, "Please choose how often it is delivered.");
    }

    private JsonObject frequencySheet() {
        JsonObject sheet = new JsonObject();
        sheet.addProperty("title", "Delivery frequency");
        sheet.addProperty("subtitle", offer().get("frequency_subtitle").getAsString());
        sheet.add("frequencies", offer().getAsJsonArray("frequencies").deepCopy());
        return sheet;
    }

    /**
     * The product page's recurring-order offer for a product that has one: its texts, the prices
     * with the offer's discount, and whether the user already has an active recurring order of it.
     */
    synchronized JsonObject withRecurringOffer(String userId, JsonObject page, String productId) {
        if (productId == null || !offered(productId)) {
            return page;
        }
        JsonObject offer = offer();
        int percent = offer.get("percent_discount").getAsInt();
        double price = page.get("price").getAsDouble();
        double discounted = Math.round(price * (100 - percent)) / 100.0;
        boolean subscribed = false;
        for (JsonElement order : recurringOrdersOf(userId)) {
            subscribed |= order.getAsJsonObject().get("product_id").getAsString().equals(productId)
                    && order.getAsJsonObject().get("state_id").getAsInt() == 6;
        }
        JsonObject spec = new JsonObject();
        for (String key : new String[]{"title", "action_text", "description", "one_time_purchase", "repeat_purchase_disabled_text",
                "first_delivery", "recurring_delivery"}) {
            spec.add(key, offer.get(key));
        }
        spec.addProperty("repeat_purchase", "Subscribe & save " + percent + "%");
        spec.addProperty("first_delivery_discount", percent + "% off");
        spec.addProperty("recurring_delivery_discount", percent + "% off");
        JsonObject manage = new JsonObject();
        manage.addProperty("source_string", "Manage it in Recurring orders");
        JsonArray links = new JsonArray();
        links.add("Recurring orders");
        manage.add("link_substrings", links);
        spec.add("manage_subscription", manage);
        spec.add("delivery_frequency_bottom_sheet_spec", frequencySheet());
        spec.addProperty("is_wish_saver_subscribed", subscribed);
        spec.addProperty("repeat_purchase_discounted_price", discounted);
        page.add("wish_saver_overview", spec);
        page.addProperty("subscription_price", discounted);
        page.addProperty("wish_saver_price", discounted);
        return page;
    }

    /** A cart line's recurring-order banner, with the interval it is bought at (none while bought once). */
    synchronized void addRecurringBanner(String userId, JsonObject item) {
        if (!offered(item.get("product_id").getAsString())) {
            return;
        }
        int percent = offer().get("percent_discount").getAsInt();
        JsonObject banner = new JsonObject();
        JsonObject title = new JsonObject();
        title.addProperty("source_string", "Subscribe & save " + percent + "%");
        banner.add("title", title);
        banner.addProperty("subtitle", "Delivered again on a schedule; cancel any time");
        banner.add("delivery_frequency_bottom_sheet_spec", frequencySheet());
        Integer interval = recurringCartLines.getOrDefault(userId, Map.of()).get(item.get("variation_id").getAsString());
        if (interval != null) {
            banner.addProperty("subscription_interval", interval);
        }
        item.add("wish_saver_cart_banner_spec", banner);
    }

    /** The sheet telling how recurring orders work (the "wish_saver" variant). */
    JsonObject recurringOrderSheet(String variant) {
        if (!"wish_saver".equals(variant)) {
            throw new ShopStore.ShopError(113, "Nothing to show here.");
        }
        JsonObject sheet = new JsonObject();
        sheet.add("title", text("How recurring orders work"));
        JsonArray body = new JsonArray();
        for (JsonElement line : offer().getAsJsonArray("how_it_works")) {
            JsonObject row = new JsonObject();
            row.add("text", text(line.getAsString()));
            body.add(row);
        }
        sheet.add("body_content", body);
        return sheet;
    }

    /**
     * What changed in each recurring order since the seed, by its id: its state (2 cancelled, 6
     * active), next_delivery (skipped), card_id, address_id, cancel_reason.
     */
    final Map<String, JsonObject> recurringOrderChanges = new LinkedHashMap<>();

    /** Each user's recurring orders started by placing an order, oldest first (kept as the seed's are). */
    final Map<String, JsonArray> placedRecurringOrders = new LinkedHashMap<>();

    /**
     * Each line of the placed order bought as a recurring order (its cart line's interval) becomes
     * one: delivered again an interval after the order, to the order's address, paid with the card
     * it was paid with.
     */
    synchronized void recurringFromOrder(String userId, JsonObject order) {
        Map<String, Integer> lines = recurringCartLines.remove(userId);
        if (lines == null) {
            return;
        }
        store.cardsOf(userId);
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            Integer interval = lines.get(item.get("variation_id").getAsString());
            if (interval == null) {
                continue;
            }
            JsonObject variation = null;
            for (JsonElement v : store.products.get(item.get("product_id").getAsString()).getAsJsonArray("variations")) {
                if (v.getAsJsonObject().get("id").getAsString().equals(item.get("variation_id").getAsString())) {
                    variation = v.getAsJsonObject();
                }
            }
            JsonObject recurring = new JsonObject();
            recurring.addProperty("id", "ws-" + order.get("order_id").getAsString() + "-" + item.get("variation_id").getAsString());
            recurring.addProperty("product_id", item.get("product_id").getAsString());
            recurring.addProperty("variation_id", item.get("variation_id").getAsString());
            recurring.addProperty("variation_name", variation.has("size") ? variation.get("size").getAsString() : "");
            recurring.addProperty("quantity", item.get("quantity").getAsInt());
            recurring.addProperty("state_id", 6);
            recurring.addProperty("percent_discount", offer().get("percent_discount").getAsInt());
            for (JsonElement frequency : offer().getAsJsonArray("frequencies")) {
                if (frequency.getAsJsonObject().get("frequency").getAsInt() == interval) {
                    recurring.addProperty("interval", frequency.getAsJsonObject().get("frequency_text").getAsString().substring("Every ".length()));
                }
            }
            recurring.addProperty("next_delivery", LocalDate.now().plusDays(interval).format(DELIVERY_DATE));
            recurring.addProperty("address_id", order.getAsJsonObject("shipping_info").get("id").getAsString());
            recurring.addProperty("card_id", store.defaultCards.get(userId));
            placedRecurringOrders.computeIfAbsent(userId, id -> new JsonArray()).add(recurring);
        }
    }

    private JsonArray recurringOrdersOf(String userId) {
        JsonElement seeded = store.seed.getAsJsonObject("wish_saver").getAsJsonObject("subscriptions").get(userId);
        JsonArray orders = seeded == null ? new JsonArray() : seeded.getAsJsonArray().deepCopy();
        orders.addAll(placedRecurringOrders.getOrDefault(userId, new JsonArray()).deepCopy());
        for (JsonElement order : orders) {
            JsonObject changes = recurringOrderChanges.get(order.getAsJsonObject().get("id").getAsString());
            if (changes != null) {
                changes.entrySet().forEach(change -> order.getAsJsonObject().add(change.getKey(), change.getValue()));
            }
        }
        return orders;
    }

    private void changeRecurringOrder(String id, String key, String value) {
        recurringOrderChanges.computeIfAbsent(id, order -> new JsonObject()).addProperty(key, value);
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
        JsonObject address = recurringOrderAddress(userId, order);
        if (address != null) {
            details.add("current_shipping_address", address);
        }
        JsonObject card = recurringOrderCard(userId, order);
        if (card != null) {
            JsonObject billing = new JsonObject();
            billing.addProperty("brand", card.get("brand").getAsString());
            billing.addProperty("last_four", card.get("last_four_digits").getAsString());
            details.add("current_billing_info", billing);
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
        changeRecurringOrder(id, "state_id", "6");
        return new JsonObject();
    }

    /** The address a recurring order ships to: the one chosen for it, else the cart's. */
    private JsonObject recurringOrderAddress(String userId, JsonObject order) {
        if (order.has("address_id")) {
            for (JsonElement address : store.addresses(userId)) {
                if (address.getAsJsonObject().get("id").getAsString().equals(order.get("address_id").getAsString())) {
                    return address.getAsJsonObject();
                }
            }
        }
        return store.shippingAddress(userId);
    }

    /** The card a recurring order is paid with: the one chosen for it, else the user's default card. */
    private JsonObject recurringOrderCard(String userId, JsonObject order) {
        JsonArray cards = store.cardsOf(userId);
        String cardId = order.has("card_id") ? order.get("card_id").getAsString() : store.defaultCards.get(userId);
        for (JsonElement card : cards) {
            if (card.getAsJsonObject().get("id").getAsString().equals(cardId)) {
                return card.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject activeRecurringOrder(String userId, String id) {
        JsonObject order = recurringOrderOf(userId, id);
        if (order.get("state_id").getAsInt() != 6) {
            throw new ShopStore.ShopError(112, "This recurring order is cancelled.");
        }
        return order;
    }

    /** The recurring order is paid from now on with the user's default card (the one just chosen). */
    synchronized JsonObject updateRecurringOrderBilling(String userId, String id) {
        activeRecurringOrder(userId, id);
        store.cardsOf(userId);
        changeRecurringOrder(id, "card_id", store.defaultCards.get(userId));
        return new JsonObject();
    }

    /** The recurring order ships from now on to one of the user's saved addresses. */
    synchronized JsonObject updateRecurringOrderShipping(String userId, String id, String addressId) {
        activeRecurringOrder(userId, id);
        for (JsonElement address : store.addresses(userId)) {
            if (address.getAsJsonObject().get("id").getAsString().equals(addressId)) {
                changeRecurringOrder(id, "address_id", addressId);
                return new JsonObject();
            }
        }
        throw new ShopStore.ShopError(113, "Please choose one of your saved addresses.");
    }

    /** The next delivery is skipped: the one after it, an interval later, comes next. */
    synchronized JsonObject skipRecurringOrder(String userId, String id) {
        JsonObject order = activeRecurringOrder(userId, id);
        MonthDay next = MonthDay.parse(order.get("next_delivery").getAsString(), DELIVERY_DATE);
        String[] interval = order.get("interval").getAsString().split(" ");
        int count = interval.length > 1 ? Integer.parseInt(interval[0]) : 1;
        LocalDate date = next.atYear(2026);
        date = interval[interval.length - 1].startsWith("week") ? date.plusWeeks(count) : date.plusMonths(count);
        changeRecurringOrder(id, "next_delivery", date.format(DELIVERY_DATE));
        return dialogType(4);
    }

    /**
     * A cancel first asks why (dialog 2); from there (from_confirmation) the recurring order ends
     * (dialog 3, its confirmation), with one of the offered reasons or with none, as the sheet
     * sends it when none was picked.
     */
    synchronized JsonObject cancelRecurringOrder(String userId, String id, boolean fromConfirmation, String reason) {
        activeRecurringOrder(userId, id);
        if (!fromConfirmation) {
            return dialogType(2);
        }
        if (reason == null) {
            changeRecurringOrder(id, "state_id", "2");
            return dialogType(3);
        }
        for (JsonElement offered : store.seed.getAsJsonObject("wish_saver").getAsJsonArray("cancel_reasons")) {
            if (offered.getAsJsonObject().get("english_text").getAsString().equals(reason)) {
                changeRecurringOrder(id, "state_id", "2");
                changeRecurringOrder(id, "cancel_reason", reason);
                return dialogType(3);
            }
        }
        throw new ShopStore.ShopError(114, "Please choose a reason.");
    }

    private static JsonObject dialogType(int type) {
        JsonObject data = new JsonObject();
        data.addProperty("dialog_type", type);
        return data;
    }

    /**
     * The sheets of a recurring order's skip and cancel, by dialog type: 1 (none given) skip or
     * cancel, 2 the reasons to cancel, 3 cancelled, 4 skipped.
     */
    synchronized JsonObject cancelConfirmation(String userId, String id, int dialogType, String host) {
        JsonObject order = recurringOrderOf(userId, id);
        JsonObject sheet = new JsonObject();
        JsonObject top = new JsonObject();
        switch (dialogType) {
            case 2:
                sheet.addProperty("header_text", "Why are you cancelling?");
                sheet.addProperty("description_text", "Tell us why you no longer want the " + order.get("variation_name").getAsString()
                        + " " + store.products.get(order.get("product_id").getAsString()).get("name").getAsString() + ".");
                sheet.add("cancellation_reasons", store.seed.getAsJsonObject("wish_saver").getAsJsonArray("cancel_reasons").deepCopy());
                top.addProperty("text", "Cancel recurring order");
                sheet.addProperty("action_type", 3);
                sheet.addProperty("cancellable", true);
                break;
            case 3:
                sheet.addProperty("header_text", "Recurring order cancelled");
                sheet.addProperty("description_text", "No more deliveries will be sent. You can resubscribe at any time.");
                top.addProperty("text", "Done");
                sheet.addProperty("action_type", 1);
                sheet.addProperty("should_reload", true);
                break;
            case 4:
                sheet.addProperty("header_text", "Next delivery skipped");
                sheet.addProperty("upcoming_title", "Your next delivery");
                sheet.add("subscription", recurringOrder(userId, id, host));
                top.addProperty("text", "Done");
                sheet.addProperty("action_type", 1);
                sheet.addProperty("should_reload", true);
                break;
            default:
                sheet.addProperty("header_text", "Skip or cancel?");
                sheet.addProperty("subtitle_text", "Skip a delivery instead of cancelling");
                sheet.addProperty("description_text", "Skipping moves your next delivery one interval later.");
                sheet.addProperty("upcoming_title", "Your next delivery");
                sheet.add("subscription", recurringOrder(userId, id, host));
                top.addProperty("text", "Skip next delivery");
                JsonObject bottom = new JsonObject();
                bottom.addProperty("text", "Cancel recurring order");
                sheet.add("action_text_bottom", bottom);
                sheet.addProperty("action_type", 2);
                sheet.addProperty("cancellable", true);
        }
        sheet.add("action_text_top", top);
        return sheet;
    }

    /** Why the user cancelled a recurring order, or null. */
    public synchronized String recurringOrderCancelReason(String userId, String id) {
        JsonObject order = recurringOrderOf(userId, id);
        return order.has("cancel_reason") ? order.get("cancel_reason").getAsString() : null;
    }

    /** A recurring order's next delivery, its card's last four digits and its address's name. */
    public synchronized String recurringOrderSummary(String userId, String id) {
        JsonObject order = recurringOrderOf(userId, id);
        JsonObject card = recurringOrderCard(userId, order);
        JsonObject address = recurringOrderAddress(userId, order);
        return order.get("next_delivery").getAsString() + ", " + (card == null ? null : card.get("last_four_digits").getAsString())
                + ", " + (address == null ? null : address.get("name").getAsString());
    }

    /** The state of one of the user's recurring orders (2 cancelled, 6 active). */
    public synchronized int recurringOrderState(String userId, String id) {
        return recurringOrderOf(userId, id).get("state_id").getAsInt();
    }

    /** The user's recurring orders, each for a product of the shop; with none, the empty state's texts. */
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
        if (subscriptions.size() == 0) {
            JsonObject empty = new JsonObject();
            empty.addProperty("title", "No recurring orders yet");
            empty.addProperty("description", "Items you order on a schedule show here.");
            empty.addProperty("action_text", "Browse items");
            data.add("empty_state", empty);
        }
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
        data.addProperty("balance_text", money(storeCashBalance(userId)));
        return data;
    }
}
