/*
 * Builds a vertical stack of buyer-guarantee rows, one per PageItemHolder, with each row created
 * and filled by BuyerGuaranteeRowView. setItems appends the rows in list order and asks
 * applyItemSpacing for a bottom margin on every row but the last, so the gap appears only between
 * rows.
 */
package com.dorrenia.wish.activity.productdetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.buyerguarantee.BuyerGuaranteeRowView;
import com.dorrenia.wish.model.PageItemHolder;

import java.util.List;

public class BuyerGuaranteeListView extends LinearLayout {
    public BuyerGuaranteeListView(Context context) {
        this(context, null);
    }

    public BuyerGuaranteeListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initLayout();
    }

    private void initLayout() {
        setOrientation(LinearLayout.VERTICAL);
        // The list fills its parent's width and is as tall as its rows.
        setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void applyItemSpacing(BuyerGuaranteeRowView rowView) {
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The twenty_four_padding dimension is converted to whole pixels and used as the gap below
        // the row.
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.twenty_four_padding);
        rowView.setLayoutParams(layoutParams);
    }

    public void setItems(List<PageItemHolder> pageItemHolders) {
        // A null list adds nothing and leaves any existing children in place.
        if (pageItemHolders == null) {
            return;
        }

        // Rows are appended after any children already present; nothing is removed first.
        for (int pos = 0; pos < pageItemHolders.size(); pos++) {
            PageItemHolder pageItemHolder = pageItemHolders.get(pos);
            BuyerGuaranteeRowView buyerGuaranteeRowView = new BuyerGuaranteeRowView(getContext());
            buyerGuaranteeRowView.setup(pageItemHolder);

            // Don't add a margin to the last item in the list.
            if (pos < pageItemHolders.size() - 1) {
                // With three items, positions 0 and 1 get the margin and position 2 keeps the
                // default params that addView supplies.
                applyItemSpacing(buyerGuaranteeRowView);
            }

            addView(buyerGuaranteeRowView);
        }
    }
}
