/*
 * Copies text to the system clipboard through the application's ClipboardManager, so no activity
 * is needed. showCopiedToast is the matching confirmation, shown separately by the caller.
 */
package com.dorrenia.wish.util2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;

/**
 * Puts text such as a coupon code on the system clipboard.
 */
public class ClipboardHelper {
    /**
     * True when the text was placed on the clipboard.
     */
    public static boolean copyTextWithLabel(String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) WishApplication.getInstance()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // A missing clipboard service or null text leaves the clipboard untouched and reports
        // false.
        if (clipboard == null || text == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        return true;
    }

    public static boolean copyText(String text) {
        // The text itself serves as the clip's label.
        return copyTextWithLabel(text, text);
    }

    public static void showCopiedToast(Context context) {
        // Shown only when called, so a caller should check the copy's result before confirming it.
        Toast.makeText(context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
    }
}
