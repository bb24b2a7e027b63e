/*
 * Wraps a SelectVariationView in a WishBottomSheet. create builds both and binds the picker with a
 * callback that wraps the caller's. A chosen item, or the picker's own dismissal, first closes the
 * sheet and is then forwarded. The source name and option-chosen events pass straight through.
 * Nothing is shown until show() is called.
 */
package com.dorrenia.wish.dialog.bottomsheet;

import android.os.Bundle;

import com.dorrenia.wish.activity.cart.CartActionHelper;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;
import com.dorrenia.wish.dialog.addtocart.SelectVariationView;

/**
 * The bottom-sheet form of the variation picker: a sheet holding SelectVariationView. The caller's
 * callback hears the chosen variation (or the dismissal) after the sheet has closed.
 */
public class CartBottomSheet {
    private final WishBottomSheet sheet;

    private CartBottomSheet(WishBottomSheet sheet) {
        this.sheet = sheet;
    }

    public static CartBottomSheet create(BaseActivity activity, Product product, AddToCartSource source,
                                         final CartActionHelper.CartActionCallback callback, Bundle analyticsParams) {
        final WishBottomSheet sheet = WishBottomSheet.create(activity);
        SelectVariationView picker = new SelectVariationView(activity);
        picker.bind(product, source, new CartActionHelper.CartActionCallback() {
            @Override
            public void onItemChosen(String productId, String variationId, int quantity) {
                // The sheet is closed before the caller hears the choice, so whatever the caller
                // does next runs with the sheet already dismissed.
                sheet.dismiss();
                callback.onItemChosen(productId, variationId, quantity);
            }

            @Override
            public void onDismissed() {
                sheet.dismiss();
                callback.onDismissed();
            }

            @Override
            public String getSourceName() {
                // The picker reads the caller's source name through the wrapper unchanged.
                return callback.getSourceName();
            }

            @Override
            public void onOptionChosen(String actionTitle, String actionSubtitle, String annotation) {
                // Unlike the two events above, this event leaves the sheet open.
                callback.onOptionChosen(actionTitle, actionSubtitle, annotation);
            }
        }, analyticsParams);
        sheet.setBodyView(picker);
        // Swiping the sheet away counts as a dismissal.
        sheet.setOnCancelListener(dialog -> callback.onDismissed());
        return new CartBottomSheet(sheet);
    }

    public void show() {
        sheet.show();
    }
}
