/*
 * A horizontal line with the product count in bold and a "select" link that calls the parent's
 * refresh. bind clears the old views, so it can run again.
 */
package com.dorrenia.wish.activity.productdetails.frequentlybought;

import android.content.Context;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.ui.text.ThemedTextView;

import java.util.ArrayList;

/**
 * The bundle's summary under its image row: how many products it holds and a link that opens
 * the selection (the card's refresh).
 */
public class ProductBadgesView extends LinearLayout {

    public ProductBadgesView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void bind(ArrayList<Product> products, final FrequentlyBoughtTogetherView parent) {
        removeAllViews();
        ThemedTextView count = new ThemedTextView(getContext());
        count.setText(String.valueOf(products.size()));
        count.makeBold();
        // Zero width with weight 1 makes the count take all the spare space, which pushes the link
        // to the end.
        addView(count, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        ThemedTextView select = new ThemedTextView(getContext());
        select.setText(R.string.select);
        select.setTextColor(getResources().getColor(R.color.main_primary));
        // The link only calls refresh on the parent passed to bind.
        select.setOnClickListener(v -> parent.refresh());
        addView(select);
    }
}
