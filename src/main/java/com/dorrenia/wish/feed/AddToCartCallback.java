/*
 * Receives the picker's result for one AddToCartAction and turns it into a startAddToCart call on
 * that action's fragment, looking up prices on the product. Option choices and the source name are
 * handed to CallbackDelegates, and a dismissal does nothing.
 */
package com.dorrenia.wish.feed;

import com.dorrenia.wish.activity.cart.CallbackDelegates;
import com.dorrenia.wish.activity.cart.CartActionHelper;

class AddToCartCallback implements CartActionHelper.CartActionCallback {
    final AddToCartAction action;

    AddToCartCallback(AddToCartAction action) {
        this.action = action;
    }

    @Override
    public void onItemChosen(String itemName, String itemType, int itemQuantity) {
        // The picker's itemType is used as the variation id, and both prices are looked up for
        // that variation. The color comes from the product's current selection, not from the
        // picker.
        final String variationId = itemType;
        final String retailPrice = action.product.getRetailPrice(variationId);
        final String variationColor = action.product.getSelectedColor();
        final String originalPrice = action.product.getOriginalPrice(variationId);
        final int variationQty = itemQuantity;
        action.fragment.startAddToCart(
                action.product,
                variationId,
                retailPrice,
                originalPrice,
                variationQty,
                variationColor,
                action.source,
                action.bundle);
    }

    @Override
    public void onOptionChosen(String header, String itemName, String itemType) {
        CallbackDelegates.invokeItemChosen(this, header, itemName, itemType);
    }

    @Override
    public void onDismissed() {}

    @Override
    public String getSourceName() {
        return CallbackDelegates.defaultSourceName(this);
    }
}
