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
    /** The ways to pay that the shop's carts offer (the app's Cart.SwitchPaymentMode names). */
    private static final String[] PAYMENT_MODES = {"CreditCard", "PayPal", "Boleto", "KlarnaPayInFour", "OfflineCash", "Venmo", "AchBankTransfer"};
    /** Days a Boleto voucher can be paid in. */
    private static final int BOLETO_DAYS = 3;
    /** The smallest cart total that can be paid in four. */
    private static final double PAY_IN_FOUR_MINIMUM = 20.0;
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

        registerOtherWays(server);
        registerCardPayment(server);
        registerAch(server);
        registerVenmo(server);
        registerPayPal(server);
        registerInstallments(server);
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
                store.paymentChoices.remove(userId);
                JsonObject saved = new JsonObject();
                saved.addProperty("id", "card-" + UUID.randomUUID().toString().substring(0, 8));
                saved.addProperty("brand", card.get("cardType").getAsString());
                saved.addProperty("card_type", cardTypeCode(card.get("cardType").getAsString()));
                saved.addProperty("last_four_digits", card.get("lastFour").getAsString());
                saved.addProperty("customer_id", userId);
                saved.addProperty("billing_zipcode", call.field("zipcode"));
                saved.addProperty("three_ds_enrolled", threeDsEnrolled(store, card));
                JsonArray cards = store.cardsOf(userId);
                if (!"false".equals(call.field("save_payment_method"))) {
                    cards.add(saved);
                }
                if (!"false".equals(call.field("make_default")) || store.defaultCards.get(userId) == null) {
                    store.defaultCards.put(userId, saved.get("id").getAsString());
                }
                JsonObject data = new JsonObject();
                data.add("user_billing_details", billingDetails(store, userId));
                data.add("cart_info", CartEndpoints.cartAnswer(server, userId, call.host).get("cart_info"));
                return data;
            }
        });
    }

    /**
     * order/place, the card the cart pays with: a card that the card's issuer enrolled in 3-D Secure
     * (seed "three_ds_enrolled_cards") first identifies the shopper's device through the directory
     * server; any other card's order is placed at once.
     */
    private static void registerCardPayment(ShopServer server) {
        ShopStore store = server.store;
        String directoryServerKey;
        try {
            directoryServerKey = new threeds2.DirectoryServerStandIn().publicKey();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        server.serve("order/place", call -> {
            String userId = call.userId();
            int cartType = call.intField("cart_type", 1);
            if (MembershipEndpoints.paysCart(cartType)) {
                return server.membership.placeCardOrder(userId, cartType);
            }
            if (cartType == 4) {
                return CartEndpoints.placeOneTimeOrder(server, userId, call.host);
            }
            JsonObject card = defaultCard(store, userId);
            if (card == null || !card.has("three_ds_enrolled") || !card.get("three_ds_enrolled").getAsBoolean()) {
                int installments = call.intField("installments", 0);
                if (installments > 1 && !eligible(installmentPlan(store, installments), cartTotal(server, userId, call.host))) {
                    throw new ShopStore.ShopError(70, "This order can't be paid in " + installments + " installments.");
                }
                JsonObject answer = CartEndpoints.placeOrder(server, userId, call.host);
                synchronized (store) {
                    JsonArray orders = store.orders.get(userId);
                    orders.get(orders.size() - 1).getAsJsonObject().addProperty("installments", Math.max(installments, 1));
                }
                return answer;
            }
            JsonObject data = new JsonObject();
            data.addProperty("transaction_id", "3ds-" + UUID.randomUUID().toString().substring(0, 8));
            data.addProperty("action_needed", "identify_shopper");
            data.addProperty("directory_server_id", threeds2.DirectoryServerStandIn.ID);
            data.addProperty("three_ds2_public_key", directoryServerKey);
            data.addProperty("three_ds_server_trans_id", UUID.randomUUID().toString());
            data.addProperty("three_ds2_token", UUID.randomUUID().toString().replace("-", ""));
            return data;
        });
    }

    /**
     * ACH: a bank account linked on the bank-linking page (its public token, exchanged once, names
     * the account) becomes the user's way to pay; payment/ach/braintree/initiate places the order.
     */
    private static void registerAch(ShopServer server) {
        ShopStore store = server.store;
        try {
            store.plaid = new plaid.PlaidLink();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.serve("billing-info/ach/braintree/add-or-update", call -> {
            String userId = call.userId();
            JsonObject account = store.plaid.exchange(call.field("public_token"));
            if (account == null || !account.get("account_id").getAsString().equals(call.field("account_id"))) {
                throw new ShopStore.ShopError(68, "Your bank account could not be linked. Please try again.");
            }
            JsonObject saved = store.linkBankAccount(userId, account.get("name").getAsString(), account.get("mask").getAsString());
            JsonObject choice = choice("PaymentModeAchBankTransfer",
                    saved.get("account_name").getAsString() + " •••• " + saved.get("last4_digits").getAsString());
            choice.addProperty("selected_id", saved.get("card_id").getAsString());
            synchronized (store) {
                choice.add("braintree_ach_info", store.achAccounts.get(userId).deepCopy());
            }
            return saveChoice(store, userId, choice);
        });
        // A linked account removed on the bank accounts' screen; the user's way to pay falls back
        // to the card when it was that account.
        server.serve("billing-info/ach/delete", call -> {
            String userId = call.userId();
            synchronized (store) {
                JsonArray accounts = store.achAccounts.getOrDefault(userId, new JsonArray());
                int index = -1;
                for (int i = 0; i < accounts.size(); i++) {
                    if (accounts.get(i).getAsJsonObject().get("card_id").getAsString().equals(call.field("id"))) {
                        index = i;
                    }
                }
                if (index < 0) {
                    throw new ShopStore.ShopError(70, "This bank account is not linked to your account.");
                }
                accounts.remove(index);
                JsonObject choice = store.paymentChoices.get(userId);
                if (choice != null && choice.has("selected_id") && call.field("id").equals(choice.get("selected_id").getAsString())) {
                    store.paymentChoices.remove(userId);
                }
                JsonObject billing = new JsonObject();
                billing.add("braintree_ach_info", accounts.deepCopy());
                JsonObject data = new JsonObject();
                data.add("billing_info", billing);
                return data;
            }
        });
        server.serve("payment/ach/braintree/initiate", call -> payWithChoice(server, call,
                "PaymentModeAchBankTransfer", 69, "Please link a bank account to pay by bank transfer."));
    }

    /**
     * Venmo: the account nonce that the Venmo app handed back (redeemed once at the gateway) saves
     * the Venmo account as the user's way to pay; payment/venmo/braintree/complete places the order.
     */
    private static void registerVenmo(ShopServer server) {
        ShopStore store = server.store;
        server.serve("billing-info/venmo/braintree/add-or-update", call -> {
            String userId = call.userId();
            JsonObject account = store.braintree.takeNonce(call.field("payment_method_nonce"));
            if (account == null || !account.has("type") || !"VenmoAccount".equals(account.get("type").getAsString())) {
                throw new ShopStore.ShopError(73, "Your Venmo account could not be linked. Please try again.");
            }
            JsonObject venmo = new JsonObject();
            venmo.addProperty("username", account.get("username").getAsString());
            venmo.addProperty("payment_method_token", "venmo-" + UUID.randomUUID().toString().substring(0, 8));
            JsonObject choice = choice("PaymentModeVenmo", "Venmo " + venmo.get("username").getAsString());
            choice.add("braintree_venmo_info", venmo);
            return saveChoice(store, userId, choice);
        });
        server.serve("payment/venmo/braintree/complete", call -> payWithChoice(server, call,
                "PaymentModeVenmo", 74, "Please link your Venmo account to pay with Venmo."));
    }

    /**
     * PayPal: the account nonce of an approved billing agreement (redeemed once at the gateway) saves
     * the PayPal account with its agreement as the user's way to pay; payment/paypal/future-pay
     * places the order with the saved agreement.
     */
    private static void registerPayPal(ShopServer server) {
        ShopStore store = server.store;
        server.serve("billing-info/paypal/braintree/add-or-update", call -> {
            String userId = call.userId();
            JsonObject account = store.braintree.takeNonce(call.field("nonce"));
            if (account == null || !"PayPalAccount".equals(account.has("type") ? account.get("type").getAsString() : null)) {
                throw new ShopStore.ShopError(75, "Your PayPal account could not be linked. Please try again.");
            }
            JsonObject payPal = new JsonObject();
            payPal.addProperty("email", account.get("email").getAsString());
            payPal.addProperty("billing_agreement_token", account.get("billingAgreementId").getAsString());
            JsonObject choice = choice("PaymentModePayPal", "PayPal " + payPal.get("email").getAsString());
            choice.add("braintree_paypal_info", payPal);
            return saveChoice(store, userId, choice);
        });
        server.serve("payment/paypal/future-pay", call -> payWithChoice(server, call,
                "PaymentModePayPal", 76, "Please link your PayPal account to pay with PayPal."));
    }

    /** A way to pay other than a card, of the payment mode, as the cart's billing details show it. */
    private static JsonObject choice(String mode, String description) {
        JsonObject choice = new JsonObject();
        choice.addProperty("payment_mode", true);
        choice.addProperty("default_payment_mode", mode);
        choice.addProperty("description", description);
        return choice;
    }

    /** Keeps the way to pay as the user's for the cart; the answer is the billing details with it. */
    private static JsonObject saveChoice(ShopStore store, String userId, JsonObject choice) {
        synchronized (store) {
            store.paymentChoices.put(userId, choice);
        }
        JsonObject data = new JsonObject();
        data.add("user_billing_details", choice.deepCopy());
        return data;
    }

    /** Places the user's cart paid with the way to pay saved in that mode; refused when none is saved. */
    private static JsonObject payWithChoice(ShopServer server, ShopServer.Call call, String mode, int code, String refusal) {
        String userId = call.userId();
        JsonObject choice = paymentChoice(server.store, userId);
        if (choice == null || !mode.equals(choice.get("default_payment_mode").getAsString())) {
            throw new ShopStore.ShopError(code, refusal);
        }
        return placeOrder(server, userId, call.host, mode);
    }

    /** The bank-linking page's address and key (user/status's user_config "payment_processor_data"). */
    static JsonObject processorData(ShopStore store) {
        JsonObject data = new JsonObject();
        data.addProperty("url", store.plaid.url());
        data.addProperty("key", store.plaid.publicKey());
        return data;
    }

    /**
     * The installments the cart offers a buyer with a CPF (seed "installments": each plan's number
     * of monthly card payments and the smallest total it takes), and their explanation.
     */
    static void addInstallments(ShopServer server, String userId, JsonObject cartInfo) {
        ShopStore store = server.store;
        // the one-click cart ("<user>/one-time") has no user of its own: no installments
        if (store.user(userId) == null || !store.user(userId).has("identity_number")) {
            return;
        }
        double total = cartInfo.get("total").getAsDouble();
        JsonArray entries = new JsonArray();
        for (JsonElement element : store.seed.getAsJsonArray("installments")) {
            JsonObject plan = element.getAsJsonObject();
            int count = plan.get("num_installments").getAsInt();
            String each = CartEndpoints.money(Math.ceil(total * 100 / count) / 100);
            String missing = CartEndpoints.money(plan.get("min_amount").getAsDouble() - total);
            JsonObject entry = new JsonObject();
            entry.addProperty("num_installments", count);
            entry.addProperty("is_eligible", eligible(plan, total));
            entry.addProperty("entry_text", count + "x " + each);
            entry.addProperty("formatted_value", each);
            entry.addProperty("formatted_interest", "No interest");
            entry.addProperty("formatted_unlock_value", missing);
            entry.addProperty("unlock_text", "Add " + missing + " to unlock");
            entries.add(entry);
            if (count == 2) {
                cartInfo.addProperty("min_cart_amount_for_installments_formatted", CartEndpoints.money(plan.get("min_amount").getAsDouble()));
            }
        }
        cartInfo.add("installments_dropdown_entries", entries);
    }

    private static void registerInstallments(ShopServer server) {
        server.serve("cart/get-installments-learn-more", call -> {
            call.userId();
            JsonArray table = new JsonArray();
            for (JsonElement element : server.store.seed.getAsJsonArray("installments")) {
                JsonObject plan = element.getAsJsonObject();
                if (plan.get("num_installments").getAsInt() > 1) {
                    JsonObject row = new JsonObject();
                    row.addProperty("num_installments", plan.get("num_installments").getAsInt() + "x");
                    row.addProperty("min_amount", CartEndpoints.money(plan.get("min_amount").getAsDouble()));
                    table.add(row);
                }
            }
            JsonObject body = new JsonObject();
            body.addProperty("header", "No interest");
            body.addProperty("paragraph", "Split your order into equal monthly payments on your credit card. The larger your order, the more installments you can choose.");
            body.add("table_data", table);
            JsonArray bodies = new JsonArray();
            bodies.add(body);
            JsonObject data = new JsonObject();
            data.addProperty("title", "Pay in installments");
            data.add("body", bodies);
            return data;
        });
    }

    /** The seed's plan of that many installments, or null. */
    private static JsonObject installmentPlan(ShopStore store, int count) {
        for (JsonElement element : store.seed.getAsJsonArray("installments")) {
            if (element.getAsJsonObject().get("num_installments").getAsInt() == count) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean eligible(JsonObject plan, double total) {
        return plan != null && total >= plan.get("min_amount").getAsDouble();
    }

    /** What the user's cart costs after its promo code. */
    private static double cartTotal(ShopServer server, String userId, String host) {
        JsonObject cart = server.store.cart(userId, host);
        return cart.get("total").getAsDouble() - CartEndpoints.discount(server, userId, cart);
    }

    /** Whether the tokenized card (its bin and last four) is one the seed enrolls in 3-D Secure. */
    private static boolean threeDsEnrolled(ShopStore store, JsonObject card) {
        for (JsonElement number : store.seed.getAsJsonArray("three_ds_enrolled_cards")) {
            String digits = number.getAsString();
            if (digits.startsWith(card.get("bin").getAsString()) && digits.endsWith(card.get("lastFour").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The user's default card, or null. */
    private static JsonObject defaultCard(ShopStore store, String userId) {
        synchronized (store) {
            for (JsonElement card : store.cardsOf(userId)) {
                if (card.getAsJsonObject().get("id").getAsString().equals(store.defaultCards.get(userId))) {
                    return card.getAsJsonObject().deepCopy();
                }
            }
            return null;
        }
    }

    /** The ways to pay after the card: cash at a store, Boleto. */
    private static void registerOtherWays(ShopServer server) {
        ShopStore store = server.store;
        // The stores where an order can be paid in cash (and picked up): the shop's pickup stores.
        server.serve("blue/pickup-locations/get", call -> {
            call.userId();
            JsonArray stores = store.seed.getAsJsonArray("pickup_locations").deepCopy();
            int count = call.intField("count", stores.size());
            while (stores.size() > count) {
                stores.remove(stores.size() - 1);
            }
            JsonObject data = new JsonObject();
            data.add("pickup_locations", stores);
            data.addProperty("details_text", stores.size() + " stores near you take cash");
            return data;
        });
        server.serve("billing-info/offline-cash/add-or-update", call -> {
            String userId = call.userId();
            JsonObject cashStore = pickupStore(store, call.field("store_id"));
            JsonObject choice = choice("PaymentModeOfflineCash", "Cash at " + cashStore.get("store_name").getAsString());
            choice.addProperty("store_id", cashStore.get("store_id").getAsString());
            return saveChoice(store, userId, choice);
        });
        // The order is placed now and paid in cash at the store the user saved.
        server.serve("payment/offline-cash/initiate-payment", call -> {
            String userId = call.userId();
            JsonObject choice = paymentChoice(store, userId);
            if (choice == null || !choice.get("store_id").getAsString().equals(call.field("store_id"))) {
                throw new ShopStore.ShopError(63, "Please choose the store where you will pay.");
            }
            return placeOrder(server, userId, call.host, "PaymentModeOfflineCash");
        });
        // Pay-in-4: a payments session for the cart; the page's authorization token creates the order.
        store.payInFour = new selviren.PaymentsService();
        server.serve("payment/klarna-pay-in-four/initiate", call -> {
            String userId = call.userId();
            JsonObject data = new JsonObject();
            data.addProperty("client_token", store.payInFour.openSession(userId));
            data.addProperty("session_id", "pif-" + UUID.randomUUID().toString().substring(0, 8));
            return data;
        });
        server.serve("payment/klarna-pay-in-four/create-order", call -> {
            String userId = call.userId();
            if (!userId.equals(store.payInFour.redeem(call.field("auth_token")))) {
                throw new ShopStore.ShopError(66, "Your pay-in-4 approval has expired. Please try again.");
            }
            return placeOrder(server, userId, call.host, "PaymentModeKlarnaPayInFour");
        });
        // Boleto: a bank slip paid later; the bank needs the buyer's CPF on it.
        server.serve("payment/boleto/place-order", call -> {
            String userId = call.userId();
            if (!("c-" + userId).equals(call.field("cart_id"))) {
                throw new ShopStore.ShopError(64, "Your cart has changed. Please try again.");
            }
            if (!store.user(userId).has("identity_number")) {
                throw new ShopStore.ShopError(65, "Please add your CPF in your account settings to pay by Boleto.");
            }
            JsonObject data = placeOrder(server, userId, call.host, "PaymentModeBoleto");
            String orderId = data.get("transaction_id").getAsString();
            String dueDate = java.time.LocalDate.now().plusDays(BOLETO_DAYS).toString();
            JsonObject order;
            synchronized (store) {
                JsonArray orders = store.orders.get(userId);
                order = orders.get(orders.size() - 1).getAsJsonObject();
                order.addProperty("boleto_due_date", dueDate);
            }
            String amount = CartEndpoints.money(order.get("total").getAsDouble());
            // The voucher: the bank slip's page that the order's confirmation opens.
            server.servePage("/boleto/" + orderId, session -> "<html><body><h1>Boleto " + orderId + "</h1><p>Amount: "
                    + amount + "</p><p>Due date: " + dueDate + "</p><p>Barcode: " + barcode(orderId, amount) + "</p></body></html>");
            return data;
        });
        // An order that nothing is left to pay for (a credit or code covering the total).
        server.serve("order/place-free", call -> {
            String userId = call.userId();
            JsonObject cart = store.cart(userId, call.host);
            if (cart.get("total").getAsDouble() - CartEndpoints.discount(server, userId, cart) > 0) {
                throw new ShopStore.ShopError(67, "Your order is no longer free. Please choose a way to pay.");
            }
            JsonObject data = placeOrder(server, userId, call.host, "PaymentModeFree");
            // The credit is spent on this order.
            synchronized (server.rewards) {
                server.rewards.appliedCodes.remove(userId);
            }
            return data;
        });
    }

    /** The voucher's number line: the order's digits and the amount in cents, with a check digit. */
    private static String barcode(String orderId, String amount) {
        String digits = (orderId.replaceAll("[^0-9]", "") + amount.replaceAll("[^0-9]", "") + "0000000000").substring(0, 10);
        int sum = 0;
        for (char digit : digits.toCharArray()) {
            sum += digit - '0';
        }
        return "23790." + digits.substring(0, 5) + " " + digits.substring(5) + " " + (sum % 10);
    }

    /** Places the cart's order paid with the mode; the answer holds its transaction id. */
    private static JsonObject placeOrder(ShopServer server, String userId, String host, String paymentMode) {
        synchronized (server.store) {
            String orderId = CartEndpoints.placeOrder(server, userId, host).get("order_id").getAsString();
            server.store.orderPayments.put(orderId, paymentMode);
            JsonObject data = new JsonObject();
            data.addProperty("transaction_id", orderId);
            return data;
        }
    }

    private static JsonObject pickupStore(ShopStore store, String storeId) {
        for (JsonElement element : store.seed.getAsJsonArray("pickup_locations")) {
            if (element.getAsJsonObject().get("store_id").getAsString().equals(storeId)) {
                return element.getAsJsonObject();
            }
        }
        throw new ShopStore.ShopError(63, "Please choose the store where you will pay.");
    }

    /** The way to pay other than a card that the user saved, as AchBillingInfo reads it; null without one. */
    static JsonObject paymentChoice(ShopStore store, String userId) {
        synchronized (store) {
            JsonObject choice = store.paymentChoices.get(userId);
            return choice != null ? choice.deepCopy() : null;
        }
    }

    /** The cart's ways to pay and its pay-in-4 terms: four payments two weeks apart from a minimum total. */
    static void addWaysToPay(JsonObject cartInfo, double total) {
        JsonArray modes = new JsonArray();
        for (String mode : PAYMENT_MODES) {
            modes.add(mode);
        }
        cartInfo.add("supported_payment_modes", modes);
        cartInfo.addProperty("min_cart_amount_for_pay_in_four", PAY_IN_FOUR_MINIMUM);
        cartInfo.addProperty("min_cart_amount_for_pay_in_four_formatted", CartEndpoints.money(PAY_IN_FOUR_MINIMUM));
        JsonArray schedule = new JsonArray();
        double paid = 0;
        for (int i = 0; i < 4; i++) {
            double amount = i < 3 ? Math.floor(total * 100 / 4) / 100 : Math.round((total - paid) * 100) / 100.0;
            paid += amount;
            JsonObject entry = new JsonObject();
            entry.addProperty("due_date", i == 0 ? "Today" : "In " + (2 * i) + " weeks");
            entry.addProperty("amount", CartEndpoints.money(amount));
            schedule.add(entry);
        }
        cartInfo.add("pay_in_four_schedule", schedule);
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
                        details.addProperty("payment_mode", true);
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
