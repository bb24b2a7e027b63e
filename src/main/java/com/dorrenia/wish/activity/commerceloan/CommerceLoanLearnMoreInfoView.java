/*
 * Displays one learn-more entry as a title above a description, inflated from its own item layout.
 * bindInfo fills both texts and sets the title's top margin from the entry's position in the list.
 */
package com.dorrenia.wish.activity.commerceloan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.model.LearnMoreData;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class CommerceLoanLearnMoreInfoView extends LinearLayout {
    private ThemedTextView titleView;
    private ThemedTextView descriptionView;

    public CommerceLoanLearnMoreInfoView(Context context) {
        this(context, null);
    }

    public CommerceLoanLearnMoreInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) WishApplication.getInstance().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot is true, so the item layout's views become children of this LinearLayout
        // and can be found from it.
        inflater.inflate(R.layout.commerce_loan_learn_more_info_item_view, this, true);
        titleView = findViewById(R.id.commerce_loan_learn_more_fragment_info_title);
        descriptionView = findViewById(R.id.commerce_loan_learn_more_fragment_info_description);
    }

    public void bindInfo(LearnMoreData.LearnMoreInfo learnMoreInfo, int index) {
        int topPadding = WishApplication.getInstance().getResources()
                .getDimensionPixelSize(R.dimen.commerce_loan_learn_more_title_padding);

        // Only the first entry, index 0, uses sixteen_padding; every later entry keeps the
        // learn-more title padding, which spaces it from the previous description.
        if (index == 0) {
            topPadding = WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.sixteen_padding);
        }

        // The cast is to LinearLayout.LayoutParams, which holds only when the title's parent in
        // the item layout is a LinearLayout. Only the top margin is set; the other three margins
        // are reset to 0.
        LayoutParams layoutParams = (LayoutParams) titleView.getLayoutParams();
        layoutParams.setMargins(0, topPadding, 0, 0);

        titleView.setLayoutParams(layoutParams);
        titleView.setText(learnMoreInfo.getTitle());
        descriptionView.setText(learnMoreInfo.getDescription());
    }
}
