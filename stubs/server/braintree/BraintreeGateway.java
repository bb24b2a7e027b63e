/*
 * Stand-in for the card processor's gateway (Braintree's client API), which can't be had: it issues
 * the client tokens that the shop server hands to the app, serves the configuration that the
 * Braintree SDK fetches from the token's configUrl, and tokenizes cards (POST
 * v1/payment_methods/credit_cards: the number's Luhn check and the expiry date), keeping each
 * nonce's card until the shop server takes it. Its configuration offers Venmo (an access token), whose
 * hand-off goes to the Venmo app; for that token it issues the Venmo account nonce that the Venmo app
 * hands back once its user approves (venmoNonce). It offers PayPal too: the billing agreement's
 * setup (v1/paypal_hermes/setup_billing_agreement) answers an approval URL on this server with a
 * ba_token; that URL stands for PayPal's approval page, whose user approves: it redirects to the
 * app's return URL with the same ba_token. For an approved token the PayPal account is tokenized
 * (v1/payment_methods/paypal_accounts) into a nonce. It listens on 127.0.0.1 (an ephemeral port) over
 * plain HTTP; the SDK reaches it through the configUrl of the client token, the setting it reads.
 * No money moves.
 */
package braintree;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class BraintreeGateway {
    private static final String MERCHANT_ID = "shop-merchant";

    private final HttpServer server;
    /** authorization fingerprint -> customer id */
    private final Map<String, String> fingerprints = new ConcurrentHashMap<>();
    /** nonce -> the tokenized card (or account) it stands for, until taken */
    private final Map<String, JsonObject> nonces = new ConcurrentHashMap<>();
    private final Map<String, Integer> calls = new ConcurrentHashMap<>();
    /** ba_token -> the agreement's setup (customerId, returnUrl, approved), until tokenized */
    private final Map<String, JsonObject> agreements = new ConcurrentHashMap<>();

    private BraintreeGateway() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/merchants/" + MERCHANT_ID + "/client_api/", this::handle);
        server.createContext("/checkoutnow", this::approve);
        server.start();
    }

    public static BraintreeGateway start() throws IOException {
        return new BraintreeGateway();
    }

    public void stop() {
        server.stop(0);
    }

    private String clientApiUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/merchants/" + MERCHANT_ID + "/client_api";
    }

    /** A client token for the customer: base64 JSON with the configuration URL and a fingerprint. */
    public String clientToken(String customerId) {
        String fingerprint = UUID.randomUUID().toString().replace("-", "") + "&customer_id=" + customerId;
        fingerprints.put(fingerprint, customerId);
        JsonObject token = new JsonObject();
        token.addProperty("version", 2);
        token.addProperty("authorizationFingerprint", fingerprint);
        token.addProperty("configUrl", clientApiUrl() + "/v1/configuration");
        return Base64.getEncoder().encodeToString(token.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The card (lastFour, bin, cardType, expirationMonth, expirationYear, customerId) that a nonce
     * stands for; a nonce is used once. Null for an unknown or used nonce.
     */
    public JsonObject takeNonce(String nonce) {
        // A nonce here stays valid until it is taken, with no time limit, whereas Braintree's own
        // payment method nonces expire a few hours after they are issued.
        return nonce == null ? null : nonces.remove(nonce);
    }

    /**
     * The Venmo account nonce that the Venmo app gets for the merchant's access token (from the
     * configuration's payWithVenmo) once its user approves; null for a token this gateway did not
     * issue. The shop server takes it like a card's nonce.
     */
    public String venmoNonce(String accessToken, String username) {
        if (!("venmo-access-" + MERCHANT_ID).equals(accessToken)) {
            return null;
        }
        String nonce = "tokenvenmo_" + UUID.randomUUID().toString().replace("-", "");
        JsonObject stored = new JsonObject();
        stored.addProperty("type", "VenmoAccount");
        stored.addProperty("username", username);
        nonces.put(nonce, stored);
        return nonce;
    }

    /** How many calls a client API path (e.g. "v1/payment_methods/credit_cards") received. */
    public int callCount(String path) {
        return calls.getOrDefault(path, 0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath()
                    .substring(("/merchants/" + MERCHANT_ID + "/client_api/").length());
            calls.merge(path, 1, Integer::sum);
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if ("GET".equals(exchange.getRequestMethod()) && path.equals("v1/configuration")) {
                if (!fingerprints.containsKey(queryParameter(exchange, "authorizationFingerprint"))) {
                    error(exchange, 401, "Authorization fingerprint is invalid");
                    return;
                }
                send(exchange, 200, configuration());
            } else if ("POST".equals(exchange.getRequestMethod()) && path.equals("v1/payment_methods/credit_cards")) {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                String customerId = request.has("authorizationFingerprint")
                        ? fingerprints.get(request.get("authorizationFingerprint").getAsString()) : null;
                if (customerId == null) {
                    error(exchange, 401, "Authorization fingerprint is invalid");
                    return;
                }
                tokenizeCard(exchange, request.getAsJsonObject("creditCard"), customerId);
            } else if ("POST".equals(exchange.getRequestMethod()) && path.equals("v1/paypal_hermes/setup_billing_agreement")) {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                String customerId = request.has("authorization_fingerprint")
                        ? fingerprints.get(request.get("authorization_fingerprint").getAsString()) : null;
                if (customerId == null || !request.has("return_url")) {
                    error(exchange, 422, "The billing agreement could not be set up");
                    return;
                }
                String baToken = "BA-" + UUID.randomUUID().toString().replace("-", "").substring(0, 17).toUpperCase();
                JsonObject agreement = new JsonObject();
                agreement.addProperty("customerId", customerId);
                agreement.addProperty("returnUrl", request.get("return_url").getAsString());
                agreement.addProperty("approved", false);
                agreements.put(baToken, agreement);
                JsonObject setup = new JsonObject();
                setup.addProperty("approvalUrl", "http://127.0.0.1:" + server.getAddress().getPort()
                        + "/checkoutnow?ba_token=" + baToken);
                JsonObject answer = new JsonObject();
                answer.add("agreementSetup", setup);
                send(exchange, 201, answer);
            } else if ("POST".equals(exchange.getRequestMethod()) && path.equals("v1/payment_methods/paypal_accounts")) {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                String customerId = request.has("authorizationFingerprint")
                        ? fingerprints.get(request.get("authorizationFingerprint").getAsString()) : null;
                tokenizePayPal(exchange, request.getAsJsonObject("paypalAccount"), customerId);
            } else {
                error(exchange, 404, "Not found");
            }
        } catch (RuntimeException e) {
            error(exchange, 500, String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private JsonObject configuration() {
        JsonObject configuration = new JsonObject();
        configuration.addProperty("clientApiUrl", clientApiUrl());
        configuration.addProperty("assetsUrl", "");
        configuration.addProperty("environment", "development");
        configuration.addProperty("merchantId", MERCHANT_ID);
        configuration.add("challenges", new JsonArray());
        JsonObject creditCards = new JsonObject();
        JsonArray types = new JsonArray();
        for (String type : new String[]{"Visa", "MasterCard", "American Express", "Discover", "JCB"}) {
            types.add(type);
        }
        creditCards.add("supportedCardTypes", types);
        configuration.add("creditCards", creditCards);
        configuration.addProperty("paypalEnabled", true);
        JsonObject payPal = new JsonObject();
        payPal.addProperty("displayName", "Shop");
        payPal.addProperty("environment", "offline");
        payPal.addProperty("currencyIsoCode", "USD");
        payPal.addProperty("privacyUrl", clientApiUrl() + "/privacy");
        payPal.addProperty("userAgreementUrl", clientApiUrl() + "/tos");
        configuration.add("paypal", payPal);
        JsonObject venmo = new JsonObject();
        venmo.addProperty("accessToken", "venmo-access-" + MERCHANT_ID);
        venmo.addProperty("environment", "sandbox");
        venmo.addProperty("merchantId", MERCHANT_ID);
        configuration.add("payWithVenmo", venmo);
        configuration.addProperty("threeDSecureEnabled", false);
        return configuration;
    }

    private void tokenizeCard(HttpExchange exchange, JsonObject card, String customerId) throws IOException {
        String number = card == null || !card.has("number") ? "" : card.get("number").getAsString().replaceAll("[^0-9]", "");
        if (number.length() < 12 || number.length() > 19 || !luhn(number)) {
            fieldError(exchange, "number", "Credit card number is invalid");
            return;
        }
        int month = intOf(card, "expirationMonth");
        int year = intOf(card, "expirationYear");
        if (month < 1 || month > 12 || YearMonth.of(year < 100 ? 2000 + year : year, month).isBefore(YearMonth.now())) {
            fieldError(exchange, "expirationDate", "Expiration date is invalid");
            return;
        }
        String cvv = card.has("cvv") ? card.get("cvv").getAsString() : "";
        if (!cvv.matches("[0-9]{3,4}")) {
            fieldError(exchange, "cvv", "CVV must be 3 or 4 digits");
            return;
        }
        String nonce = "tokencc_" + UUID.randomUUID().toString().replace("-", "");
        JsonObject stored = new JsonObject();
        stored.addProperty("lastFour", number.substring(number.length() - 4));
        stored.addProperty("bin", number.substring(0, 6));
        stored.addProperty("cardType", cardType(number));
        stored.addProperty("expirationMonth", month);
        stored.addProperty("expirationYear", year);
        stored.addProperty("customerId", customerId);
        nonces.put(nonce, stored);

        JsonObject details = new JsonObject();
        details.addProperty("lastTwo", number.substring(number.length() - 2));
        details.addProperty("lastFour", number.substring(number.length() - 4));
        details.addProperty("cardType", cardType(number));
        JsonObject tokenized = new JsonObject();
        tokenized.addProperty("type", "CreditCard");
        tokenized.addProperty("nonce", nonce);
        tokenized.addProperty("description", "ending in " + details.get("lastTwo").getAsString());
        tokenized.addProperty("default", false);
        tokenized.add("details", details);
        tokenized.addProperty("bin", number.substring(0, 6));
        JsonArray list = new JsonArray();
        list.add(tokenized);
        JsonObject answer = new JsonObject();
        answer.add("creditCards", list);
        send(exchange, 201, answer);
    }

    /**
     * PayPal's approval page, whose user approves the agreement: it redirects to the app's return
     * URL with the ba_token (an unknown token gets a 404).
     */
    private void approve(HttpExchange exchange) throws IOException {
        try {
            String baToken = queryParameter(exchange, "ba_token");
            JsonObject agreement = baToken == null ? null : agreements.get(baToken);
            if (agreement == null) {
                error(exchange, 404, "Not found");
                return;
            }
            // Any GET for a known ba_token approves the agreement at once, with no login or
            // consent step, both of which PayPal's real approval page requires before it
            // redirects.
            agreement.addProperty("approved", true);
            exchange.getResponseHeaders().set("Location",
                    agreement.get("returnUrl").getAsString() + "?token=" + baToken + "&ba_token=" + baToken);
            exchange.sendResponseHeaders(302, -1);
        } finally {
            exchange.close();
        }
    }

    /** The PayPal account of an approved agreement (its ba_token in the return URL) as a nonce. */
    private void tokenizePayPal(HttpExchange exchange, JsonObject account, String customerId) throws IOException {
        String webUrl = account == null || !account.has("response") ? null
                : account.getAsJsonObject("response").get("webURL").getAsString();
        String query = webUrl == null ? "" : java.net.URI.create(webUrl).getRawQuery();
        String baToken = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("ba_token=")) {
                baToken = URLDecoder.decode(pair.substring("ba_token=".length()), StandardCharsets.UTF_8);
            }
        }
        JsonObject agreement = baToken == null ? null : agreements.get(baToken);
        if (customerId == null || agreement == null || !agreement.get("approved").getAsBoolean()
                || !customerId.equals(agreement.get("customerId").getAsString())) {
            error(exchange, 422, "The PayPal account could not be linked");
            return;
        }
        agreements.remove(baToken);
        // The email and payer id are built from the customer id, unlike PayPal, which reports the
        // approving payer's own account details.
        String email = customerId + "@paypal.example";
        String nonce = "tokenpp_" + UUID.randomUUID().toString().replace("-", "");
        JsonObject stored = new JsonObject();
        stored.addProperty("type", "PayPalAccount");
        stored.addProperty("email", email);
        stored.addProperty("billingAgreementId", "B-" + baToken.substring(3));
        stored.addProperty("customerId", customerId);
        nonces.put(nonce, stored);

        JsonObject payer = new JsonObject();
        payer.addProperty("email", email);
        payer.addProperty("payerId", "PAYER-" + customerId);
        JsonObject details = new JsonObject();
        details.addProperty("email", email);
        details.addProperty("correlationId", account.has("correlationId") ? account.get("correlationId").getAsString() : "");
        details.add("payerInfo", payer);
        JsonObject tokenized = new JsonObject();
        tokenized.addProperty("type", "PayPalAccount");
        tokenized.addProperty("nonce", nonce);
        tokenized.addProperty("description", "PayPal");
        tokenized.addProperty("default", false);
        tokenized.add("details", details);
        JsonArray list = new JsonArray();
        list.add(tokenized);
        JsonObject answer = new JsonObject();
        answer.add("paypalAccounts", list);
        send(exchange, 201, answer);
    }

    /** The network by the number's first digits, as the gateway names it. */
    static String cardType(String number) {
        if (number.startsWith("4")) {
            return "Visa";
        }
        int two = Integer.parseInt(number.substring(0, 2));
        int four = Integer.parseInt(number.substring(0, 4));
        if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) {
            return "MasterCard";
        }
        if (two == 34 || two == 37) {
            return "American Express";
        }
        if (number.startsWith("6011") || number.startsWith("65")) {
            return "Discover";
        }
        if (four >= 3528 && four <= 3589) {
            return "JCB";
        }
        return "Unknown";
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        boolean doubled = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    private static int intOf(JsonObject card, String key) {
        try {
            return card.has(key) ? Integer.parseInt(card.get(key).getAsString().trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String queryParameter(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                if (parts.length == 2 && parts[0].equals(name)) {
                    return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    /** A refused card, as the gateway answers it (HTTP 422 with the field's error). */
    private static void fieldError(HttpExchange exchange, String field, String message) throws IOException {
        JsonObject inner = new JsonObject();
        inner.addProperty("field", field);
        inner.addProperty("message", message);
        JsonArray innerErrors = new JsonArray();
        innerErrors.add(inner);
        JsonObject outer = new JsonObject();
        outer.addProperty("field", "creditCard");
        outer.add("fieldErrors", innerErrors);
        JsonArray fieldErrors = new JsonArray();
        fieldErrors.add(outer);
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        answer.add("fieldErrors", fieldErrors);
        send(exchange, 422, answer);
    }

    private static void error(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        send(exchange, status, answer);
    }

    private static void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }
}
