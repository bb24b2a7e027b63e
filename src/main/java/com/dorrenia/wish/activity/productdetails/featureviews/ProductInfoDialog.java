/*
 * Turns a ProductInfo's title and message into a message-dialog factory through a single static
 * method.
 */
package com.dorrenia.wish.activity.productdetails.featureviews;

import com.dorrenia.wish.data.model.ProductInfo;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

/** The dialog that shows a product's info notice: its title and message with an OK button. */
public final class ProductInfoDialog {
    /**
     * The private constructor allows no instances; only the static factory is used.
     */
    private ProductInfoDialog() {
    }

    public static DialogFactory newInstance(ProductInfo productInfo) {
        return DialogFactory.createMessageDialog(productInfo.getTitle(), productInfo.getMessage());
    }
}
