/*
 * Lists a product's shipping options, for one chosen product option, as ShippingOptionView rows in
 * a RecyclerView with a single highlighted choice. The first option is preselected on construction
 * without telling the listener. A tap goes through selectOption, which stores the choice, rebinds
 * every row and then reports it. reloadOptions swaps in the options of another product option but
 * leaves the stored selection untouched.
 */
package com.dorrenia.wish.activity.cart.oneclickbuy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.items.ShippingOptionView;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.model.ShippingOption;
import com.dorrenia.wish.ui.recyclerview.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShippingOptionAdapter extends BaseRecyclerAdapter<ShippingOptionAdapter.ShippingOptionViewHolder> {
    private Context context;
    private Product item;
    /**
     * Compared by reference in onBindViewHolder, so a row is highlighted only when it holds this
     * exact object.
     */
    private ShippingOption selectedOption;
    private List<ShippingOption> shippingOptions;
    private OptionSelectListener listener;

    static class ShippingOptionViewHolder extends RecyclerView.ViewHolder {
        ShippingOptionView view;

        ShippingOptionViewHolder(View itemView) {
            super(itemView);
            view = (ShippingOptionView) itemView;
        }
    }

    public ShippingOptionAdapter(Context context, Product product, String selectedProductOptionId, OptionSelectListener listener) {
        this.context = context;
        this.item = product;
        this.listener = listener;

        // Holds a copy of the returned list. With no options, nothing is selected and getItemCount
        // returns 0.
        this.shippingOptions = new ArrayList<>(product.getShippingOptions(selectedProductOptionId));
        if (!this.shippingOptions.isEmpty()) {
            selectedOption = this.shippingOptions.get(0);
        }
    }

    /**
     * Returns null for a null list or an index outside 0..size-1; for example, pos 3 in a
     * three-item list gives null.
     */
    private ShippingOption getOptionAt(int pos) {
        if (shippingOptions == null || pos < 0 || pos >= shippingOptions.size()) {
            return null;
        }
        return shippingOptions.get(pos);
    }

    @Override
    public int getItemCount() {
        return shippingOptions.size();
    }

    @Override
    public void onBindViewHolder(ShippingOptionViewHolder viewHolder, int index) {
        final ShippingOption option = getOptionAt(index);
        // A missing option leaves the recycled view as it was.
        if (option == null) {
            return;
        }

        ShippingOptionView optionView = viewHolder.view;
        optionView.setShippingOption(option);
        
        optionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectOption(option);
            }
        });

        // The selected row gets a checked radio and a solid light-gray background. Other rows get
        // the row selector drawable back, because a recycled view may still carry the highlight.
        if (selectedOption == option) {
            optionView.setRadioSelected(true);
            optionView.setBackgroundColor(context.getResources().getColor(R.color.light_gray_3));
        } else {
            optionView.setRadioSelected(false);
            optionView.setBackgroundResource(R.drawable.dialog_fragment_row_selector);
        }
    }

    @Override
    public ShippingOptionViewHolder createViewHolder(ViewGroup parent) {
        ShippingOptionView optionView = new ShippingOptionView(context);

        // Padding is twenty on the left and right, zero on top and twenty-four below, read from
        // dimension resources and truncated to int.
        int twentyPadding = (int) context.getResources().getDimension(R.dimen.twenty_padding);
        int zeroPadding = (int) context.getResources().getDimension(R.dimen.zero_padding);
        int twentyFourPadding = (int) context.getResources().getDimension(R.dimen.twenty_four_padding);

        optionView.setPadding(twentyPadding, zeroPadding, twentyPadding, twentyFourPadding);

        return new ShippingOptionViewHolder(optionView);
    }

    /**
     * Passing null clears the highlight without calling the listener.
     */
    public void selectOption(ShippingOption option) {
        selectedOption = option;
        notifyDataSetChanged();

        if (option != null) {
            listener.onOptionSelected(option);
        }
    }

    public void reloadOptions(String selectedProductOptionId) {
        // selectedOption is kept as it is. If the new list holds different objects, no row is
        // highlighted until the next tap.
        shippingOptions = new ArrayList<>(item.getShippingOptions(selectedProductOptionId));
        notifyDataSetChanged();
    }

    public interface OptionSelectListener {
        void onOptionSelected(ShippingOption option);
    }
}
