/*
 * The stand-in shop server's endpoints for saved payment methods and the ways to pay.
 */
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.UUID;

final class PaymentEndpoints {
    /** The card networks in the order of the app's card_type codes (0: none known). */
    private static final String[] CARD_TYPES = {"Unknown", "Visa", "MasterCard", "American Express", "Discover", "JCB"};

    private PaymentEndpoints() {
    }

    static void register(ShopServer server) {
        ShopStore store = server.store;
        try {
            store.braintree = braintree.BraintreeGateway.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        server.serve("billing-info/get-payment-methods", call -> paymentData(store, call.userId()));
        server.serve("billing-info/delete-card", call -> {
            String userId = call.userId();
            synchronized (store) {
                JsonArray cards = store.cardsOf(userId);
                int index = indexOfCard(cards, call.field("card_id"));
                cards.remove(index);
                if (call.field("card_id").equals(store.defaultCards.get(userId))) {
                    store.defaultCards.remove(userId);
                    if (cards.size() > 0) {
                        store.defaultCards.put(userId, cards.get(0).getAsJsonObject().get("id").getAsString());
                    }
                }
                return paymentData(store, userId);
            }
        });
        server.serve("billing-info/set-default-card", call -> {
            String userId = call.userId();
            synchronized (store) {
                indexOfCard(store.cardsOf(userId), call.field("card_id"));
                store.defaultCards.put(userId, call.field("card_id"));
                return paymentData(store, userId);
            }
        });
        server.serve("payment/braintree/get-client-token", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("client_token", store.braintree.clientToken(call.userId()));
            return data;
        });
        // A card the app tokenized with the gateway: the nonce is redeemed there and the card kept.
        server.serve("billing-info/braintree/add-or-update", call -> {
            String userId = call.userId();
            for (String field : new String[]{"name", "street_address1", "city", "zipcode", "country_code"}) {
                if (ShopStore.isBlank(call.field(field))) {
                    throw new ShopStore.ShopError(61, "Please enter your full billing address.");
                }
            }
            JsonObject card = store.braintree.takeNonce(call.field("payment_method_nonce"));
            if (card == null || !userId.equals(card.get("customerId").getAsString())) {
                throw new ShopStore.ShopError(62, "Your card could not be verified. Please enter it again.");
            }
            if (!card.get("lastFour").getAsString().equals(call.field("card_last_four"))) {
                throw new ShopStore.ShopError(62, "Your card could not be verified. Please enter it again.");
            }
            synchronized (store) {
                JsonObject saved = new JsonObject();
                saved.addProperty("id", "card-" + UUID.randomUUID().toString().substring(0, 8));
                saved.addProperty("brand", card.get("cardType").getAsString());
                saved.addProperty("card_type", cardTypeCode(card.get("cardType").getAsString()));
                saved.addProperty("last_four_digits", card.get("lastFour").getAsString());
                saved.addProperty("customer_id", userId);
                saved.addProperty("billing_zipcode", call.field("zipcode"));
                JsonArray cards = store.cardsOf(userId);
                if (!"false".equals(call.field("save_payment_method"))) {
                    cards.add(saved);
                }
                if (!"false".equals(call.field("make_default")) || store.defaultCards.get(userId) == null) {
                    store.defaultCards.put(userId, saved.get("id").getAsString());
                }
                JsonObject data = new JsonObject();
                data.add("user_billing_details", billingDetails(store, userId));
                data.add("cart_info", store.cart(userId, call.host));
                return data;
            }
        });
    }

    private static int indexOfCard(JsonArray cards, String cardId) {
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getAsJsonObject().get("id").getAsString().equals(cardId)) {
                return i;
            }
        }
        throw new ShopStore.ShopError(60, "This card is no longer saved.");
    }

    private static int cardTypeCode(String cardType) {
        for (int i = 0; i < CARD_TYPES.length; i++) {
            if (CARD_TYPES[i].equals(cardType)) {
                return i;
            }
        }
        return 0;
    }

    /** The processor the user's cards are kept for (the key of their card lists). */
    private static String processor(ShopStore store) {
        return store.seed.getAsJsonObject("payment_settings").get("payment_type").getAsString();
    }

    /** The user's billing details as the app's AchBillingInfo reads them. */
    static JsonObject billingDetails(ShopStore store, String userId) {
        synchronized (store) {
            JsonArray cards = store.cardsOf(userId).deepCopy();
            JsonObject byProcessor = new JsonObject();
            byProcessor.add(processor(store), cards);
            JsonObject details = new JsonObject();
            details.add("credit_cards", byProcessor);
            String selected = store.defaultCards.get(userId);
            if (selected != null) {
                details.addProperty("selected_id", selected);
                for (JsonElement card : cards) {
                    if (card.getAsJsonObject().get("id").getAsString().equals(selected)) {
                        JsonObject info = new JsonObject();
                        info.add(processor(store), card.deepCopy());
                        details.add("credit_card_info", info);
                        details.addProperty("default_payment_mode", "PaymentModeCC");
                    }
                }
            }
            return details;
        }
    }

    /** What billing-info/get-payment-methods and the card changes answer (the app's PaymentData). */
    private static JsonObject paymentData(ShopStore store, String userId) {
        JsonObject settings = store.seed.getAsJsonObject("payment_settings");
        JsonObject data = new JsonObject();
        data.add("payment_type", settings.get("payment_type"));
        data.add("require_full_billing_address", settings.get("require_full_billing_address"));
        data.add("user_billing_details", billingDetails(store, userId));
        return data;
    }
}
