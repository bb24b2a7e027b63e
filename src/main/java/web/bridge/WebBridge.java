/*
 * Base for an object exposed to a WebView's JavaScript: postMessage receives the page's messages,
 * and subclasses set themselves up in init and handle those messages. The constructor stores
 * debuggable and host before calling init, and ready and listeners are already initialised by
 * then.
 */
package web.bridge;

import android.webkit.JavascriptInterface;

import app.client.main.webview.BridgeHost;
import app.client.main.webview.js.listener.BridgeListener;

import java.util.ArrayList;
import java.util.List;

public abstract class WebBridge {
    public boolean debuggable;
    public BridgeHost host;
    public boolean ready = false;
    public final List<BridgeListener> listeners = new ArrayList<>();

    public WebBridge(BridgeHost host, boolean isDebuggable) {
        this.debuggable = isDebuggable;
        this.host = host;
        // Runs before any subclass field initialisers, so init must not depend on values a
        // subclass assigns in its field declarations.
        init();
    }

    public abstract void init();

    /**
     * Called when the JavaScript of our web app sends a message to Java
     */
    @JavascriptInterface
    public abstract void postMessage(String msgStr, String identifier);

    /**
     * Posts the message with an empty identifier
     */
    @JavascriptInterface
    public void postMessage(String msgStr) {
        // Lets JavaScript call postMessage with one argument; subclasses then receive an empty
        // identifier.
        postMessage(msgStr, "");
    }

}
