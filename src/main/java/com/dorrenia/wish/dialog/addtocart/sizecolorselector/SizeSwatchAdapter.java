/*
 * Adapter for the size swatches. After a successful base selection, it logs a size-chosen event
 * and has the selector refresh the colors for the new size. setSelectedPosition lets bind record
 * an initial index without either of those effects.
 */
package com.dorrenia.wish.dialog.addtocart.sizecolorselector;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.analytics.EventTracker.EventName;
import com.dorrenia.wish.model.AuctionPrice;
import com.dorrenia.wish.ui.text.ThemedTextView;

import java.util.ArrayList;
import java.util.HashMap;

public class SizeSwatchAdapter extends SwatchAdapter {

    public SizeSwatchAdapter(Context context, ArrayList<SwatchState> items, RecyclerView recyclerView, ThemedTextView selectedLabel, SizeColorSelectorView selector, boolean showPrices) {
        super(context, items, recyclerView, selectedLabel, selector, showPrices);
    }

    @Override
    protected AuctionPrice findVariant(SwatchState state) {
        // getVariant takes the color name first, so this passes a null color name and the swatch
        // value as the size name.
        return selector.getVariant(null, state.getValue());
    }

    @Override
    public boolean selectPosition(int position) {
        // Tapping the size that is already selected still passes this check, because the base
        // method clears the old flag first. The colors are then refreshed again.
        if (!super.selectPosition(position)) {
            return false;
        }
        HashMap<String, String> extraInfo = new HashMap<>();
        extraInfo.put("OneClickBuyChosenSize", getSelectedValue());
        EventTracker.logEventWithInfoAndExtras(EventName.CLICK_ONE_CLICK_BUY_SIZE_CHOSEN, selector.getProduct().getProductId(), extraInfo);
        selector.refreshColors();
        return true;
    }

    public void setSelectedPosition(int position) {
        // Only the index changes here. The item's selected flag, its view, the label and
        // pendingPosition are all left as they were.
        selectedPosition = position;
    }
}
