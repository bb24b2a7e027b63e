package com.dorrenia.wish.activity.cart.oneclickbuy;

import com.dorrenia.wish.ui.recyclerview.adapter.RecyclerItemAdapter;

/**
 * Stateless singleton, so it is reached through INSTANCE only.
 */
public final class OneClickBuyStringConverter implements RecyclerItemAdapter.Converter {
    public static final OneClickBuyStringConverter INSTANCE = new OneClickBuyStringConverter();

    private OneClickBuyStringConverter() {
    }

    @Override
    public final String convert(Object o) {
        // The converted result is returned in place of the input string.
        return OneClickBuyDialogFragment.convertFromOptionValue((String) o);
    }
}
