/*
 * Renders a product's sizing summary as labelled percentage bars with a summary line, and logs an
 * impression when told through ObservableScrollView.OnScrollListener that it scrolled into view.
 * setup hides the view for non-commerce products or an empty summary; otherwise it clears and
 * refills two side-by-side columns, labels in firstRow and progress bars in secondRow, one pair
 * per summary item, then sets the bottom text.
 */
package com.dorrenia.wish.activity.productdetails.featureviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.databinding.SizingOverviewBinding;
import com.dorrenia.wish.data.model.SizingSummaryItem;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.ui.scrollview.ObservableScrollView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.util2.DensityUtil;

public class SizingSummaryView extends LinearLayout implements ObservableScrollView.OnScrollListener {
    private SizingOverviewBinding binding;

    public SizingSummaryView(Context context) {
        this(context, null);
    }

    public SizingSummaryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SizingSummaryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        binding = SizingOverviewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public static View create(Context context, Product product) {
        SizingSummaryView view = new SizingSummaryView(context);
        view.initLayout();
        view.setup(product);

        return view;
    }

    private void initLayout() {
        androidx.appcompat.widget.LinearLayoutCompat.LayoutParams params = new androidx.appcompat.widget.LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(params);
    }

    /**
     * Adds one label to firstRow and one bar to secondRow; the columns line up only because each
     * label takes 25 dp height plus 5 dp margin and each bar 12 dp plus 18 dp, both 30 dp per row.
     */
    private void addSizingRow(SizingSummaryItem sizingRow) {

        ThemedTextView textView = new ThemedTextView(getContext());
        textView.setText(sizingRow.getLabel());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setTextColor(getResources().getColor(R.color.cool_gray1));

        int textViewSidePadding = (int) DensityUtil.dpToPx(15.0f);
        int textViewRowHeight = (int) DensityUtil.dpToPx(25.0f);
        int textViewTopMargin = (int) DensityUtil.dpToPx(5.0f);
        // Right padding of 15 dp keeps the label text clear of the bar column.
        textView.setPadding(0, 0, textViewSidePadding, 0);
        textView.setGravity(Gravity.TOP | Gravity.START);

        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, textViewRowHeight);
        textViewParams.bottomMargin = textViewTopMargin;

        textView.setLayoutParams(textViewParams);
        binding.firstRow.addView(textView);

        ProgressBar progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.product_details_sizing_progress_bar));

        int progressHeight = (int) DensityUtil.dpToPx(12.0f);
        int progressBottomMargin = (int) DensityUtil.dpToPx(18.0f);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, progressHeight);
        progressParams.bottomMargin = progressBottomMargin;

        progressBar.setLayoutParams(progressParams);
        progressBar.setMax(100);
        // The fraction is scaled to the 0 to 100 range and truncated, e.g. 0.456 gives 45.
        progressBar.setProgress((int) (sizingRow.getFraction() * 100));

        binding.secondRow.addView(progressBar);
    }

    @Override
    public void onScrolledIntoView() {
        // Invoked through ObservableScrollView.OnScrollListener; logs only the sizing summary
        // impression event.
        EventTracker.logEvent(EventTracker.EventName.IMPRESSION_PRODUCT_DETAILS_SCROLL_TO_SIZING_SUMMARY);
    }

    public void setup(Product product) {
        if (!product.isCommerceProduct()) {
            setVisibility(GONE);
            return;
        }

        //Item doesn't have any data to show
        if (product.getSizingSummary() == null
                || product.getSizingSummary().getCount() <= 0) {
            setVisibility(GONE);
            return;
        }

        // topText and thirdRow are made visible only once there is summary data to show.
        binding.topText.setVisibility(VISIBLE);
        binding.thirdRow.setVisibility(VISIBLE);

        // Both columns are cleared together before refilling so a repeated setup neither
        // duplicates rows nor misaligns labels and bars.
        binding.firstRow.removeAllViews();
        binding.secondRow.removeAllViews();
        for (SizingSummaryItem sizingRow : product.getSizingSummary().getItems()) {
            addSizingRow(sizingRow);
        }
        binding.bottomText.setText(product.getSizingSummary().getSummaryText());
    }
}
