/*
 * newInstanceWithMode packs the added item, quantity, original price, cart and mode into the
 * fragment's arguments, and createContentView reads the item, quantity and price back to build
 * ItemAddedPopupView2. Keeping the data in the Bundle rather than in fields lets it survive the
 * fragment being recreated. The item, price and cart go in as Parcelables, the mode as a
 * Serializable enum.
 */
package com.dorrenia.wish.popup.cart.itemadded;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.itemadded.ItemAddedPopupView2;
import com.dorrenia.wish.model.AuctionPrice;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.model.CartItem;

/**
 * Confirms an item went into the cart (ItemAddedPopupView2: quantity, savings against the original
 * price, image and promotion). The cart is the one the item was added to.
 */
public class ItemAddedDialog extends BaseDialogFragment<BaseActivity> {
    /**
     * Each key ties a value written in newInstanceWithMode to its read in createContentView, so
     * both sides must use the same constant.
     */
    private static final String ARGUMENT_CART_ITEM = "ArgumentCartItem";
    private static final String ARGUMENT_QUANTITY = "ArgumentQuantity";
    private static final String ARGUMENT_PRICE = "ArgumentPrice";
    private static final String ARGUMENT_CART = "ArgumentCart";
    private static final String ARGUMENT_MODE = "ArgumentMode";

    /**
     * What the dialog offers beside the confirmation; NONE shows the confirmation alone.
     */
    public enum Mode {
        NONE
    }

    public static ItemAddedDialog newInstance(CartItem cartItem, int quantity, AuctionPrice originalPrice, Cart cart) {
        // newInstance always uses Mode.NONE.
        return newInstanceWithMode(cartItem, quantity, originalPrice, cart, Mode.NONE);
    }

    public static ItemAddedDialog newInstanceWithMode(CartItem cartItem, int quantity, AuctionPrice originalPrice, Cart cart, Mode mode) {
        ItemAddedDialog dialog = new ItemAddedDialog();
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_CART_ITEM, cartItem);
        args.putInt(ARGUMENT_QUANTITY, quantity);
        args.putParcelable(ARGUMENT_PRICE, originalPrice);
        args.putParcelable(ARGUMENT_CART, cart);
        args.putSerializable(ARGUMENT_MODE, mode);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        CartItem cartItem = args.getParcelable(ARGUMENT_CART_ITEM);
        AuctionPrice price = args.getParcelable(ARGUMENT_PRICE);
        // If either Parcelable is missing from the arguments, no content view is returned.
        if (cartItem == null || price == null) {
            return null;
        }
        // getInt gives 0 if the quantity key is absent.
        return new ItemAddedPopupView2(inflater.getContext(), cartItem, args.getInt(ARGUMENT_QUANTITY), price, null);
    }
}
