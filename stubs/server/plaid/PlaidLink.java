/*
 * Stand-in for Plaid Link, the bank-linking page that the app opens in its web view for ACH (an
 * outside page; its script does not run under Robolectric). It serves the page on 127.0.0.1 at an
 * ephemeral port (GET /link with the app's query: the public key it issued, the account subtypes
 * asked for), listing the bank's accounts of those subtypes. What the page's script does when the
 * user picks an account or leaves is played by connect and exit: it navigates the web view to
 * plaidlink://connected?public_token=...&account_id=... (a public token made for that account) or
 * plaidlink://exit, as Plaid Link reports its events. The shop server exchanges each public token
 * once for its account. The app finds the page through the server's config
 * (payment_processor_data's url and key). No money moves.
 */
package plaid;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class PlaidLink {
    /** The bank's accounts: id -> {name, mask, type, subtype}. */
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    /** public token -> account id, until exchanged. */
    private final Map<String, String> publicTokens = new ConcurrentHashMap<>();
    private final String publicKey = "public-key-" + UUID.randomUUID().toString().substring(0, 8);
    private final HttpServer server;

    /**
     * The page always lists these three fixed accounts, with no institution picker or bank login
     * first, unlike Plaid Link, which has the user choose a bank and sign in before it shows any
     * accounts.
     */
    public PlaidLink() throws IOException {
        account("acc-checking", "Plaid Checking", "0000", "checking");
        account("acc-savings", "Plaid Saving", "1111", "savings");
        account("acc-business", "Plaid Business Checking", "2222", "checking");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/link", this::page);
        server.start();
    }

    private void account(String id, String name, String mask, String subtype) {
        JsonObject account = new JsonObject();
        account.addProperty("name", name);
        account.addProperty("mask", mask);
        account.addProperty("type", "depository");
        account.addProperty("subtype", subtype);
        accounts.put(id, account);
    }

    /** The page's address, as the shop's config gives it. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/link";
    }

    public String publicKey() {
        return publicKey;
    }

    public void stop() {
        server.stop(0);
    }

    /** The page: the accounts of the asked subtypes for the shop's key, or the key's error. */
    private void page(HttpExchange exchange) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        StringBuilder html = new StringBuilder("<html><body>");
        int status = 200;
        if (!publicKey.equals(query.get("key"))) {
            status = 400;
            html.append("<p>invalid_api_keys: this page was opened with an unknown public key</p>");
        } else {
            html.append("<h1>Select an account</h1><ul>");
            for (Map.Entry<String, JsonObject> entry : accounts.entrySet()) {
                if (asked(query.get("accountSubtypes"), entry.getValue())) {
                    html.append("<li id=\"").append(entry.getKey()).append("\">").append(entry.getValue().get("name").getAsString())
                            .append(" ••••").append(entry.getValue().get("mask").getAsString()).append("</li>");
                }
            }
            html.append("</ul>");
        }
        byte[] body = html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Whether the account is of a subtype the query asks for ({"depository": ["checking"]}); all without one. */
    private static boolean asked(String subtypes, JsonObject account) {
        if (subtypes == null) {
            return true;
        }
        JsonObject asked = JsonParser.parseString(subtypes).getAsJsonObject();
        return asked.has(account.get("type").getAsString())
                && asked.getAsJsonArray(account.get("type").getAsString()).toString().contains("\"" + account.get("subtype").getAsString() + "\"");
    }

    /** The user picked the account on the page shown in the web view: the page reports it connected. */
    public void connect(WebView webView, String accountId) {
        String token = "public-sandbox-" + UUID.randomUUID();
        publicTokens.put(token, accountId);
        navigate(webView, "plaidlink://connected?public_token=" + token + "&account_id=" + accountId);
    }

    /** The user left the page without linking an account. */
    public void exit(WebView webView) {
        navigate(webView, "plaidlink://exit?status=requires_credentials");
    }

    private static void navigate(WebView webView, String url) {
        if (!shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url)) {
            webView.loadUrl(url);
        }
    }

    /** The account a public token was made for (name, mask, subtype, account_id); null for an unknown or used token. */
    public JsonObject exchange(String publicToken) {
        // The account itself comes back for a public token, and a token never expires until used,
        // whereas Plaid's exchange returns an access token (account details need a further call)
        // and its public tokens expire after about thirty minutes.
        String accountId = publicToken == null ? null : publicTokens.remove(publicToken);
        if (accountId == null) {
            return null;
        }
        JsonObject account = accounts.get(accountId).deepCopy();
        account.addProperty("account_id", accountId);
        return account;
    }
}
