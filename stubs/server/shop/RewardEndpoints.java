/*
 * The stand-in shop server's endpoints for rewards, earnings, promo codes, referral and the pop-ups.
 * Points, the rewards redeemed, the points history, the earnings and the codes applied to a cart
 * are kept per user here, seeded from seed.json ("rewards", "earnings", "promo_codes").
 */
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RewardEndpoints {
    private final ShopServer server;
    private final ShopStore store;
    /** Points per user. */
    final Map<String, Integer> points = new LinkedHashMap<>();
    /** Each user's points history, newest first. */
    final Map<String, JsonArray> history = new LinkedHashMap<>();
    /** The reward ids each user has redeemed. */
    final Map<String, JsonArray> redeemed = new LinkedHashMap<>();
    /** The promo code applied to each user's cart. */
    final Map<String, String> appliedCodes = new LinkedHashMap<>();
    /** Each user's earnings balance (in dollars) and its events, newest first. */
    final Map<String, Double> earnings = new LinkedHashMap<>();
    final Map<String, JsonArray> earningEvents = new LinkedHashMap<>();
    /** The PayPal email each user is verifying (with the code mailed to it) and the one saved. */
    final Map<String, String> pendingEmails = new LinkedHashMap<>();
    final Map<String, String> verificationCodes = new LinkedHashMap<>();
    final Map<String, String> payPalAccounts = new LinkedHashMap<>();

    private RewardEndpoints(ShopServer server) {
        this.server = server;
        this.store = server.store;
    }

    static void register(ShopServer server) {
        RewardEndpoints rewards = new RewardEndpoints(server);
        server.rewards = rewards;
        server.serve("redeemable-rewards/get-redeemable", call -> rewards.redeemable(call.userId()));
        server.serve("redeemable-rewards/points-history", call -> rewards.pointsHistory(call.userId(),
                call.intField("offset", 0), call.intField("count", 25)));
        server.serve("redeemable-rewards/redeem-and-apply", call -> rewards.redeem(call.userId(),
                call.intField("reward_type", -1), call.host));
        server.serve("promo-code/apply", call -> rewards.applyPromoCode(call.userId(), call.field("code"), call.host));
        server.serve("get-earnings-center", call -> rewards.earningsCenter(call.userId()));
        server.serve("get-earnings-center-events", call -> rewards.earningEvents(call.userId(),
                call.intField("offset", 0), call.intField("count", 30)));
        server.serve("apply-aer-referral-code", call -> rewards.applyReferralCode(call.userId(), call.field("code")));
        server.serve("referral/history", call -> rewards.referralHistory(call.userId()));
        server.serve("daily-login-bonus/get", call -> rewards.dailyLoginBonus(call.userId()));
        server.serve("aer/account/preverify", call -> rewards.preverify(call.userId(), call.field("email")));
        server.serve("aer/account/save", call -> rewards.saveAccount(call.userId(), call.field("email"), call.field("token")));
        server.serve("aer/cash-out", call -> rewards.cashOut(call.userId(), call.field("amount"),
                call.field("payment_account_id")));
        server.serve("mobile/claim-clipboard-coupon", call -> rewards.claimClipboardCoupon(call.userId(),
                call.field("coupon_code")));
        server.serve("address/submit-postal-code", call -> rewards.submitPostalCode(call.userId(), call.field("postal_code")));
        server.serve("shopping-party/accept", call -> rewards.acceptShoppingParty(call.userId(), call.host));
        server.serve("power-hour/er", call -> rewards.powerHourEarn(call.userId(), call.field("product_id")));
        server.serve("power-hour/learn-more", call -> rewards.powerHourLearnMore(call.userId()));
        server.serve("shopping-party/decline", call -> rewards.declineShoppingParty(call.userId(), call.field("product_id")));
        server.serve("sweepstakes/select-prize", call -> rewards.selectPrize(call.userId(), call.field("prize_id"), call.host));
        server.serve("sweepstakes/claim-extra-discount", call -> rewards.claimExtraDiscount(call.userId()));
        server.serve("mobile/spin-new-blitz-buy", call -> rewards.spinBlitzBuy(call.userId()));
        server.serve("mobile/start-new-blitz-buy", call -> rewards.startBlitzBuy(call.userId()));
    }

    private JsonObject seed(String key) {
        return store.seed.getAsJsonObject(key);
    }

    // ---- points and rewards

    private synchronized int pointsOf(String userId) {
        return points.computeIfAbsent(userId, id -> {
            JsonElement seeded = seed("rewards").getAsJsonObject("points").get(id);
            return seeded == null ? 0 : seeded.getAsInt();
        });
    }

    private synchronized JsonArray historyOf(String userId) {
        return history.computeIfAbsent(userId, id -> {
            JsonElement seeded = seed("rewards").getAsJsonObject("points_history").get(id);
            return seeded == null ? new JsonArray() : seeded.getAsJsonArray().deepCopy();
        });
    }

    private synchronized JsonArray redeemedOf(String userId) {
        return redeemed.computeIfAbsent(userId, id -> new JsonArray());
    }

    /** The user's points, the rewards they can still redeem and those they have used. */
    synchronized JsonObject redeemable(String userId) {
        int userPoints = pointsOf(userId);
        JsonObject info = new JsonObject();
        info.addProperty("points", userPoints);
        info.addProperty("description", "You have " + userPoints + " points");
        JsonArray available = new JsonArray();
        JsonArray used = new JsonArray();
        for (JsonElement element : seed("rewards").getAsJsonArray("catalogue")) {
            JsonObject reward = element.getAsJsonObject().deepCopy();
            boolean isRedeemed = redeemedOf(userId).contains(reward.get("reward_id"));
            reward.addProperty("is_redeemed", isRedeemed);
            reward.addProperty("description", reward.get("points").getAsInt() + " points");
            reward.addProperty("redeem_button_text", "Redeem");
            reward.addProperty("cancel_button_text", "Cancel");
            (isRedeemed ? used : available).add(reward);
        }
        JsonObject data = new JsonObject();
        data.add("points_info", info);
        data.add("available_rewards", available);
        data.add("used_rewards", used);
        return data;
    }

    synchronized JsonObject pointsHistory(String userId, int offset, int count) {
        JsonArray all = historyOf(userId);
        JsonArray page = new JsonArray();
        for (int i = offset; i < all.size() && i < offset + count; i++) {
            page.add(all.get(i).deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("points_history", page);
        data.addProperty("next_offset", offset + page.size());
        data.addProperty("rewards_end", offset + page.size() >= all.size());
        return data;
    }

    /** Spends the reward's points, applies its code to the cart and answers the cart. */
    synchronized JsonObject redeem(String userId, int rewardId, String host) {
        JsonObject reward = null;
        for (JsonElement element : seed("rewards").getAsJsonArray("catalogue")) {
            if (element.getAsJsonObject().get("reward_id").getAsInt() == rewardId) {
                reward = element.getAsJsonObject();
            }
        }
        if (reward == null) {
            throw new ShopStore.ShopError(60, "This reward is not available.");
        }
        if (redeemedOf(userId).contains(reward.get("reward_id"))) {
            throw new ShopStore.ShopError(61, "You have already redeemed this reward.");
        }
        int cost = reward.get("points").getAsInt();
        if (pointsOf(userId) < cost) {
            throw new ShopStore.ShopError(62, "You don't have enough points for this reward.");
        }
        points.put(userId, pointsOf(userId) - cost);
        redeemedOf(userId).add(reward.get("reward_id"));
        JsonObject line = new JsonObject();
        line.addProperty("type", 4);
        line.addProperty("points", -cost);
        line.addProperty("description", "Redeemed " + reward.get("title").getAsString());
        line.addProperty("date_text", "Today");
        line.addProperty("reward_type", rewardId);
        historyOf(userId).add(line);
        moveNewestFirst(historyOf(userId));
        appliedCodes.put(userId, reward.get("code").getAsString());
        JsonObject data = new JsonObject();
        data.add("cart_info", cartWithCode(userId, host, "Applied " + reward.get("code").getAsString()));
        return data;
    }

    private static void moveNewestFirst(JsonArray lines) {
        JsonElement newest = lines.remove(lines.size() - 1);
        JsonArray rest = lines.deepCopy();
        while (lines.size() > 0) {
            lines.remove(0);
        }
        lines.add(newest);
        lines.addAll(rest);
    }

    /** The stamp card: one stamp a day the user logged in, the coupon on the seventh. */
    synchronized JsonObject dailyLoginBonus(String userId) {
        JsonObject card = seed("rewards").getAsJsonObject("daily_login_bonus");
        JsonElement days = card.getAsJsonObject("login_days").get(userId);
        int filled = days == null ? 0 : days.getAsInt();
        JsonObject data = new JsonObject();
        data.addProperty("title", "Day " + filled + " of 7");
        data.addProperty("subtitle", "Log in " + (7 - filled) + " more days to get " + card.get("prize").getAsString());
        data.addProperty("expiry_date", card.get("expiry_date").getAsString());
        data.addProperty("filler_stamp", card.get("prize").getAsString());
        data.addProperty("filled_stamp_count", filled);
        return data;
    }

    // ---- promo codes

    private JsonObject cartWithCode(String userId, String host, String message) {
        JsonObject cart = CartEndpoints.cartAnswer(server, userId, host).getAsJsonObject("cart_info");
        cart.addProperty("promo_code", appliedCodes.get(userId));
        cart.addProperty("applied_code_message", message);
        return cart;
    }

    /** A known code is applied to the cart; a gift-card code adds its value to the user's store cash. */
    synchronized JsonObject applyPromoCode(String userId, String code, String host) {
        if (ShopStore.isBlank(code)) {
            throw new ShopStore.ShopError(70, "Please enter a promo code.");
        }
        JsonObject promo = null;
        for (JsonElement element : store.seed.getAsJsonArray("promo_codes")) {
            if (element.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code.trim())) {
                promo = element.getAsJsonObject();
            }
        }
        if (promo == null) {
            throw new ShopStore.ShopError(71, "The code " + code.trim() + " is not valid.");
        }
        appliedCodes.put(userId, promo.get("code").getAsString());
        JsonObject cart = cartWithCode(userId, host, promo.get("message").getAsString());
        if (promo.has("gift_card_value")) {
            server.membership.addStoreCash(userId, "Gift card " + promo.get("code").getAsString(),
                    promo.get("gift_card_value").getAsDouble());
            cart.addProperty("show_applied_commerce_cash_code_popup", true);
            cart.addProperty("applied_code_subtitle", promo.get("subtitle").getAsString());
        }
        JsonObject data = new JsonObject();
        data.add("cart_info", cart);
        return data;
    }

    /** A promo code copied to the clipboard, claimed from its pop-up: applied to the cart like a typed one. */
    synchronized JsonObject claimClipboardCoupon(String userId, String code) {
        for (JsonElement element : store.seed.getAsJsonArray("promo_codes")) {
            if (code != null && element.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code.trim())) {
                appliedCodes.put(userId, element.getAsJsonObject().get("code").getAsString());
                JsonObject data = new JsonObject();
                data.addProperty("action", "applied");
                return data;
            }
        }
        throw new ShopStore.ShopError(72, "The code " + code + " can't be claimed.");
    }

    // ---- the pop-ups that the feed asks for (mobile/get-popup), queued by a test for its user

    /**
     * Queues pop-ups for the user's next visit of the feed, in order: "daily_login_bonus",
     * "clipboard:CODE" (a code the user copied), "power_hour", "promotion:CODE" (a promo code's
     * splash), "rate_app", "postal_code", "shopping_party:PRODUCT" (a friend's party for the
     * product), "shipping_address". Each spec is made from the store.
     */
    public synchronized void queuePopups(String userId, String... kinds) {
        JsonArray actions = store.pendingActions.computeIfAbsent(userId, id -> new JsonArray());
        JsonObject specs = store.popupSpecs.computeIfAbsent(userId, id -> new JsonObject());
        for (String kind : kinds) {
            String[] parts = kind.split(":");
            actions.add(ACTIONS.getOrDefault(parts[0], parts[0]));
            JsonObject spec = new JsonObject();
            switch (parts[0]) {
                case "daily_login_bonus":
                    spec.add("stamps", dailyLoginBonus(userId));
                    spec.addProperty("final_day", dailyLoginBonus(userId).get("filled_stamp_count").getAsInt() == 7);
                    store.seed.getAsJsonObject("experiments").addProperty("should_show_daily_login_bonus_popup", "show");
                    specs.add("daily_login_bonus", spec);
                    break;
                case "clipboard":
                    JsonArray header = new JsonArray();
                    header.add(text("You copied a coupon"));
                    JsonArray body = new JsonArray();
                    body.add(text("Claim " + parts[1] + " for your cart"));
                    spec.add("header_texts", header);
                    spec.add("body_texts", body);
                    spec.addProperty("button_text", "Claim " + parts[1]);
                    spec.addProperty("coupon_code", parts[1]);
                    specs.add("clipboard_popup_spec", spec);
                    break;
                case "power_hour":
                    JsonObject splash = new JsonObject();
                    splash.add("title", text("Power hour is on"));
                    splash.add("subtitle", text("Earn cash for each product you view in the next hour"));
                    splash.add("action_button", button(1, "Start earning"));
                    splash.add("dismiss_button", text("Later"));
                    splash.addProperty("deeplink", "dorrenia://product/" + store.seed.getAsJsonArray("products")
                            .get(0).getAsJsonObject().get("id").getAsString());
                    JsonObject gradient = new JsonObject();
                    gradient.addProperty("gradient_type", 1);
                    JsonArray colors = new JsonArray();
                    colors.add("#FFFFFF");
                    colors.add("#D6ECF8");
                    gradient.add("colors", colors);
                    gradient.addProperty("angle", 90);
                    splash.add("bg_gradient", gradient);
                    JsonObject status = new JsonObject();
                    status.addProperty("can_earn_product_viewed_reward", true);
                    status.addProperty("timer_time_ms", 3000);
                    status.addProperty("is_power_hour", true);
                    status.addProperty("timer_deeplink", "dorrenia://power-hour-learn-more?source=timer");
                    powerHourViews.put(userId, new java.util.LinkedHashSet<>());
                    spec.add("splash_spec", splash);
                    spec.add("power_hour_product_view_status", status);
                    specs.add("power_hour_splash_spec", spec);
                    break;
                case "promotion":
                    JsonObject promo = promoCode(parts[1]);
                    JsonObject action = new JsonObject();
                    action.add("title_spec", text(store.seed.getAsJsonObject("promo_percent_off")
                            .get(promo.get("code").getAsString()).getAsInt() + "% off your cart"));
                    action.add("subtitle_spec", text("Use this code at checkout"));
                    action.add("code_spec", text(promo.get("code").getAsString()));
                    action.add("button_spec", text("Shop now"));
                    action.addProperty("link", "dorrenia://cart");
                    action.addProperty("background_color", "#FFF4D6");
                    action.addProperty("text_color", "#333333");
                    JsonObject promotion = new JsonObject();
                    promotion.add("action", action);
                    spec.addProperty("id", "promo-" + parts[1]);
                    spec.addProperty("promo_name", parts[1]);
                    spec.add("promotion_spec", promotion);
                    specs.add("feed_banner", spec);
                    break;
                case "rate_app":
                    JsonObject content = new JsonObject();
                    content.addProperty("title", "How do you like shopping with us?");
                    content.addProperty("message", "Your answer helps us get better");
                    JsonArray options = new JsonArray();
                    String[][] choices = {{"1", "Not great", "show_apology_popup"}, {"3", "It's OK", "none"},
                            {"5", "Love it", "show_rate_on_app_store_popup"}};
                    for (String[] choice : choices) {
                        JsonObject option = new JsonObject();
                        option.addProperty("rating", Integer.parseInt(choice[0]));
                        option.addProperty("text", choice[1]);
                        option.addProperty("action", choice[2]);
                        options.add(option);
                    }
                    content.add("options", options);
                    JsonObject apology = new JsonObject();
                    apology.addProperty("title", "We're sorry to hear that");
                    apology.addProperty("message", "Thanks for telling us. We'll do better.");
                    spec.addProperty("event_id", 4100);
                    spec.add("content", content);
                    spec.add("apology", apology);
                    specs.add("rate_app_popup_info", spec);
                    break;
                case "postal_code":
                    spec.addProperty("title", "What's your postal code?");
                    spec.addProperty("inferred_pickup_eligible", false);
                    spec.addProperty("light_dismiss_button", true);
                    specs.add("request_postal_code_popup_spec", spec);
                    break;
                case "shopping_party":
                    JsonObject product = store.products.get(parts[1]);
                    double price = product.getAsJsonArray("variations").get(0).getAsJsonObject().get("price").getAsDouble();
                    spec.addProperty("product_id", parts[1]);
                    spec.addProperty("inviter_name", "Sam");
                    spec.addProperty("product_image_url", "https://" + server.host() + "/images/" + parts[1] + ".png");
                    spec.addProperty("product_discount_amount", money(price * 0.2));
                    spec.addProperty("product_discount_percentage", "20%");
                    spec.addProperty("duration", 30);
                    spec.addProperty("style", 2);
                    shoppingParties.put(userId, parts[1]);
                    specs.add("shopping_party_popup_spec", spec);
                    break;
                case "shipping_address":
                    spec.addProperty("title", "Where should we ship your orders?");
                    specs.add("request_shipping_address_spec", spec);
                    break;
                case "mystery_box":
                    break;
                case "sweepstakes_v1":
                case "sweepstakes_v2":
                    specs.add("sweepstakes_main_spec", sweepstakes(userId, parts[0].endsWith("2") ? 1 : 0, server.host()));
                    break;
                default:
                    throw new IllegalArgumentException(kind);
            }
        }
    }

    /** The action names the app reads for the pop-ups queued under another name. */
    private static final Map<String, String> ACTIONS = Map.of("rate_app", "rate_app_v2",
            "postal_code", "request_postal_code", "shipping_address", "request_shipping_address",
            "mystery_box", "show_mystery_box", "sweepstakes_v1", "sweepstakes", "sweepstakes_v2", "sweepstakes");

    private JsonObject promoCode(String code) {
        for (JsonElement element : store.seed.getAsJsonArray("promo_codes")) {
            if (element.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException(code);
    }

    /** Each user's postal code, and the product of the shopping party offered to each user and its answer. */
    final Map<String, String> postalCodes = new LinkedHashMap<>();
    final Map<String, String> shoppingParties = new LinkedHashMap<>();
    final Map<String, String> shoppingPartyAnswers = new LinkedHashMap<>();

    /**
     * Keeps a five-digit postal code; where a pickup location stands at it, the answer asks the app
     * to tell the user so.
     */
    synchronized JsonObject submitPostalCode(String userId, String postalCode) {
        String code = postalCode == null ? "" : postalCode.trim();
        if (!code.matches("\\d{5}")) {
            throw new ShopStore.ShopError(100, "Please enter a valid postal code.");
        }
        postalCodes.put(userId, code);
        JsonObject address = new JsonObject();
        address.addProperty("zipcode", code);
        address.addProperty("country_code", "US");
        JsonObject data = new JsonObject();
        JsonArray actions = new JsonArray();
        for (JsonElement element : store.seed.getAsJsonArray("pickup_locations")) {
            JsonObject location = element.getAsJsonObject();
            JsonObject at = location.getAsJsonObject("address");
            if (at.get("zipcode").getAsString().equals(code)) {
                address.add("city", at.get("city"));
                address.add("state", at.get("state"));
                JsonObject popup = new JsonObject();
                popup.addProperty("title", "Store pickup near you");
                popup.addProperty("description", location.get("store_name").getAsString() + ", "
                        + at.get("street_address1").getAsString() + " holds your orders for pickup");
                popup.addProperty("button_text", "Good to know");
                actions.add("popup");
                data.add("popup_spec", popup);
            }
        }
        data.add("shipping_address", address);
        data.add("actions", actions);
        return data;
    }

    /** The user's postal code, or null. */
    public synchronized String postalCode(String userId) {
        return postalCodes.get(userId);
    }

    /** Accepting the party offered puts its product in the cart. */
    synchronized JsonObject acceptShoppingParty(String userId, String host) {
        String productId = shoppingParties.remove(userId);
        if (productId == null) {
            throw new ShopStore.ShopError(101, "This shopping party has ended.");
        }
        shoppingPartyAnswers.put(userId, "accepted " + productId);
        store.updateCart(userId, productId, null, 1, host);
        return null;
    }

    synchronized JsonObject declineShoppingParty(String userId, String productId) {
        if (productId == null || !productId.equals(shoppingParties.get(userId))) {
            throw new ShopStore.ShopError(101, "This shopping party has ended.");
        }
        shoppingParties.remove(userId);
        shoppingPartyAnswers.put(userId, "declined " + productId);
        return null;
    }

    /** How the user answered the last shopping party ("accepted ID", "declined ID"), or null. */
    public synchronized String shoppingPartyAnswer(String userId) {
        return shoppingPartyAnswers.get(userId);
    }

    // ---- the earnings center

    private synchronized double earningsOf(String userId) {
        return earnings.computeIfAbsent(userId, id -> {
            JsonElement seeded = seed("earnings").getAsJsonObject("balance").get(id);
            return seeded == null ? 0 : seeded.getAsDouble();
        });
    }

    private synchronized JsonArray eventsOf(String userId) {
        return earningEvents.computeIfAbsent(userId, id -> {
            JsonElement seeded = seed("earnings").getAsJsonObject("events").get(id);
            return seeded == null ? new JsonArray() : seeded.getAsJsonArray().deepCopy();
        });
    }

    private static JsonObject text(String text) {
        JsonObject spec = new JsonObject();
        spec.addProperty("text", text);
        return spec;
    }

    private static JsonObject button(int id, String text) {
        JsonObject spec = new JsonObject();
        spec.addProperty("id", id);
        spec.addProperty("text", text);
        return spec;
    }

    private static String money(double amount) {
        return String.format(java.util.Locale.US, "$%.2f", amount);
    }

    /** The sections: the user's referral code, a friend's code to apply, and the balance to cash out. */
    synchronized JsonObject earningsCenter(String userId) {
        JsonObject config = seed("earnings");
        double balance = earningsOf(userId);
        JsonObject invite = new JsonObject();
        invite.add("title", text("Invite friends, earn cash"));
        invite.add("button_spec", button(1, "Invite friends"));
        invite.add("referral_code_description", text("Your referral code"));
        String referralCode = config.getAsJsonObject("referral_codes").get(userId).getAsString();
        invite.add("referral_code_spec", text(referralCode));
        invite.addProperty("referral_code", referralCode);
        JsonObject referral = new JsonObject();
        referral.add("title", text("Got a code from a friend?"));
        referral.add("subtitle", text("Apply it to earn a bonus"));
        referral.addProperty("referral_text_hint", "Referral code");
        referral.add("apply_button_spec", button(2, "Apply"));
        JsonObject summary = new JsonObject();
        summary.add("title", text("Your earnings"));
        summary.add("balance", text(money(balance)));
        summary.add("button_spec", button(3, "Cash out"));
        summary.add("feed_title", text("Activity"));
        summary.addProperty("cash_out_enabled", balance > 0);
        JsonObject data = new JsonObject();
        data.add("invite_section_spec", invite);
        data.add("referral_section_spec", referral);
        data.add("summary_section_spec", summary);
        data.add("cashout_spec", cashoutDetails(userId, balance));
        return data;
    }

    /** The friends who joined with the user's code; each applied friend's code adds one to the history too. */
    final Map<String, JsonArray> referrals = new LinkedHashMap<>();
    final Map<String, String> appliedReferralCodes = new LinkedHashMap<>();

    private synchronized JsonArray referralsOf(String userId) {
        return referrals.computeIfAbsent(userId, id -> {
            JsonElement seeded = seed("earnings").getAsJsonObject("referrals").get(id);
            return seeded == null ? new JsonArray() : seeded.getAsJsonArray().deepCopy();
        });
    }

    synchronized JsonObject referralHistory(String userId) {
        JsonArray items = new JsonArray();
        for (JsonElement element : referralsOf(userId)) {
            JsonObject referral = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("referrer", text(referral.get("name").getAsString()));
            item.add("status", text(referral.get("status").getAsString()));
            item.addProperty("money_bag_icon", referral.get("earned").getAsBoolean());
            item.addProperty("clickable", true);
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        return data;
    }

    /** A friend's code earns its bonus once; the user's own code and unknown codes are refused. */
    synchronized JsonObject applyReferralCode(String userId, String code) {
        String trimmed = code == null ? "" : code.trim();
        JsonObject config = seed("earnings");
        JsonElement own = config.getAsJsonObject("referral_codes").get(userId);
        if (own != null && own.getAsString().equalsIgnoreCase(trimmed)) {
            throw new ShopStore.ShopError(90, "You can't use your own referral code.");
        }
        JsonElement bonus = config.getAsJsonObject("friend_codes").get(trimmed.toUpperCase(java.util.Locale.US));
        if (bonus == null) {
            throw new ShopStore.ShopError(91, "The referral code " + trimmed + " is not valid.");
        }
        if (appliedReferralCodes.containsKey(userId)) {
            throw new ShopStore.ShopError(92, "You have already used a referral code.");
        }
        appliedReferralCodes.put(userId, trimmed.toUpperCase(java.util.Locale.US));
        double amount = bonus.getAsDouble();
        earnings.put(userId, earningsOf(userId) + amount);
        JsonObject event = new JsonObject();
        event.addProperty("title", "Bonus for joining with " + trimmed.toUpperCase(java.util.Locale.US));
        event.addProperty("amount", amount);
        event.addProperty("date_text", "Today");
        eventsOf(userId).add(event);
        moveNewestFirst(eventsOf(userId));
        JsonObject dialog = new JsonObject();
        dialog.add("title", text("You earned " + money(amount)));
        dialog.add("body", text("Your friend's code was applied."));
        JsonObject data = new JsonObject();
        data.add("dialog_spec", dialog);
        return data;
    }

    /** The ways to cash out; PayPal holds the user's saved account once it is verified. */
    private JsonArray cashoutOptions(String userId) {
        JsonArray options = seed("earnings").getAsJsonArray("cashout_options").deepCopy();
        for (JsonElement element : options) {
            JsonObject option = element.getAsJsonObject();
            JsonObject account = new JsonObject();
            if (option.get("type").getAsInt() == 1) {
                account.addProperty("id", "cash-" + userId);
                account.addProperty("display_text", "Your store cash");
                option.add("default_payment_account", account);
            } else if (payPalAccounts.containsKey(userId)) {
                account.addProperty("id", "paypal-" + userId);
                account.addProperty("display_text", payPalAccounts.get(userId));
                account.addProperty("paypal_email", payPalAccounts.get(userId));
                option.add("default_payment_account", account);
            }
        }
        return options;
    }

    /** Mails a code to the email; an email that is not well formed, or one the seed blocks, is refused. */
    synchronized JsonObject preverify(String userId, String email) {
        if (ShopStore.isBlank(email) || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ShopStore.ShopError(80, "Please enter a valid email address.");
        }
        for (JsonElement blocked : seed("earnings").getAsJsonArray("blocked_emails")) {
            if (blocked.getAsString().equalsIgnoreCase(email.trim())) {
                throw new ShopStore.ShopError(81, "This PayPal account can't receive payments.");
            }
        }
        pendingEmails.put(userId, email.trim());
        verificationCodes.put(userId, String.valueOf(100000 + Math.abs((userId + email).hashCode()) % 900000));
        JsonObject data = new JsonObject();
        data.addProperty("success_title", "Check your email");
        data.addProperty("success_message", "We sent a code to " + email.trim());
        return data;
    }

    /** The code mailed to the user's pending email, as the user would read it. */
    public synchronized String verificationCode(String userId) {
        return verificationCodes.get(userId);
    }

    synchronized JsonObject saveAccount(String userId, String email, String token) {
        String pending = pendingEmails.get(userId);
        if (pending == null || !pending.equalsIgnoreCase(String.valueOf(email).trim())) {
            throw new ShopStore.ShopError(82, "Please verify your email first.");
        }
        if (token == null || !token.trim().equals(verificationCodes.get(userId))) {
            throw new ShopStore.ShopError(83, "The verification code is not correct.");
        }
        payPalAccounts.put(userId, pending);
        pendingEmails.remove(userId);
        verificationCodes.remove(userId);
        JsonObject data = new JsonObject();
        data.add("cashout_options", cashoutOptions(userId));
        data.addProperty("success_title", "PayPal account saved");
        data.addProperty("success_message", pending + " will receive your cash-outs");
        return data;
    }

    synchronized JsonObject cashOut(String userId, String amountText, String accountId) {
        double amount;
        try {
            amount = Double.parseDouble(amountText);
        } catch (RuntimeException e) {
            throw new ShopStore.ShopError(84, "Please enter an amount.");
        }
        String account = null;
        if (("cash-" + userId).equals(accountId)) {
            account = "store cash";
        } else if (("paypal-" + userId).equals(accountId) && payPalAccounts.containsKey(userId)) {
            account = payPalAccounts.get(userId);
        }
        if (account == null) {
            throw new ShopStore.ShopError(85, "Please choose where to send your cash.");
        }
        if (amount <= 0 || amount > earningsOf(userId) + 1e-9) {
            throw new ShopStore.ShopError(86, "You can cash out up to " + money(earningsOf(userId)) + ".");
        }
        earnings.put(userId, earningsOf(userId) - amount);
        JsonObject event = new JsonObject();
        event.addProperty("title", "Cashed out to " + account);
        event.addProperty("amount", -amount);
        event.addProperty("date_text", "Today");
        eventsOf(userId).add(event);
        moveNewestFirst(eventsOf(userId));
        JsonObject data = new JsonObject();
        data.addProperty("success_title", "Cash out complete");
        data.addProperty("success_message", money(amount) + " is on its way to " + account);
        return data;
    }

    /** The products each user earned for in the power hour the stand-in announced to them. */
    final Map<String, java.util.Set<String>> powerHourViews = new LinkedHashMap<>();
    static final double POWER_HOUR_REWARD = 0.10;

    private JsonObject powerHourStatus() {
        JsonObject status = new JsonObject();
        status.addProperty("can_earn_product_viewed_reward", true);
        status.addProperty("timer_time_ms", 3000);
        status.addProperty("is_power_hour", true);
        status.addProperty("timer_deeplink", "dorrenia://power-hour-learn-more?source=timer");
        return status;
    }

    /** A product viewed through the power hour's timer earns its reward once. */
    synchronized JsonObject powerHourEarn(String userId, String productId) {
        java.util.Set<String> viewed = powerHourViews.get(userId);
        if (viewed == null) {
            throw new ShopStore.ShopError(110, "Power hour is over.");
        }
        if (!store.products.containsKey(productId) || !viewed.add(productId)) {
            throw new ShopStore.ShopError(111, "You already earned for this product.");
        }
        earnings.put(userId, earningsOf(userId) + POWER_HOUR_REWARD);
        JsonObject event = new JsonObject();
        event.addProperty("title", "Power hour: " + store.products.get(productId).get("name").getAsString());
        event.addProperty("amount", POWER_HOUR_REWARD);
        event.addProperty("date_text", "Today");
        eventsOf(userId).add(event);
        moveNewestFirst(eventsOf(userId));
        JsonObject data = new JsonObject();
        data.addProperty("display_amount_earned", "+" + money(POWER_HOUR_REWARD));
        data.add("product_view_status", powerHourStatus());
        return data;
    }

    /** How power hour pays, with what the user earned in it so far. */
    synchronized JsonObject powerHourLearnMore(String userId) {
        java.util.Set<String> viewed = powerHourViews.getOrDefault(userId, java.util.Set.of());
        JsonObject spec = new JsonObject();
        spec.add("header_title", text("Power hour"));
        spec.add("items_title", text("How to earn"));
        JsonArray items = new JsonArray();
        JsonObject item = new JsonObject();
        item.add("text", text("View a product until its timer ends"));
        item.add("amount", text(money(POWER_HOUR_REWARD)));
        items.add(item);
        spec.add("items", items);
        spec.add("items_description", text("You earned " + money(viewed.size() * POWER_HOUR_REWARD)
                + " for " + viewed.size() + " products this power hour"));
        spec.add("invite_button_spec", button(1, "See my earnings"));
        spec.addProperty("invite_button_deeplink", "dorrenia://wallet");
        spec.add("cancel_button_spec", button(2, "Got it"));
        JsonObject data = new JsonObject();
        data.add("learn_more_spec", spec);
        return data;
    }

    /** The user's earnings balance. */
    public synchronized double earnings(String userId) {
        return earningsOf(userId);
    }

    /** The user's reward points. */
    public synchronized int points(String userId) {
        return pointsOf(userId);
    }

    /** The promo code applied to the user's cart, or null. */
    public synchronized String appliedCode(String userId) {
        return appliedCodes.get(userId);
    }

    private JsonObject cashoutDetails(String userId, double balance) {
        JsonObject details = new JsonObject();
        details.addProperty("cashout_title", "Cash out");
        details.addProperty("cashout_amount_text", money(balance));
        details.addProperty("cashout_remaining_text", money(balance) + " available");
        details.addProperty("cashout_options_header", "Withdraw to");
        details.addProperty("cashout_withdraw_button_text", "Withdraw");
        details.add("cashout_options", cashoutOptions(userId));
        return details;
    }

    synchronized JsonObject earningEvents(String userId, int offset, int count) {
        JsonArray all = eventsOf(userId);
        JsonArray page = new JsonArray();
        for (int i = offset; i < all.size() && i < offset + count; i++) {
            JsonObject event = all.get(i).getAsJsonObject();
            JsonObject spec = new JsonObject();
            spec.add("title", text(event.get("title").getAsString()));
            spec.add("amount", text(money(event.get("amount").getAsDouble())));
            spec.add("subtitle", text(event.get("date_text").getAsString()));
            page.add(spec);
        }
        JsonObject data = new JsonObject();
        data.add("cash_events", page);
        data.addProperty("offset", offset + page.size());
        data.addProperty("no_more_items", offset + page.size() >= all.size());
        return data;
    }

    // ---- the sweepstakes and the blitz-buy spinner (seed.json "sweepstakes", "blitz_buy")

    /** The prize each user picked in the sweepstakes, and the users who claimed its extra discount. */
    final Map<String, String> sweepstakesPrizes = new LinkedHashMap<>();
    final java.util.Set<String> extraDiscountClaims = new java.util.LinkedHashSet<>();

    private static String isoDate(long millis) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(new java.util.Date(millis));
    }

    /**
     * The sweepstakes as the pop-up shows it: V1 (type 0) with its half splash, V2 (type 1) with its
     * prizes (the user's pick selected) and its extra discount. One entry per order the user placed.
     */
    private JsonObject sweepstakes(String userId, int type, String host) {
        JsonObject config = seed("sweepstakes");
        int entries = store.orders.getOrDefault(userId, new JsonArray()).size();
        String expiry = isoDate(System.currentTimeMillis() + 3 * 24 * 3600 * 1000L);
        JsonObject full = new JsonObject();
        full.add("title_spec", text(config.get("title").getAsString()));
        full.add("subtitle_spec", text("You have " + entries + (entries == 1 ? " entry" : " entries") + ": each order is one more."));
        full.add("prize_amount_spec", text(config.get("prize_amount").getAsString()));
        full.add("prize_type_spec", text(config.get("prize_type").getAsString()));
        full.add("description_spec", text("Shop this week to enter the draw."));
        full.add("expiry_text_spec", text("Ends in "));
        full.addProperty("expiry", expiry);
        full.add("button_spec", button(1, "Shop now"));
        full.add("footer_text_spec", text("No purchase needed: see the entry form and the official rules."));
        full.addProperty("footer_form_deeplink_text", "entry form");
        full.addProperty("footer_form_deeplink", "https://" + host + "/help");
        full.addProperty("footer_official_rules_footer_deeplink_text", "official rules");
        full.addProperty("footer_official_rules_footer_deeplink", "https://" + host + "/terms");
        JsonObject spec = new JsonObject();
        spec.add("sweepstakes_id", config.get("id"));
        spec.addProperty("sweepstakes_type", type);
        spec.addProperty("num_entries", entries);
        if (type == 0) {
            JsonObject half = new JsonObject();
            for (String key : new String[]{"title_spec", "subtitle_spec", "prize_amount_spec", "prize_type_spec",
                    "description_spec", "expiry_text_spec", "expiry", "footer_text_spec"}) {
                half.add(key, full.get(key));
            }
            half.add("button_spec", button(1, "Learn more"));
            half.addProperty("footer_deeplink_text", "official rules");
            half.addProperty("footer_deeplink", "https://" + host + "/terms");
            spec.add("half_splash_spec", half);
        } else {
            String picked = sweepstakesPrizes.get(userId);
            JsonArray prizes = new JsonArray();
            String pickedName = null;
            for (JsonElement element : config.getAsJsonArray("prizes")) {
                JsonObject product = store.products.get(element.getAsString());
                JsonObject prize = new JsonObject();
                prize.addProperty("id", element.getAsString());
                prize.add("name", product.get("name"));
                prize.addProperty("image_url", "https://" + host + "/images/" + element.getAsString() + ".png");
                prize.add("title_spec", text(product.get("name").getAsString()));
                prize.addProperty("is_selected", element.getAsString().equals(picked));
                pickedName = element.getAsString().equals(picked) ? product.get("name").getAsString() : pickedName;
                prizes.add(prize);
            }
            full.add("prizes", prizes);
            if (picked != null) {
                full.addProperty("selected_prize_id", picked);
            }
            full.add("prize_selection_spec", text("Pick the prize you want to win"));
            full.add("subtitle_winner_spec", text("Winners are drawn when the timer ends"));
            full.add("subtitle_terms_spec", text("One prize per winner"));
            full.addProperty("header_image_url", "https://" + host + "/images/" + config.getAsJsonArray("prizes").get(0).getAsString() + ".png");
            JsonObject confirm = new JsonObject();
            confirm.add("title_spec", text(pickedName == null ? "No prize picked" : "You picked the " + pickedName));
            confirm.add("subtitle_spec", text("Keep shopping for more entries"));
            confirm.add("button_spec", button(1, "Shop now"));
            confirm.addProperty("image_url", picked == null ? "" : "https://" + host + "/images/" + picked + ".png");
            full.add("confirmation_dialog_spec", confirm);
            if (!extraDiscountClaims.contains(userId)) {
                String code = config.get("extra_discount_code").getAsString();
                JsonObject extra = new JsonObject();
                extra.add("discount_text_spec", text("Claim " + code + " for an extra discount"));
                extra.addProperty("popup_title", code + " claimed");
                extra.addProperty("popup_subtitle", "It is applied to your cart");
                full.add("extra_disc_spec", extra);
            }
        }
        spec.add("full_splash_spec", full);
        return spec;
    }

    /** Picks a prize of the sweepstakes (picking the picked one again drops it); the answer is the sweepstakes. */
    synchronized JsonObject selectPrize(String userId, String prizeId, String host) {
        if (prizeId == null || !seed("sweepstakes").getAsJsonArray("prizes").contains(new com.google.gson.JsonPrimitive(prizeId))) {
            throw new ShopStore.ShopError(120, "This prize is no longer offered.");
        }
        if (prizeId.equals(sweepstakesPrizes.get(userId))) {
            sweepstakesPrizes.remove(userId);
        } else {
            sweepstakesPrizes.put(userId, prizeId);
        }
        return sweepstakes(userId, 1, host);
    }

    /** The sweepstakes' extra discount: its code goes on the user's cart, once. */
    synchronized JsonObject claimExtraDiscount(String userId) {
        if (!extraDiscountClaims.add(userId)) {
            throw new ShopStore.ShopError(121, "You already claimed this discount.");
        }
        appliedCodes.put(userId, seed("sweepstakes").get("extra_discount_code").getAsString());
        return null;
    }

    /** The prize the user picked in the sweepstakes, or null. */
    public synchronized String sweepstakesPrize(String userId) {
        return sweepstakesPrizes.get(userId);
    }

    /** Spins each player has left, and the prize each won (with when it was won). */
    final Map<String, Integer> blitzSpinsLeft = new LinkedHashMap<>();
    final Map<String, JsonObject> blitzWins = new LinkedHashMap<>();

    private boolean blitzPlayer(String userId) {
        return seed("blitz_buy").getAsJsonArray("players").contains(new com.google.gson.JsonPrimitive(userId));
    }

    /** A player's status turns the blitz-buy spinner on. */
    void addBlitzBuy(String userId, JsonObject status) {
        if (blitzPlayer(userId)) {
            JsonObject config = status.getAsJsonObject("app_config");
            if (!config.has("flags")) {
                config.add("flags", new JsonObject());
            }
            config.getAsJsonObject("flags").addProperty("is_blitz_buy_enabled", true);
        }
    }

    /**
     * A player's feed names the blitz-buy tab and carries the game's state; the tab's own feed lists
     * the claimed items prize's products at the prize's discount while its time lasts.
     */
    JsonObject withBlitzBuy(String userId, JsonObject feed, String host) {
        JsonObject win = blitzWin(userId);
        if ("blitz_buy__tab".equals(feed.get("feed_id").getAsString()) && win != null && win.has("claimed_at")
                && System.currentTimeMillis() < win.get("won_at").getAsLong() + seed("blitz_buy").get("window_seconds").getAsLong() * 1000) {
            JsonArray items = new JsonArray();
            for (JsonElement id : win.getAsJsonArray("products")) {
                JsonObject item = store.productJson(store.products.get(id.getAsString()), host);
                for (JsonElement variation : item.getAsJsonArray("variations")) {
                    JsonObject v = variation.getAsJsonObject();
                    v.addProperty("price", Math.round(v.get("price").getAsDouble() * (100 - win.get("prize").getAsInt())) / 100.0);
                }
                item.add("price", item.getAsJsonArray("variations").get(0).getAsJsonObject().get("price"));
                items.add(item);
            }
            feed.add("products", items);
            feed.addProperty("next_offset", items.size());
            feed.addProperty("no_more_items", true);
        }
        if (blitzPlayer(userId)) {
            JsonObject tab = new JsonObject();
            tab.addProperty("id", "blitz_buy__tab");
            tab.addProperty("name", "Blitz buy");
            feed.getAsJsonArray("feed_tabs").add(tab);
            feed.add("redesigned_blitz_buy_spec", blitzSpec(userId));
        }
        return feed;
    }

    /**
     * The game's state: the spins left ("spin_count", of "max_spins": the app plays the prize once
     * it is below the maximum), and the prize won, where the wheel stopped and how long it lasts.
     */
    private synchronized JsonObject blitzSpec(String userId) {
        JsonObject config = seed("blitz_buy");
        JsonObject info = new JsonObject();
        info.addProperty("spin_count", blitzSpinsLeft.getOrDefault(userId, config.get("max_spins").getAsInt()));
        info.add("max_spins", config.get("max_spins"));
        info.addProperty("is_blocked", false);
        info.addProperty("is_active", true);
        JsonObject view = new JsonObject();
        view.addProperty("title", "Spin the wheel to win a discount");
        JsonObject spec = new JsonObject();
        JsonObject win = blitzWins.get(userId);
        if (win != null) {
            long window = config.get("window_seconds").getAsLong();
            long wonAt = win.get("won_at").getAsLong();
            info.addProperty("expiry_time", wonAt / 1000 + window);
            info.addProperty("window_seconds", window);
            info.addProperty("elapsed_seconds", (System.currentTimeMillis() - wonAt) / 1000);
            info.add("discount_type", win.get("discount_type"));
            info.add("coupon_code", win.get("coupon_code"));
            info.add("prize", win.get("prize"));
            spec.addProperty("angle", win.get("slot").getAsInt() * 360 / config.get("wheel_slots").getAsInt());
            view.addProperty("title", win.get("prize").getAsInt() + ("ITEMS_DISCOUNT".equals(win.get("discount_type").getAsString()) ? "% off these items" : "% off your cart"));
            view.addProperty("subtitle", "Your blitz-buy prize");
            view.addProperty("timer_pretext", "Ends in");
            view.addProperty("button_text", "Shop now");
            view.addProperty("terms_text", "Copy the code and use it at checkout before the timer ends.");
        }
        spec.add("blitz_buy_info", info);
        spec.add("view_info", view);
        return spec;
    }

    /** A spin: the player's next prize (the seeded prizes in turn), refused once no spin is left. */
    synchronized JsonObject spinBlitzBuy(String userId) {
        if (!blitzPlayer(userId)) {
            throw new ShopStore.ShopError(130, "Blitz buy is not open to you yet.");
        }
        JsonObject config = seed("blitz_buy");
        int max = config.get("max_spins").getAsInt();
        int left = blitzSpinsLeft.getOrDefault(userId, max);
        if (left <= 0) {
            throw new ShopStore.ShopError(131, "You have no spins left today.");
        }
        JsonArray prizes = config.getAsJsonArray("prizes");
        JsonObject win = prizes.get((max - left) % prizes.size()).getAsJsonObject().deepCopy();
        win.addProperty("won_at", System.currentTimeMillis());
        blitzWins.put(userId, win);
        blitzSpinsLeft.put(userId, left - 1);
        return blitzSpec(userId);
    }

    /** The claim of an items prize after the wheel stops: its products are the tab's feed from now on. */
    synchronized JsonObject startBlitzBuy(String userId) {
        JsonObject win = blitzWins.get(userId);
        if (win == null || !"ITEMS_DISCOUNT".equals(win.get("discount_type").getAsString())) {
            throw new ShopStore.ShopError(132, "There is no items prize to claim.");
        }
        win.addProperty("claimed_at", System.currentTimeMillis());
        return blitzSpec(userId);
    }

    /** The prize the player won last, or null. */
    public synchronized JsonObject blitzWin(String userId) {
        return blitzWins.get(userId);
    }
}
