/*
 * Turns a mailto link into an ACTION_SENDTO intent whose data is a bare mailto: URI, so only mail
 * apps answer it. The parsed recipients, copy list, subject and body go in as extras.
 */
package app.core.ui.intent;

import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;

/**
 * Builds the intent that hands a mailto link to a mail app, with its recipients, subject and
 * body; null for any other link.
 */
public final class IntentFactory {
    private IntentFactory() {
    }

    /**
     * Returns null for null or non-mailto input, so callers must check the result before starting
     * it.
     */
    public static Intent create(String url) {
        if (url == null || !MailTo.isMailTo(url)) {
            return null;
        }
        MailTo mailTo = MailTo.parse(url);
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        if (mailTo.getTo() != null) {
            // Splitting on commas turns a To field with two addresses into a two-element array;
            // spaces next to the commas are kept.
            intent.putExtra(Intent.EXTRA_EMAIL, mailTo.getTo().split(","));
        }
        if (mailTo.getCc() != null) {
            intent.putExtra(Intent.EXTRA_CC, mailTo.getCc().split(","));
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, mailTo.getSubject());
        intent.putExtra(Intent.EXTRA_TEXT, mailTo.getBody());
        return intent;
    }
}
