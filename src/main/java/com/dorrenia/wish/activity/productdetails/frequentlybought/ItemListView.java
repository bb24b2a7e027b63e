/*
 * Lists the bundle's products as text rows, all counted as checked at first, followed by a bold
 * total and an add-to-cart button that hands off to the parent view. Check changes hide or show
 * rows and recompute the total. rows, checked and products share indexes, so bind rebuilds all
 * three together.
 */
package com.dorrenia.wish.activity.productdetails.frequentlybought;

import android.content.Context;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;

import java.util.ArrayList;

/**
 * The checked products of the bundle with their prices, their total and the button that adds
 * them to the cart.
 */
public class ItemListView extends LinearLayout implements ItemCheckListener {
    private final ArrayList<ThemedTextView> rows = new ArrayList<>();
    /**
     * checked is indexed like rows and products; bind starts every entry at true.
     */
    private final ArrayList<Boolean> checked = new ArrayList<>();
    private ArrayList<Product> products = new ArrayList<>();
    private ThemedTextView totalView;

    public ItemListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void bind(final FrequentlyBoughtTogetherView parent, ArrayList<Product> products) {
        this.products = products;
        removeAllViews();
        rows.clear();
        checked.clear();
        for (Product product : products) {
            ThemedTextView row = new ThemedTextView(getContext());
            // Each row shows the name and the formatted price, separated by two spaces.
            row.setText(product.getName() + "  " + product.getCommerceValue().toFormattedString());
            rows.add(row);
            checked.add(true);
            addView(row);
        }
        totalView = new ThemedTextView(getContext());
        totalView.makeBold();
        addView(totalView);
        ThemedButton addButton = new ThemedButton(getContext());
        addButton.setText(R.string.add_to_cart);
        // The button leaves submission to the parent view.
        addButton.setOnClickListener(v -> parent.submitSelectedProducts());
        addView(addButton);
        updateTotal();
    }

    @Override
    public void onItemCheckedChanged(int position, boolean isChecked) {
        // A position outside the rows, such as one reported before bind, is ignored.
        if (position < 0 || position >= rows.size()) {
            return;
        }
        checked.set(position, isChecked);
        // An unchecked row is hidden rather than removed, so indexes stay aligned.
        rows.get(position).setVisibility(isChecked ? VISIBLE : GONE);
        updateTotal();
    }

    /**
     * Sums the checked amounts and formats them in the last checked product's currency: 10.00 and
     * 5.50 in USD give 15.50 in USD, while with none checked the currency stays null and the total
     * is blank.
     */
    private void updateTotal() {
        double total = 0;
        String currency = null;
        for (int i = 0; i < products.size(); i++) {
            if (checked.get(i)) {
                total += products.get(i).getCommerceValue().getAmount();
                currency = products.get(i).getCommerceValue().getCurrencyCode();
            }
        }
        totalView.setText(currency == null ? "" : com.dorrenia.wish.model.AuctionPrice.formatCurrency(total, currency));
    }
}
