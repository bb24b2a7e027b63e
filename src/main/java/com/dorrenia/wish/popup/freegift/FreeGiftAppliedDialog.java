/*
 * Builds a multi-button dialog's arguments with DialogFactory.Builder and moves them onto a new
 * FreeGiftAppliedDialog, so this subclass shows the content the builder prepared.
 */
package com.dorrenia.wish.popup.freegift;

import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

/**
 * Confirms a free gift was applied: the gift's image, a title and two information lines, closed
 * with OK.
 */
public class FreeGiftAppliedDialog extends DialogFactory<BaseActivity> {
    public static FreeGiftAppliedDialog create(Product product, String title, String cartInformationText, String additionalInformationText) {
        DialogFactory.Builder<BaseActivity> builder = new DialogFactory.Builder<BaseActivity>()
                .setTitle(title).setSubtitle(cartInformationText).setMessage(additionalInformationText);
        // The image is set only for a product that has one; otherwise the dialog shows none.
        if (product != null && product.getImage() != null) {
            builder.setImage(product.getImage());
        }
        FreeGiftAppliedDialog dialog = new FreeGiftAppliedDialog();
        // applyDefaults runs before build, so the copied arguments include the builder's defaults.
        dialog.setArguments(builder.applyDefaults().build().getArguments());
        return dialog;
    }
}
