/*
 * Builds a dialog confirming that products were added to the cart. newInstance packs the products
 * and cart items into the arguments and refuses to build a dialog for an empty list.
 * createContentView reads the products back and lays out a padded vertical column: a fixed title,
 * then one line per product name.
 */
package com.dorrenia.wish.dialog.popupanimation.bundleadded;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.model.CartItem;
import com.dorrenia.wish.ui.text.ThemedTextView;

import java.util.ArrayList;

/**
 * Confirms that a bundle of products went into the cart: a title and the products' names.
 */
public class BundleAddedDialog<A extends BaseActivity> extends BaseDialogFragment<A> {
    private static final String ARG_PRODUCTS = "ArgBundleProducts";
    private static final String ARG_CART_ITEMS = "ArgBundleCartItems";

    /**
     * Null when no product was added.
     */
    public static BundleAddedDialog<BaseActivity> newInstance(ArrayList<Product> products, ArrayList<CartItem> cartItems) {
        if (products == null || products.isEmpty()) {
            return null;
        }
        BundleAddedDialog<BaseActivity> dialog = new BundleAddedDialog<>();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_PRODUCTS, products);
        // The cart item list is stored as given, including null.
        args.putParcelableArrayList(ARG_CART_ITEMS, cartItems);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // The same padding is used on all four sides.
        int padding = getResources().getDimensionPixelSize(R.dimen.sixteen_padding);
        content.setPadding(padding, padding, padding, padding);

        ThemedTextView title = new ThemedTextView(inflater.getContext());
        title.setText(R.string.item_added_to_cart);
        content.addView(title);

        // Guards against a dialog made without newInstance, which would have no arguments.
        ArrayList<Product> products = getArguments() == null ? null : getArguments().getParcelableArrayList(ARG_PRODUCTS);
        if (products != null) {
            // Names follow list order: with three products the column holds four text views, the
            // title first.
            for (Product product : products) {
                ThemedTextView name = new ThemedTextView(inflater.getContext());
                name.setText(product.getName());
                content.addView(name);
            }
        }
        return content;
    }
}
