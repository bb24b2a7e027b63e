/*
 * Holds the host activity in a final field, set once at construction and never replaced.
 */
package app.core.ui.webview;

import android.app.Activity;

/**
 * The activity that hosts a web view, used to start the intents its links lead to.
 */
public class WebViewOwner {
    public final Activity activity;

    public WebViewOwner(Activity activity) {
        this.activity = activity;
    }
}
