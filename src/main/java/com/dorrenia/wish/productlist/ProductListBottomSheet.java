/*
 * Creates a bottom-sheet dialog whose content is a list of badge descriptions. The static show
 * method builds the dialog, stores the list, then fills a ListView with an adapter over that list
 * and returns the dialog to the caller.
 */
package com.dorrenia.wish.productlist;

import android.content.Context;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.productdetails.expressshipping.BadgeDescriptionAdapter;
import com.dorrenia.wish.model.BadgeSpec;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class ProductListBottomSheet extends BottomSheetDialog {

    List<BadgeSpec> products;

    public ProductListBottomSheet(@NonNull Context context) {
        super(context);
    }

    public static ProductListBottomSheet show(Context context, List<BadgeSpec> products) {
        ProductListBottomSheet dialog = new ProductListBottomSheet(context);
        // products must be assigned before populate, because the adapter receives the list at that
        // point.
        dialog.products = products;
        dialog.populate();
        return dialog;
    }

    private void populate() {
        ListView listView = new ListView(getContext());
        listView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        // A transparent selector hides the press highlight on rows.
        listView.setSelector(R.color.transparent);
        listView.setAdapter(new BadgeDescriptionAdapter(getContext(), products));
        setContentView(listView);
    }
}
