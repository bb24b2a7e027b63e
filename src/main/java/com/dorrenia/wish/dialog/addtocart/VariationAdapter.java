/*
 * Feeds a RecyclerView with the fixed header views followed by the option strings of one variation
 * step. setCurrentStep maps a step index through the states list to SIZE, COLOR or QUANTITY and
 * loads that step's options, from the product or as 1 to 10 for quantity. shownState then decides
 * how rows bind as enabled. The select methods only store choices. isSelectable reads selectedSize
 * when checking colours, so the size choice must be stored before the colour step binds.
 */
package com.dorrenia.wish.dialog.addtocart;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.ui.recyclerview.SingleViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The option list of the add-to-cart steps (sizes, then colours, then quantities), under the
 * header views: a tap on an option hands it to the listener, which selects it and moves on.
 */
public class VariationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_OPTION = 0;
    private static final int TYPE_HEADER = 1;
    /**
     * The quantity step offers 1 through 10 inclusive.
     */
    private static final int MAX_QUANTITY = 10;

    public interface OptionListener {
        void onOptionSelected(String option);
    }

    private final Context context;
    private final Product product;
    private final List<SelectVariationView.VariationState> states;
    private final AddToCartSource source;
    private final OptionListener listener;
    private final Bundle extraData;
    /**
     * Headers always come first, so the option at adapter position p is options[p -
     * headers.size()].
     */
    private final List<View> headers = new ArrayList<>();
    /**
     * Never null, because show() replaces a null product list with an empty one.
     */
    private List<String> options = Collections.emptyList();
    private SelectVariationView.VariationState shownState;
    private String selectedSize;
    private String selectedColor;
    private String selectedQuantity;
    private int currentStep;

    public VariationAdapter(Context context, Product product, List<SelectVariationView.VariationState> states,
                            AddToCartSource source, OptionListener listener, Bundle extraData) {
        this.context = context;
        this.product = product;
        this.states = states;
        this.source = source;
        this.listener = listener;
        this.extraData = extraData;
    }

    public void addHeaderView(View header) {
        headers.add(header);
        // A full refresh, because adding a header moves every option row down one position.
        notifyDataSetChanged();
    }

    public void showSizes() {
        show(SelectVariationView.VariationState.SIZE, product.getSizes());
    }

    public void showColors() {
        show(SelectVariationView.VariationState.COLOR, product.getColors());
    }

    public void showQuantities() {
        List<String> quantities = new ArrayList<>();
        for (int quantity = 1; quantity <= MAX_QUANTITY; quantity++) {
            quantities.add(String.valueOf(quantity));
        }
        show(SelectVariationView.VariationState.QUANTITY, quantities);
    }

    private void show(SelectVariationView.VariationState state, List<String> stateOptions) {
        shownState = state;
        options = stateOptions != null ? stateOptions : Collections.emptyList();
        notifyDataSetChanged();
    }

    /**
     * Which of the steps (index into the screen's states) is showing; the adapter lists that
     * step's options.
     */
    public void setCurrentStep(int step) {
        currentStep = step;
        // An out-of-range index, or a state other than these three, records the step but leaves
        // the shown options unchanged.
        SelectVariationView.VariationState state = step >= 0 && step < states.size() ? states.get(step) : null;
        if (state == SelectVariationView.VariationState.SIZE) {
            showSizes();
        } else if (state == SelectVariationView.VariationState.COLOR) {
            showColors();
        } else if (state == SelectVariationView.VariationState.QUANTITY) {
            showQuantities();
        }
    }

    public int getCurrentStep() {
        return currentStep;
    }

    /**
     * A size or colour the product has no stock of cannot be chosen; a quantity always can.
     */
    public boolean isSelectable(String option) {
        if (shownState == SelectVariationView.VariationState.SIZE) {
            return product.isSizeAvailable(option);
        } else if (shownState == SelectVariationView.VariationState.COLOR) {
            // Colour availability depends on the stored size. With no size selected, null is
            // passed.
            return product.isColorAvailable(selectedSize, option);
        }
        return true;
    }

    public void selectSize(String size) {
        selectedSize = size;
    }

    public void selectColor(String color) {
        selectedColor = color;
    }

    public void selectQuantity(String quantity) {
        selectedQuantity = quantity;
    }

    public String getSelectedSize() {
        return selectedSize;
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    public String getSelectedQuantity() {
        return selectedQuantity;
    }

    /**
     * The flat-rate shipping line shown in the header banner.
     */
    public String getHeaderText() {
        return product.getFlatRateShipping();
    }

    @Override
    public int getItemCount() {
        // For example, 2 headers and 10 quantities give 12 rows.
        return headers.size() + options.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each header gets its own view type (1, 2, ...), so one header's holder is never reused
        // for another, while all option rows share type 0. For example, with 2 headers, position 1
        // is type 2 and position 5 is type 0.
        return position < headers.size() ? TYPE_HEADER + position : TYPE_OPTION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER) {
            View header = headers.get(viewType - TYPE_HEADER);
            // A view can have only one parent. A header requested again is first detached from
            // wherever it was attached.
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            return new SingleViewHolder<>(header);
        }
        View row = LayoutInflater.from(context).inflate(R.layout.add_to_cart_dialog_fragment_row, parent, false);
        return new AddToCartAdapter.OptionViewHolder(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders wrap their fixed view, so they have nothing to bind.
        if (!(holder instanceof AddToCartAdapter.OptionViewHolder)) {
            return;
        }
        final String option = options.get(position - headers.size());
        AddToCartAdapter.OptionViewHolder optionHolder = (AddToCartAdapter.OptionViewHolder) holder;
        optionHolder.getOption().setText(option);
        boolean selectable = isSelectable(option);
        optionHolder.itemView.setEnabled(selectable);
        // Unavailable sizes and colours stay in the list but are disabled and drawn at 40%
        // opacity.
        optionHolder.itemView.setAlpha(selectable ? 1f : 0.4f);
        // The click reports the captured option string rather than a position, so a later data
        // change cannot alter which option it names.
        optionHolder.itemView.setOnClickListener(v -> listener.onOptionSelected(option));
    }
}
