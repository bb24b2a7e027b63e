/*
 * Adds a product to the cart, first asking the user to pick a variation when the product needs
 * one. The two public entry points build a callback that sends the choice to the activity's
 * service fragment, then pass it to presentSheetOrDialog. That method chooses a dialog, a bottom
 * sheet, or an immediate call of the callback. Every path ends in CartActionCallback.onItemChosen.
 */
package com.dorrenia.wish.activity.cart;

import android.os.Bundle;

import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;
import com.dorrenia.wish.dialog.bottomsheet.CartBottomSheet;
import com.dorrenia.wish.dialog.bottomsheet.VariationSelectDialogFragment;
import com.dorrenia.wish.data.model.Product;

public class CartActionHelper {
    public static void showCartActions(BaseActivity baseActivity, Product product, AddToCartSource source) {
        // A null source name makes getSourceName return null, the same result as the interface
        // default.
        CartActionCallback cartActionCallback = createCallback(baseActivity, product, null);
        dispatchCallback(baseActivity, product, source, cartActionCallback);
    }

    public static void showCartActionsFromSource(BaseActivity baseActivity, Product product, AddToCartSource source, String sourceName) {
        CartActionCallback cartActionCallback = createCallback(baseActivity, product, sourceName);
        dispatchCallback(baseActivity, product, source, cartActionCallback);
    }

    /**
     * The callback reads its second argument as the size string for the variation and analytics id
     * lookups and ignores the first.
     */
    private static CartActionCallback createCallback(BaseActivity baseActivity, Product product, String sourceName) {
        return new CartActionCallback() {
            @Override
            public void onItemChosen(String gridSectionHeader, String sizeString, int quantity) {
                String variationSelectionId = product.getVariationSelectionId(sizeString);
                String specialOfferId = product.getSpecialOfferId();
                String analyticsId = product.getAnalyticsId(sizeString);

                // The special offer id, logging fields and original price are read from the
                // product when the choice is made, not when the callback is built.
                baseActivity.getServiceFragment().addToCart(product, sizeString, variationSelectionId, quantity, specialOfferId, product.getLoggingFields(), analyticsId, product.getOriginalPrice(), null, null);
            }

            @Override
            public String getSourceName() {
                return sourceName;
            }

            // Dismissing does nothing, so closing the picker without a choice leaves the cart
            // unchanged.
            @Override
            public void onDismissed() {

            }

            @Override
            public void onOptionChosen(String actionTitle, String actionSubtitle, String annotation) {
                // The subtitle becomes the size string and the quantity is fixed at 1; the
                // annotation is dropped.
                CallbackDelegates.invokeItemChosen(this, actionTitle, actionSubtitle, annotation);
            }
        };
    }

    public static void dispatchCallback(BaseActivity baseActivity, Product product, AddToCartSource source, CartActionCallback cartActionCallback) {
        // No analytics bundle is given, so a bottom sheet shown from here receives null.
        CartActionHelper.presentSheetOrDialog(baseActivity, product, source, cartActionCallback, null);
    }

    public static void presentSheetOrDialog(BaseActivity baseActivity, Product product, AddToCartSource source, CartActionCallback cartActionCallback, Bundle analyticsParams) {
        // Products that need a variation picked get a dialog or bottom sheet; others go straight to the cart
        if (product.requiresVariationSelection(source)) {
            // The config flag is read on each call, so a change to it takes effect on the next
            // add.
            if (AppConfig2.getInstance().isVariationSelectDialogEnabled()) {
                VariationSelectDialogFragment.Companion.show(baseActivity, product, source, cartActionCallback);
            } else {
                CartBottomSheet.create(baseActivity, product, source, cartActionCallback, analyticsParams).show();
            }
        } else {
            // Here the product id is the first argument and the default variation id the second,
            // so createCallback's callback looks up the default variation id as the size.
            cartActionCallback.onItemChosen(product.getProductId(), product.getDefaultVariationId(), 1);
        }
    }

    public interface CartActionCallback {

        void onItemChosen(String variationId, String header, int quantity);

        void onDismissed();

        default String getSourceName() {
            return CallbackDelegates.defaultSourceName(this);
        }

        /**
         * Called when an option of the dialog is chosen.
         *
         * @param actionTitle The name of the option being chosen.
         * @param actionSubtitle Any additional info associated with the action taken.
         * @param annotation Any annotation chosen via the action.
         */
        default void onOptionChosen(String actionTitle, String actionSubtitle, String annotation) {
            CallbackDelegates.invokeItemChosen(this, actionTitle, actionSubtitle, annotation);
        }
    }
}
