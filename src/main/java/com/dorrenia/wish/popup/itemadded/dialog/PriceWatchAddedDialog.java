/*
 * Builds its dialog arguments with DialogFactory.Builder, then copies them onto a new instance of
 * this class so it can be shown as a PriceWatchAddedDialog.
 */
package com.dorrenia.wish.popup.itemadded.dialog;

import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

/**
 * Confirms a product was added to the price watch: its image, the title and the message.
 */
public class PriceWatchAddedDialog extends DialogFactory<BaseActivity> {
    /**
     * Null when there is no title to show.
     */
    public static PriceWatchAddedDialog newInstance(String title, String message, String imageUrl) {
        if (title == null) {
            return null;
        }
        DialogFactory.Builder<BaseActivity> builder = new DialogFactory.Builder<BaseActivity>().setTitle(title).setMessage(message);
        if (imageUrl != null) {
            // A null image URL leaves the image off, while the message is set even when null.
            builder.setImageUrl(imageUrl);
        }
        PriceWatchAddedDialog dialog = new PriceWatchAddedDialog();
        dialog.setArguments(builder.applyDefaults().build().getArguments());
        return dialog;
    }
}
