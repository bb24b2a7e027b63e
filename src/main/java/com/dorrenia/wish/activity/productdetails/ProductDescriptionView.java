/*
 * Shows a product's description text clamped to eight lines, with a more/less toggle when it is
 * longer. setDescription fills the text. onExpanded, the container's expand callback, checks the
 * laid-out text and decides whether the toggle is needed. The expanded flag is shared between
 * onExpanded and the toggle's click listener.
 */
package com.dorrenia.wish.activity.productdetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.databinding.DescriptionModularSectionBinding;
import com.dorrenia.wish.data.model.Product;

public class ProductDescriptionView extends RelativeLayout implements CollapsableContainer.ExpandListener {

    private DescriptionModularSectionBinding binding;

    private boolean expanded;

    public ProductDescriptionView(Context context) {
        this(context, null);
    }

    public ProductDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        binding = DescriptionModularSectionBinding.inflate(
                LayoutInflater.from(getContext()), this, true);
    }

    @Override
    public void onExpanded() {
        // getLineCount reads the current text layout, so this check is only meaningful once the
        // text has been laid out. Eight lines or fewer means no toggle, and INVISIBLE keeps the
        // toggle's space in the layout.
        if (binding.titleText.getLineCount() <= 8) {
            binding.titleText.setMaxLines(8);
            binding.descriptionText.setVisibility(View.INVISIBLE);
            return;
        }

        binding.titleText.setMaxLines(8);
        binding.descriptionText.setText(WishApplication.getInstance().getString(R.string.more));
        // Each expansion restarts in the collapsed state, matching the eight-line limit and the
        // "more" label set just above.
        expanded = false;
        binding.descriptionText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expanded) {
                    binding.titleText.setMaxLines(8);
                    binding.descriptionText.setText(WishApplication.getInstance().getString(R.string.more));
                    EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_PRODUCT_DETAILS_ITEM_DESCRIPTION_LESS);
                } else {
                    binding.titleText.setMaxLines(Integer.MAX_VALUE);
                    binding.descriptionText.setText(WishApplication.getInstance().getString(R.string.less));
                    EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_PRODUCT_DETAILS_ITEM_DESCRIPTION_MORE);
                }
                expanded = !expanded;
            }
        });
    }

    public void setDescription(Product product) {
        binding.titleText.setText(product.getDescription());
    }
}
