/*
 * Adapter for the color swatches. On top of the base selection, it logs a color-chosen event and
 * stores the current variation id on the product. Each time a size is picked, the selector calls
 * restoreSelection. That call recomputes each color's enabled and wish-express flags for the size,
 * re-sorts the list, and then selects a color on a posted runnable.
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

public class ColorSwatchAdapter extends SwatchAdapter {

    public ColorSwatchAdapter(Context context, ArrayList<SwatchState> items, RecyclerView recyclerView, ThemedTextView selectedLabel, SizeColorSelectorView selector, boolean showPrices) {
        super(context, items, recyclerView, selectedLabel, selector, showPrices);
    }

    @Override
    protected AuctionPrice findVariant(SwatchState state) {
        // Passes the swatch's value and the size name stored on the state on to the selector's
        // getVariant.
        return selector.getVariant(state.getValue(), state.getColorName());
    }

    @Override
    public boolean selectPosition(int position) {
        // super returns false when the position is out of range or the target is already flagged
        // selected. Nothing is logged or stored in that case.
        boolean res = super.selectPosition(position);
        if (!res) {
            return false;
        }
        HashMap<String, String> extraInfo = new HashMap<>();
        extraInfo.put("OneClickBuyChosenColor", getSelectedValue());
        EventTracker.logEventWithInfoAndExtras(EventName.CLICK_ONE_CLICK_BUY_COLOR_CHOSEN, selector.getProduct().getProductId(), extraInfo);
        // Reads the variation id for the size and color selected now and stores it on the product.
        selector.getProduct().setSelectedVariation(selector.getCurrentVariation());
        return true;
    }

    void restoreSelection(String sizeName) {
        // The old value is captured first because selectedPosition is reset next and sortItems
        // then reorders items, so the old index could point at a different color.
        String selectedValue = hasSelection() ? getItem(selectedPosition).getValue() : null;
        selectedPosition = -1;
        for (int i = 0; i < getItemCount(); i++) {
            SwatchState item = getItem(i);
            if (selector.isColorEnabled(item.getValue())) {
                item.setEnabled(true);
                if (selector.hasColorWishExpress(item.getValue())) {

                    item.setWishExpress(true);
                } else {
                    item.setWishExpress(false);
                }
            } else {
                item.setEnabled(false);
                item.setWishExpress(false);
            }
            // Every flag is cleared so the later selectPosition call sees its target as unselected
            // and treats the selection as a change.
            item.setSelected(false);
            item.setColorName(sizeName);
        }
        // selectedPosition is -1 at this point, so getCurrentVariation is computed with a null
        // color.
        selector.getProduct().setSelectedVariation(selector.getCurrentVariation());
        // Re-sorting after the flags change moves newly enabled colors to the front before
        // positions are searched.
        sortItems();

        // Prefer the previously selected color, else the first enabled one.
        for (int i = 0; i < getItemCount(); i++) {
            SwatchState item = getItem(i);
            if (item != null && item.isEnabled()) {
                // While pendingPosition is still -1, the first enabled item is kept as the
                // fallback, and a later match on the old value overrides it. Example: index 0 is
                // enabled and the old color is now at index 2, so pendingPosition goes from 0 to
                // 2.
                if (pendingPosition == -1) {
                    pendingPosition = i;
                }
                if (item.getValue().equals(selectedValue)) {
                    pendingPosition = i;
                    break;
                }
            }
        }

        if (pendingPosition != -1) {
            // The selection runs on a later main-thread message, after this call returns. Setting
            // the adapter again then rebinds every row, so the views pick up the new flags.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    selectPosition(pendingPosition);
                    recyclerView.setAdapter(ColorSwatchAdapter.this);
                }
            });
        }
    }
}
