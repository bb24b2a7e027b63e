/*
 * Stand-in for the shop's backend data (it can't be had): users, sessions, merchants, products
 * with variations, carts, orders and wishlists, in memory, seeded from seed.json beside this file.
 */
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ShopStore {

    /** Thrown for an answer with an error code: the envelope's code and message. */
    public static class ShopError extends RuntimeException {
        final int code;

        ShopError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    final Map<String, JsonObject> usersById = new LinkedHashMap<>();
    final Map<String, String> sessions = new LinkedHashMap<>();
    final Map<String, JsonObject> merchants = new LinkedHashMap<>();
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final Map<String, JsonObject> carts = new LinkedHashMap<>();
    final Map<String, JsonArray> orders = new LinkedHashMap<>();
    final Map<String, JsonArray> wishlists = new LinkedHashMap<>();
    final Map<String, String> pushTokens = new LinkedHashMap<>();
    final JsonObject seed;

    public ShopStore(Path seedFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement user : seed.getAsJsonArray("users")) {
            usersById.put(user.getAsJsonObject().get("id").getAsString(), user.getAsJsonObject().deepCopy());
        }
        for (JsonElement merchant : seed.getAsJsonArray("merchants")) {
            merchants.put(merchant.getAsJsonObject().get("id").getAsString(), merchant.getAsJsonObject());
        }
        for (JsonElement product : seed.getAsJsonArray("products")) {
            products.put(product.getAsJsonObject().get("id").getAsString(), product.getAsJsonObject());
        }
    }

    // ---- users and sessions

    JsonObject findUserByEmail(String email) {
        for (JsonObject user : usersById.values()) {
            if (user.has("email") && user.get("email").getAsString().equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    synchronized JsonObject signUp(String firstName, String lastName, String email, String password) {
        if (isBlank(email) || isBlank(password)) {
            throw new ShopError(14, "Please enter your email and a password.");
        }
        if (isBlank(firstName)) {
            throw new ShopError(16, "Please enter your name.");
        }
        if (findUserByEmail(email) != null) {
            throw new ShopError(10, "An account with this email already exists.");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", "u-" + UUID.randomUUID().toString().substring(0, 8));
        user.addProperty("first_name", firstName);
        if (lastName != null) {
            user.addProperty("last_name", lastName);
        }
        user.addProperty("email", email);
        user.addProperty("password", password);
        user.addProperty("country_code", "US");
        user.addProperty("currency_code", "USD");
        usersById.put(user.get("id").getAsString(), user);
        return user;
    }

    synchronized JsonObject logIn(String email, String password) {
        if (isBlank(email) || isBlank(password)) {
            throw new ShopError(14, "Please enter your email and password.");
        }
        JsonObject user = findUserByEmail(email);
        if (user == null || !user.get("password").getAsString().equals(password)) {
            throw new ShopError(12, "The email or password you entered is incorrect.");
        }
        return user;
    }

    synchronized String openSession(String userId) {
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, userId);
        return session;
    }

    synchronized void closeSession(String session) {
        sessions.remove(session);
    }

    /** Forgets every session, as a server restart or a session timeout does. */
    public synchronized void expireSessions() {
        sessions.clear();
    }

    /** Removes an account (as deleting it does); its sessions stay and lead to code 2. */
    public synchronized void deleteUser(String email) {
        JsonObject user = findUserByEmail(email);
        if (user != null) {
            usersById.remove(user.get("id").getAsString());
        }
    }

    synchronized String userOfSession(String session) {
        return session == null ? null : sessions.get(session);
    }

    synchronized boolean knowsSession(String session) {
        return session != null && sessions.containsKey(session);
    }

    synchronized JsonObject user(String userId) {
        return usersById.get(userId);
    }

    static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    // ---- products and feeds

    JsonObject productJson(JsonObject product, String host) {
        JsonObject json = new JsonObject();
        String id = product.get("id").getAsString();
        json.addProperty("id", id);
        json.addProperty("name", product.get("name").getAsString());
        json.addProperty("image_url", "https://" + host + "/images/" + id + ".png");
        JsonObject merchant = merchants.get(product.get("merchant").getAsString());
        json.addProperty("merchant_id", merchant.get("id").getAsString());
        json.addProperty("merchant_name", merchant.get("name").getAsString());
        JsonArray variations = product.getAsJsonArray("variations");
        JsonObject first = variations.get(0).getAsJsonObject();
        json.add("price", first.get("price"));
        json.add("retail_price", first.get("retail_price"));
        json.add("variations", variations.deepCopy());
        return json;
    }

    /**
     * One page of a tab's products: offset and count as the client asks; with store filters
     * among the filter ids (which may also name the tab itself) only those stores' products.
     */
    synchronized JsonObject feed(String tab, List<String> filterIds, int offset, int count, String host) {
        String defaultTab = seed.getAsJsonArray("feed_tabs").get(0).getAsJsonObject().get("id").getAsString();
        String feedTab = isBlank(tab) ? defaultTab : tab;
        List<String> stores = new ArrayList<>();
        for (String filterId : filterIds == null ? new ArrayList<String>() : filterIds) {
            if (merchants.containsKey(filterId)) {
                stores.add(filterId);
            }
        }
        List<JsonObject> inTab = new ArrayList<>();
        for (JsonObject product : products.values()) {
            for (JsonElement productTab : product.getAsJsonArray("tabs")) {
                if (productTab.getAsString().equals(feedTab)
                        && (stores.isEmpty() || stores.contains(product.get("merchant").getAsString()))) {
                    inTab.add(product);
                }
            }
        }
        JsonArray page = new JsonArray();
        int end = Math.min(inTab.size(), Math.max(offset, 0) + Math.max(count, 0));
        for (int i = Math.max(offset, 0); i < end; i++) {
            page.add(productJson(inTab.get(i), host));
        }
        JsonObject data = new JsonObject();
        data.addProperty("feed_id", feedTab);
        data.add("products", page);
        data.addProperty("next_offset", end);
        data.addProperty("no_more_items", end >= inTab.size());
        data.add("feed_tabs", seed.getAsJsonArray("feed_tabs").deepCopy());
        MediaEndpoints.addReviewTab(this, data.getAsJsonArray("feed_tabs"));
        BrandEndpoints.addFeedFilters(this, data.getAsJsonArray("feed_tabs"));
        data.addProperty("default_tab_id", defaultTab);
        return data;
    }

    synchronized JsonObject product(String productId, String host) {
        JsonObject product = products.get(productId);
        if (product == null) {
            throw new ShopError(20, "This product is no longer available.");
        }
        return productJson(product, host);
    }

    /** Every product, as the device's search index lists it: name, app link and image. */
    synchronized JsonObject indexedProducts(String host) {
        JsonArray items = new JsonArray();
        for (JsonObject product : products.values()) {
            JsonObject item = new JsonObject();
            String id = product.get("id").getAsString();
            item.addProperty("name", product.get("name").getAsString());
            item.addProperty("url", "dorrenia://product/" + id);
            item.addProperty("image_url", "https://" + host + "/images/" + id + ".png");
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("products", items);
        return data;
    }

    // ---- carts and orders

    private JsonObject cartOf(String userId) {
        return carts.computeIfAbsent(userId, id -> {
            JsonObject cart = new JsonObject();
            cart.add("items", new JsonArray());
            return cart;
        });
    }

    private JsonObject variation(String productId, String variationId) {
        JsonObject product = products.get(productId);
        if (product != null) {
            for (JsonElement variation : product.getAsJsonArray("variations")) {
                if (variationId == null || variation.getAsJsonObject().get("id").getAsString().equals(variationId)) {
                    return variation.getAsJsonObject();
                }
            }
        }
        throw new ShopError(20, "This product is no longer available.");
    }

    /** Sets a variation's quantity in the cart (0 removes it). */
    public synchronized JsonObject updateCart(String userId, String productId, String variationId, int quantity, String host) {
        JsonObject variation = variation(productId, variationId);
        String vid = variation.get("id").getAsString();
        JsonArray items = cartOf(userId).getAsJsonArray("items");
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getAsJsonObject().get("variation_id").getAsString().equals(vid)) {
                items.remove(i);
                break;
            }
        }
        if (quantity > 0) {
            JsonObject item = new JsonObject();
            item.addProperty("product_id", productId);
            item.addProperty("variation_id", vid);
            item.addProperty("quantity", quantity);
            items.add(item);
        }
        return cart(userId, host);
    }

    /** Puts a free gift (no price) of the kind ("brand_free_gift", ...) in the cart, in place of one of that kind. */
    public synchronized JsonObject addGift(String userId, String productId, String variationId, String kind, String host) {
        JsonArray items = cartOf(userId).getAsJsonArray("items");
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getAsJsonObject().has("gift") && items.get(i).getAsJsonObject().get("gift").getAsString().equals(kind)) {
                items.remove(i);
            }
        }
        updateCart(userId, productId, variationId, 1, host);
        items.get(items.size() - 1).getAsJsonObject().addProperty("gift", kind);
        return cart(userId, host);
    }

    /** The cart with each item's price and the subtotal, shipping and total. */
    public synchronized JsonObject cart(String userId, String host) {
        JsonArray items = new JsonArray();
        double subtotal = 0;
        int count = 0;
        for (JsonElement element : cartOf(userId).getAsJsonArray("items")) {
            JsonObject stored = element.getAsJsonObject();
            String productId = stored.get("product_id").getAsString();
            JsonObject variation = variation(productId, stored.get("variation_id").getAsString());
            int quantity = stored.get("quantity").getAsInt();
            double price = stored.has("gift") ? 0 : variation.get("price").getAsDouble();
            JsonObject item = productJson(products.get(productId), host);
            if (stored.has("gift")) {
                item.addProperty(stored.get("gift").getAsString(), true);
            }
            item.addProperty("product_id", productId);
            item.addProperty("variation_id", variation.get("id").getAsString());
            item.addProperty("quantity", quantity);
            item.addProperty("price", price);
            item.addProperty("total", price * quantity);
            items.add(item);
            subtotal += price * quantity;
            count += quantity;
        }
        double shipping = count == 0 ? 0 : seed.get("shipping_price").getAsDouble() * items.size();
        JsonObject cart = new JsonObject();
        cart.add("items", items);
        cart.addProperty("item_count", count);
        cart.addProperty("subtotal", subtotal);
        cart.addProperty("shipping", shipping);
        cart.addProperty("total", subtotal + shipping);
        return cart;
    }

    /** Turns the cart into an order and empties it. */
    synchronized JsonObject placeOrder(String userId, String host) {
        JsonObject cart = cart(userId, host);
        if (cart.get("item_count").getAsInt() == 0) {
            throw new ShopError(30, "Your cart is empty.");
        }
        JsonObject order = cart.deepCopy();
        order.addProperty("order_id", "o-" + UUID.randomUUID().toString().substring(0, 8));
        orders.computeIfAbsent(userId, id -> new JsonArray()).add(order);
        carts.remove(userId);
        return order;
    }

    public synchronized JsonArray orders(String userId) {
        return orders.getOrDefault(userId, new JsonArray()).deepCopy();
    }

    // ---- what the app reports and is asked to show

    final List<String> logs = new ArrayList<>();

    synchronized void log(String endpoint, Map<String, List<String>> fields) {
        logs.add(endpoint + " " + fields);
    }

    /** The pop-ups waiting for a user (by action name), handed out once. */
    final Map<String, JsonArray> pendingActions = new LinkedHashMap<>();

    synchronized JsonObject pendingActions(String userId) {
        JsonObject data = new JsonObject();
        JsonArray actions = pendingActions.remove(userId);
        data.add("actions", actions != null ? actions : new JsonArray());
        JsonObject specs = popupSpecs.remove(userId);
        if (specs != null) {
            specs.entrySet().forEach(spec -> data.add(spec.getKey(), spec.getValue()));
        }
        return data;
    }

    /** The specs of the pop-ups queued for each user, under the keys PopupInfo reads. */
    final Map<String, JsonObject> popupSpecs = new LinkedHashMap<>();

    // ---- push tokens

    synchronized void savePushToken(String userId, String token) {
        if (isBlank(token)) {
            throw new ShopError(50, "Missing push token.");
        }
        pushTokens.put(token, userId);
    }

    synchronized void removePushToken(String userId, String token) {
        if (token != null && (userId == null || userId.equals(pushTokens.get(token)))) {
            pushTokens.remove(token);
        }
    }

    // ---- wishlists

    synchronized JsonObject createWishlist(String userId, String name) {
        if (isBlank(name)) {
            throw new ShopError(40, "Please name your wishlist.");
        }
        JsonObject wishlist = new JsonObject();
        wishlist.addProperty("id", "w-" + UUID.randomUUID().toString().substring(0, 8));
        wishlist.addProperty("name", name);
        wishlist.add("product_ids", new JsonArray());
        wishlists.computeIfAbsent(userId, id -> new JsonArray()).add(wishlist);
        return wishlist;
    }

    synchronized JsonArray wishlists(String userId) {
        return wishlists.getOrDefault(userId, new JsonArray()).deepCopy();
    }

    static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    // ---- cart area: the users' shipping addresses and the one each cart ships to

    final Map<String, JsonArray> addresses = new LinkedHashMap<>();
    final Map<String, String> selectedAddress = new LinkedHashMap<>();

    /** Saves a new address (no id) or replaces the user's address of that id; the cart ships to it. */
    public synchronized JsonObject saveAddress(String userId, JsonObject address) {
        JsonArray book = addresses.computeIfAbsent(userId, id -> new JsonArray());
        if (!address.has("id") || isBlank(address.get("id").getAsString())) {
            address.addProperty("id", "a-" + UUID.randomUUID().toString().substring(0, 8));
        }
        String id = address.get("id").getAsString();
        for (int i = 0; i < book.size(); i++) {
            if (book.get(i).getAsJsonObject().get("id").getAsString().equals(id)) {
                book.remove(i);
                break;
            }
        }
        book.add(address);
        selectedAddress.put(userId, id);
        return address;
    }

    synchronized JsonArray addresses(String userId) {
        return addresses.getOrDefault(userId, new JsonArray()).deepCopy();
    }

    /** The address the user's cart ships to, or null. */
    public synchronized JsonObject shippingAddress(String userId) {
        String id = selectedAddress.get(userId);
        for (JsonElement address : addresses.getOrDefault(userId, new JsonArray())) {
            if (address.getAsJsonObject().get("id").getAsString().equals(id)) {
                return address.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    synchronized void deleteAddress(String userId, String addressId) {
        JsonArray book = addresses.getOrDefault(userId, new JsonArray());
        for (int i = 0; i < book.size(); i++) {
            if (book.get(i).getAsJsonObject().get("id").getAsString().equals(addressId)) {
                book.remove(i);
                break;
            }
        }
        if (addressId != null && addressId.equals(selectedAddress.get(userId))) {
            selectedAddress.remove(userId);
        }
    }

    // ---- payments: saved cards and bank accounts, the default way to pay, the card gateway

    /** The card processor's gateway stand-in that the client tokens point at. */
    braintree.BraintreeGateway braintree;
    /** user id -> saved cards (id, card_type, last_four_digits, ...) */
    final Map<String, JsonArray> savedCards = new LinkedHashMap<>();
    /** user id -> the id of the card paid with by default */
    final Map<String, String> defaultCards = new LinkedHashMap<>();

    synchronized JsonArray cardsOf(String userId) {
        if (!savedCards.containsKey(userId)) {
            // the seed's "saved_cards" (the card a user pays with, as the cart shows it) first,
            // then the user's other cards ("more_saved_cards")
            JsonArray cards = new JsonArray();
            JsonObject defaults = seed.has("saved_cards") ? seed.getAsJsonObject("saved_cards") : new JsonObject();
            if (defaults.has(userId)) {
                cards.add(defaults.getAsJsonObject(userId).deepCopy());
                defaultCards.put(userId, defaults.getAsJsonObject(userId).get("id").getAsString());
            }
            JsonArray more = seed.has("more_saved_cards") ? seed.getAsJsonArray("more_saved_cards") : new JsonArray();
            for (JsonElement element : more) {
                JsonObject card = element.getAsJsonObject();
                if (card.get("user").getAsString().equals(userId)) {
                    JsonObject copy = card.deepCopy();
                    copy.remove("user");
                    cards.add(copy);
                }
            }
            savedCards.put(userId, cards);
        }
        return savedCards.get(userId);
    }

    /** user id -> the way to pay other than a card that the user saved for the cart (billing details) */
    final Map<String, JsonObject> paymentChoices = new LinkedHashMap<>();
    /** order id -> the payment mode the order was paid with */
    final Map<String, String> orderPayments = new LinkedHashMap<>();

    /** The pay-in-4 payments service's stand-in that the app's payment view and the shop talk to. */
    selviren.PaymentsService payInFour;

    public selviren.PaymentsService payInFour() {
        return payInFour;
    }

    /** The bank-linking page's stand-in (ACH), and user id -> the bank accounts linked through it. */
    plaid.PlaidLink plaid;
    final Map<String, JsonArray> achAccounts = new LinkedHashMap<>();

    public plaid.PlaidLink plaid() {
        return plaid;
    }

    /** Keeps a bank account linked for the user (its name and last four digits) under a new id, and returns it. */
    public synchronized JsonObject linkBankAccount(String userId, String name, String mask) {
        JsonObject saved = new JsonObject();
        saved.addProperty("card_id", "ach-" + UUID.randomUUID().toString().substring(0, 8));
        saved.addProperty("account_name", name);
        saved.addProperty("last4_digits", mask);
        achAccounts.computeIfAbsent(userId, id -> new JsonArray()).add(saved);
        return saved;
    }

    /** The payment mode an order was placed with (null for one paid by card through order/place). */
    public synchronized String paymentOf(String orderId) {
        return orderPayments.get(orderId);
    }

    /** The card gateway's stand-in (for the Venmo app's stand-in, which gets its nonce there). */
    public braintree.BraintreeGateway braintree() {
        return braintree;
    }

    /** How many calls a path of the card gateway's client API received. */
    public int braintreeCallCount(String path) {
        return braintree.callCount(path);
    }

    /** The last four digits of a user's saved cards, in their order. */
    public synchronized List<String> savedCardEndings(String email) {
        List<String> endings = new ArrayList<>();
        for (JsonElement card : cardsOf(findUserByEmail(email).get("id").getAsString())) {
            endings.add(card.getAsJsonObject().get("last_four_digits").getAsString());
        }
        return endings;
    }

    /** Removes a user's saved card, as a delete on another of the user's devices does. */
    public synchronized void forgetCard(String email, String lastFour) {
        JsonArray cards = cardsOf(findUserByEmail(email).get("id").getAsString());
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getAsJsonObject().get("last_four_digits").getAsString().equals(lastFour)) {
                cards.remove(i);
                return;
            }
        }
    }

    /** The last four digits of the card a user pays with by default, or null. */
    public synchronized String defaultCardEnding(String email) {
        String userId = findUserByEmail(email).get("id").getAsString();
        for (JsonElement card : cardsOf(userId)) {
            if (card.getAsJsonObject().get("id").getAsString().equals(defaultCards.get(userId))) {
                return card.getAsJsonObject().get("last_four_digits").getAsString();
            }
        }
        return null;
    }

    // ---- notifications

    /** The seed's notification of a bucket, or a refusal for one that is not there. */
    synchronized JsonObject notification(int bucketId, int notificationId) {
        for (JsonElement item : seed.getAsJsonArray("notifications")) {
            JsonObject notification = item.getAsJsonObject();
            if (notification.get("bucket_id").getAsInt() == bucketId && notification.get("id").getAsInt() == notificationId) {
                return notification;
            }
        }
        throw new ShopError(60, "No such notification.");
    }

    public synchronized boolean notificationSeen(int bucketId, int notificationId) {
        return notification(bucketId, notificationId).get("seen").getAsBoolean();
    }

    /** The fields of each logged call of an endpoint, in order. */
    public synchronized List<String> logged(String endpoint) {
        List<String> calls = new ArrayList<>();
        for (String entry : logs) {
            if (entry.startsWith(endpoint + " ")) {
                calls.add(entry.substring(endpoint.length() + 1));
            }
        }
        return calls;
    }

    /** The user a push token is saved for, or null. */
    public synchronized String pushTokenUser(String token) {
        return pushTokens.get(token);
    }

    // ---- product (search, the product page, add to cart)

    /** How many of a variation the cart of the user with this email holds. */
    public synchronized int quantityInCart(String email, String variationId) {
        JsonObject cart = carts.get(findUserByEmail(email).get("id").getAsString());
        if (cart != null) {
            for (JsonElement item : cart.getAsJsonArray("items")) {
                if (item.getAsJsonObject().get("variation_id").getAsString().equals(variationId)) {
                    return item.getAsJsonObject().get("quantity").getAsInt();
                }
            }
        }
        return 0;
    }

    // ---- account: who follows whom, profile photos, each user's copies of the seeded settings

    /** Follower id to the ids of the users it follows, seeded from "account" "follows". */
    final Map<String, List<String>> follows = new LinkedHashMap<>();
    /** User id to the photo uploaded last (JPEG). */
    final Map<String, byte[]> profileImages = new LinkedHashMap<>();
    /** Settings kind to user id to the user's settings. */
    final Map<String, Map<String, JsonObject>> accountState = new LinkedHashMap<>();

    /** A copy of the user as kept now (null once the account is gone), for the tests to read. */
    public synchronized JsonObject userNow(String userId) {
        JsonObject user = usersById.get(userId);
        return user == null ? null : user.deepCopy();
    }

    /** Forgets the way to pay other than a card that the user saved (Venmo, cash at a store, a bank account). */
    public synchronized void forgetPaymentChoice(String userId) {
        paymentChoices.remove(userId);
    }

    /** Gives the user a CPF (the Brazilian taxpayer number), as the account settings save it; null takes it away. */
    public synchronized void setIdentityNumber(String userId, String cpf) {
        if (cpf == null) {
            usersById.get(userId).remove("identity_number");
        } else {
            usersById.get(userId).addProperty("identity_number", cpf);
        }
    }

    /** A copy of a user's settings of a kind ("grouped_preferences", "data_control", "feed_settings", ...), or null. */
    public synchronized JsonArray accountSettings(String kind, String userId) {
        Map<String, JsonObject> states = accountState.get(kind);
        JsonObject state = states == null ? null : states.get(userId);
        return state == null ? null : state.getAsJsonArray("items").deepCopy();
    }

    /** Fills follows from seed.json; AccountEndpoints calls it once per server. */
    synchronized void seedFollows() {
        JsonObject account = seed.getAsJsonObject("account");
        if (account != null && account.has("follows")) {
            for (JsonElement follow : account.getAsJsonArray("follows")) {
                JsonObject pair = follow.getAsJsonObject();
                follows.computeIfAbsent(pair.get("follower").getAsString(), id -> new ArrayList<>())
                        .add(pair.get("followee").getAsString());
            }
        }
    }

    /** The ids of the users that the user follows now. */
    public synchronized List<String> following(String userId) {
        return new ArrayList<>(follows.getOrDefault(userId, new ArrayList<>()));
    }
}
