package app.client.main.webview;

/**
 * The host of a web.bridge.WebBridge (the web view screen that owns it).
 */
public interface BridgeHost {
}
