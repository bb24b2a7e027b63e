package app.webview.mail;

import android.app.Activity;
import android.widget.Toast;

/**
 * A Runnable that shows a "No email clients" toast.
 */
public final class EmailNotFoundToast implements Runnable {

    /**
     * Used as the Context for the toast, so it must outlive the posted runnable.
     */
    public final Activity activity;

    public EmailNotFoundToast(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only call on the UI thread, since Toast needs a Looper thread.
     */
    @Override
    public void run() {
        Toast.makeText(activity, "No email clients installed.", Toast.LENGTH_SHORT).show();
    }
}
