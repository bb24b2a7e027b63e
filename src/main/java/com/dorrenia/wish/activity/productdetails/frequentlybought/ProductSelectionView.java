/*
 * Builds one check box per product of the bundle, all checked at first. Each box tells every
 * ItemCheckListener its own fixed index. getSelectedProducts reads the boxes' current state in
 * product order.
 */
package com.dorrenia.wish.activity.productdetails.frequentlybought;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.dorrenia.wish.data.model.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * One check box per product of the bundle, all checked at first; each change is told to the
 * listeners (the image row and the item list).
 */
public class ProductSelectionView extends LinearLayout {
    private final ArrayList<CheckBox> checkBoxes = new ArrayList<>();
    private ArrayList<Product> products = new ArrayList<>();

    public ProductSelectionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void bind(ArrayList<Product> products, Context context, final List<ItemCheckListener> listeners) {
        this.products = products;
        removeAllViews();
        checkBoxes.clear();
        for (int i = 0; i < products.size(); i++) {
            // The index is captured per box, so each listener reports its own position.
            final int position = i;
            CheckBox checkBox = new CheckBox(context);
            checkBox.setText(products.get(i).getName());
            // Checking before the listener is set tells no one; listeners start from the
            // all-checked state on their own.
            checkBox.setChecked(true);
            checkBox.setOnCheckedChangeListener((button, isChecked) -> {
                for (ItemCheckListener listener : listeners) {
                    listener.onItemCheckedChanged(position, isChecked);
                }
            });
            checkBoxes.add(checkBox);
            addView(checkBox);
        }
    }

    /**
     * Products stay in their bound order, and with none checked the list is empty.
     */
    public ArrayList<Product> getSelectedProducts() {
        ArrayList<Product> selected = new ArrayList<>();
        for (int i = 0; i < checkBoxes.size(); i++) {
            if (checkBoxes.get(i).isChecked()) {
                selected.add(products.get(i));
            }
        }
        return selected;
    }
}
