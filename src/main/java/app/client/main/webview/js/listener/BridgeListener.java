package app.client.main.webview.js.listener;

/**
 * A listener registered on a web.bridge.WebBridge.
 */
public interface BridgeListener {
}
