/*
 * Stand-in for the pay-in-4 payments page that the SDK's payment view hosts in its web view (an
 * outside page; its script does not run under Robolectric). It reads the message the native side
 * last posted to the page and answers it through the page's JavaScript bridge as the page does:
 * initialize (known client token) -> initializeResponse, load -> loadResponse, authorize ->
 * authorizeResponse with the service's authorization token; an unknown session gets a public,
 * fatal error.
 */
package selviren;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selviren.mobile.sdk.core.webview.WebViewInstance;

public final class PaymentsPage {
    private final PaymentsService service;
    private String clientToken;
    private String answered;

    public PaymentsPage(PaymentsService service) {
        this.service = service;
    }

    /** The page finished loading in the web view, as the browser reports it. */
    public void load(WebView webView) {
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the message the native side last posted, once; false when there is none new. */
    public boolean answer(WebView webView) {
        String posted = shadowOf(webView).getLastEvaluatedJavascript();
        if (posted == null || posted.equals(answered) || !posted.startsWith("window.postMessage(")) {
            return false;
        }
        answered = posted;
        String json = posted.substring("window.postMessage(".length(), posted.lastIndexOf(", '*')"));
        JsonObject params = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("params");
        String action = params.has("actionType") ? params.get("actionType").getAsString() : "";
        JsonObject reply = new JsonObject();
        switch (action) {
            case "initialize":
                clientToken = params.get("clientToken").getAsString();
                if (!service.hasSession(clientToken)) {
                    reply.addProperty("actionType", "errorResponse");
                    reply.addProperty("isPublic", "true");
                    reply.addProperty("isFatal", "true");
                    reply.addProperty("error", "invalid_client_token");
                    reply.addProperty("message", "This payment session is not valid.");
                    break;
                }
                reply.addProperty("actionType", "initializeResponse");
                break;
            case "load":
                reply.addProperty("actionType", "loadResponse");
                reply.addProperty("showForm", "true");
                break;
            case "authorize":
                String authToken = service.authorize(clientToken);
                reply.addProperty("actionType", "authorizeResponse");
                reply.addProperty("approved", String.valueOf(authToken != null));
                if (authToken != null) {
                    reply.addProperty("authToken", authToken);
                }
                reply.addProperty("finalizeRequired", "false");
                break;
            default:
                return false;
        }
        JsonObject message = new JsonObject();
        message.addProperty("action", "actionToNative");
        message.addProperty("sender", "KlarnaPaymentsWrapper");
        message.addProperty("recipient", "Native");
        message.addProperty("messageId", "page-" + action);
        message.add("params", reply);
        ((WebViewInstance) shadowOf(webView).getJavascriptInterface(WebViewInstance.BRIDGE_NAME)).postMessage(message.toString());
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }
}
