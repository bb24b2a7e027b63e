/*
 * Builds a vertical product-page section for products bought together: a header, a product list
 * that can auto-scroll, and a badges view. bindProducts must run first, because it sets the
 * products, the listener list, the product list and the callback that refresh,
 * submitSelectedProducts and the scroll methods use. refresh removes the badges view and appends a
 * selection view and an item list. It hands the selection view every ItemCheckListener collected
 * so far. submitSelectedProducts passes the selection view's chosen products to the
 * SelectionListener.
 */
package com.dorrenia.wish.activity.productdetails.frequentlybought;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.ui.text.ThemedTextView;

import java.util.ArrayList;

public class FrequentlyBoughtTogetherView extends LinearLayout {
    private ProductSelectionView productSelectionView;
    private ProductBadgesView badgesView;
    private ArrayList<Product> products;

    /**
     * Holds the product list added in bindProducts and each item list added by refresh.
     */
    private ArrayList<ItemCheckListener> listeners;
    private ProductListView productListView;
    private SelectionListener listener;

    public interface SelectionListener {
        void onProductsSelected(ArrayList<Product> products);
    }



    public FrequentlyBoughtTogetherView(Context context) {
        this(context, null);
    }

    public FrequentlyBoughtTogetherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void refresh() {
        removeView(badgesView);
        ItemListView itemListView = new ItemListView( getContext());
        itemListView.bind(this, products);
        listeners.add(itemListView);
        productSelectionView = new ProductSelectionView(getContext());
        // By this point the listener list includes the item list just created, so the selection
        // view receives both it and the product list.
        productSelectionView.bind(products, getContext(), listeners);
        addView(productSelectionView);
        addView(itemListView);
    }

    public void submitSelectedProducts() {
        // productSelectionView is set only by refresh, so refresh must have run before this call.
        listener.onProductsSelected(productSelectionView.getSelectedProducts());
    }

    public void startAutoScroll() {
        productListView.startAutoScroll();
    }

    public void stopAutoScroll() {
        productListView.stopAutoScroll();
    }

    public void bindProducts(ArrayList<Product> products, BaseActivity activity, SelectionListener listener) {
        this.listener = listener;
        this.products = products;

        listeners = new ArrayList<>();

        int padding = WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.screen_padding);

        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        ThemedTextView nTextView = new ThemedTextView(getContext());
        nTextView.setText(R.string.frequently_bought_together);
        this.setPadding(padding, padding, padding, padding);
        // Converts the subtitle size from pixels to dip. For example, 48 px at density 3 gives 16
        // dip, so the rendered size matches the dimension resource.
        nTextView
                .setTextSize(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (int) WishApplication.getInstance().getResources().getDimension(R.dimen.text_size_subtitle) / WishApplication.getInstance().getResources().getDisplayMetrics().density);
        nTextView.setTextColor(WishApplication.getInstance().getResources().getColor(R.color.text_primary));
        nTextView.setTypeface(Typeface.BOLD);
        nTextView.setPadding(0, 0, 0, padding);

        // When the first product has header text, it replaces the default title. An empty list
        // keeps the default.
        if (products.size() > 0 && products.get(0).getHeaderText() != null) {
            nTextView.setText(products.get(0).getHeaderText());
        }
        addView(nTextView);
        // Replaces any layout params on this view with full width and wrap-content height.
        setLayoutParams(layoutParams);

        productListView = new ProductListView(getContext());
        productListView.setup(this.products);
        listeners.add(productListView);
        addView(productListView);

        badgesView = new ProductBadgesView(getContext());
        badgesView.bind(products, this);
        addView(badgesView);

        this.setBackgroundColor(WishApplication.getInstance().getResources().getColor(R.color.white));
    }

}
