/*
 * Base RecyclerView adapter for a row of text swatches. It tracks one selected index over a list
 * kept with enabled swatches first. items is always a sorted copy of originalItems, so sortItems
 * can run again after the enabled flags change, and selectedPosition indexes the sorted list.
 * selectPosition moves the selected flag, updates the label and tells the selector. Subclasses
 * override selectPosition to log and pass the change on, and supply findVariant for prices.
 */
package com.dorrenia.wish.dialog.addtocart.sizecolorselector;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.wish.model.AuctionPrice;
import com.dorrenia.wish.ui.text.ThemedTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public abstract class SwatchAdapter extends RecyclerView.Adapter<SwatchAdapter.SwatchViewHolder> {
    private ArrayList<SwatchState> items;
    /**
     * Never reordered; each sort starts again from this copy in creation order.
     */
    private ArrayList<SwatchState> originalItems;
    private Context context;
    protected TextView selectedLabel;
    protected SizeColorSelectorView selector;
    protected RecyclerView recyclerView;
    /**
     * Index the selection is headed for, or -1; a successful selectPosition resets it to -1.
     */
    protected int pendingPosition;
    /**
     * Index into the sorted items, or -1 when nothing is selected.
     */
    protected int selectedPosition;
    protected boolean showPrices;

    public static class SwatchViewHolder extends RecyclerView.ViewHolder {
        BaseSwatchView view;

        public SwatchViewHolder(BaseSwatchView view) {
            super(view);
            this.view = view;
        }
    }

    abstract protected AuctionPrice findVariant(SwatchState state);

    public SwatchAdapter(Context context, ArrayList<SwatchState> items, RecyclerView recyclerView,
                         ThemedTextView selectedLabel,
                         SizeColorSelectorView selector, boolean showPrices) {
        this.context = context;
        this.items = items;
        originalItems = new ArrayList<SwatchState>(items);
        this.selectedLabel = selectedLabel;
        this.selector = selector;
        this.recyclerView = recyclerView;
        this.showPrices = showPrices;
        this.pendingPosition = -1;
        this.selectedPosition = -1;
        // This first sort uses the enabled flags each SwatchState set in its constructor.
        sortItems();
    }

    public void selectFirstEnabled() {
        int firstEnabled = findFirstEnabled();
        // When no swatch is enabled, nothing is selected and pendingPosition is left unchanged.
        if (firstEnabled != -1) {
            pendingPosition = firstEnabled;
            selectPosition(firstEnabled);
        }
    }

    public int findFirstEnabled() {
        for (int i = 0; i < getItemCount(); i++) {
            SwatchState item = getItem(i);
            if (item.isEnabled()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public SwatchState getItem(int position) {
        // Out-of-range positions, including -1, return null; selectPosition relies on this when
        // nothing was selected yet.
        if (position >= getItemCount() || position < 0) {
            return null;
        }

        SwatchState item = items.get(position);

        // When prices are shown, each read refreshes the item's price from findVariant; a null
        // variant keeps the old price.
        if (showPrices) {
            AuctionPrice variant = findVariant(item);
            if (variant != null) {
                item.setPrice(variant.getFormattedAmount());
            }
        }
        return item;
    }

    public String getSelectedValue() {
        if (hasSelection()) {
            // Reads items directly, so it skips the price refresh that getItem does.
            return items.get(selectedPosition).getValue();
        }
        return null;
    }

    public boolean hasSelection() {
        return selectedPosition != -1;
    }

    @Override
    public void onBindViewHolder(SwatchAdapter.SwatchViewHolder viewHolder, int position) {
        SwatchState item = getItem(position);

        BaseSwatchView view = viewHolder.view;

        // Enabled is set before selected because TextSwatchView.setSelected ignores any call on a
        // disabled view.
        view.setEnabled(item.isEnabled());
        view.setSelected(item.isSelected());
        ((TextSwatchView) view).setText(item.getValue());
        view.setWishExpress(item.isWishExpress());
        // Linking the view lets SwatchState.setSelected restyle it right away, without a rebind.
        item.setView(view);
        // The position is captured when the row is bound, and the click listener selects that
        // index.
        final int adapterPosition = viewHolder.getAdapterPosition();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPosition(adapterPosition);
            }
        });
        if (showPrices) {
            view.setPriceText(item.getPrice());
        }
    }

    @Override
    public SwatchAdapter.SwatchViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row is a TextSwatchView, which the cast in onBindViewHolder relies on. The
        // view-type argument is not used.
        TextSwatchView view = new TextSwatchView(context);
        return new SwatchViewHolder(view);
    }

    public boolean selectPosition(int position) {
        // The current item is deselected before the target is checked. Tapping the selected swatch
        // again therefore counts as a change and returns true, while an out-of-range position only
        // deselects the old item and returns false.
        SwatchState oldItem = getItem(selectedPosition);
        if (oldItem != null) {
            oldItem.setSelected(false);
        }

        boolean didChange = false;
        SwatchState newItem = getItem(position);
        if (newItem != null) {
            if (newItem.isSelected()) {
                didChange = false;
            } else {
                didChange = true;
                newItem.setSelected(true);
                selectedLabel.setText(newItem.getValue());
                selectedPosition = position;
                pendingPosition = -1;
                // Called after selectedPosition is updated, so the selector reads the new value.
                selector.refreshVariation();
            }
        }
        return didChange;
    }

    // Enabled swatches come first; the sort is stable otherwise.
    public void sortItems() {
        // Each sort starts from originalItems, so the result does not depend on earlier sorts. For
        // example, a swatch that becomes enabled goes back to its creation-order place among the
        // enabled ones.
        items = new ArrayList<SwatchState>(originalItems);
        Collections.sort(items, new Comparator<SwatchState>() {
            @Override
            public int compare(SwatchState lhs, SwatchState rhs) {
                if (lhs.isEnabled() && !rhs.isEnabled()) {
                    return -1;
                } else if (!lhs.isEnabled() && rhs.isEnabled()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });

        // selectedPosition is not remapped here, so it must already be -1 or be reset by the
        // caller, as restoreSelection does.
        notifyDataSetChanged();
    }
}
