package app.webview.mail;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.ui.intent.IntentFactory;
import app.core.ui.webview.WebViewOwner;

/**
 * Routes mailto and non-http links to other apps; http and https stay inside the WebView.
 */
public final class MailLinkWebViewClient extends WebViewClient {

    public final WebViewOwner owner;

    public MailLinkWebViewClient(WebViewOwner owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true for every mailto link stops the WebView loading it, even when no Intent
        // is built or no mail app exists.
        if (url.startsWith("mailto:")) {
            Activity activity = owner.activity;
            Intent intent = IntentFactory.create(url);
            if (intent != null) {
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    activity.runOnUiThread(new EmailNotFoundToast(activity));
                }
            }
            return true;
        }

        // Any scheme not starting with "http" is handed to the system; when no handler exists
        // the link is not loaded.
        if (!url.startsWith("http")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Clearing component and selector restricts the intent to browsable activities chosen
            // by the system, not an explicit target from the URL.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            try {
                owner.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app handles this scheme.
            }
            return true;
        }

        return false;
    }
}
