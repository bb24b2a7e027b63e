/*
 * Shows a product's sizes and colors in a small specification table. Nothing is inflated until
 * bind runs. bind stores the product, inflates the layout into this view, looks up the row views
 * and wires the size-chart link. For sizes and for colors it then either hides the row or fills a
 * plural header and a joined list, using the primary list when it has entries and the fallback
 * list otherwise. The has* helpers read the stored product, so they need an earlier bind with a
 * non-null product.
 */
package com.dorrenia.wish.activity.productdetails;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.webview.WebViewActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.util2.SpanUtils;

import java.util.ArrayList;

public class ProductSpecsView extends LinearLayout {
    private TextView sizeHeaderText;
    private TextView sizeText;
    private TextView sizeChartLink;
    private View colorHeaderView;
    private TextView colorHeaderText;
    private TextView colorText;
    /**
     * Set only by bind; every has* helper and the bind* methods dereference it.
     */
    private Product product;
    /**
     * Inflating with this view as root returns the root, so this holds this view itself, and
     * lookups search the inflated children.
     */
    private View rootView;

    public ProductSpecsView(Context context) {
        this(context, null);
    }

    public ProductSpecsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The click is logged before WebViewActivity starts with the sizing-chart URL in the
     * "ExtraUrl" extra.
     */
    private void openSizingChart() {
        if (product != null && getContext() != null) {
            EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_NATIVE_SIZING_CHART);
            String sizingChartUrl = product.getSizingChartUrl();
            Intent intent = new Intent();
            intent.setClass(getContext(), WebViewActivity.class);
            intent.putExtra("ExtraUrl", sizingChartUrl);
            getContext().startActivity(intent);
        }
    }

    /**
     * True only for a non-null list with at least one entry; the other has* helpers follow the
     * same rule.
     */
    private boolean hasPrimaryColors() {
        return product.getPrimaryColors() != null && product.getPrimaryColors().size() > 0;
    }

    private boolean hasAnyColors() {
        return hasPrimaryColors() || hasFallbackColors();
    }

    private boolean hasFallbackColors() {
        return product.getFallbackColors() != null && product.getFallbackColors().size() > 0;
    }

    private boolean hasFallbackSizes() {
        return product.getFallbackSizes() != null && product.getFallbackSizes().size() > 0;
    }

    private boolean hasAnySizes() {
        return hasPrimarySizes() || hasFallbackSizes();
    }

    private boolean hasPrimarySizes() {
        return product.getPrimarySizes() != null && product.getPrimarySizes().size() > 0;
    }

    private void hideColorRow() {
        colorHeaderView.setVisibility(GONE);
        colorText.setVisibility(GONE);
    }

    /**
     * Hides the size header text, values and chart link, plus the header container found by id.
     */
    private void hideSizeRow() {
        sizeHeaderText.setVisibility(GONE);
        sizeText.setVisibility(GONE);
        sizeChartLink.setVisibility(GONE);
        rootView.findViewById(R.id.product_details_fragment_overview_size_header).setVisibility(GONE);

        // There is no size text or size chart link visible.
        // Remove the top margin from the color header view.
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) colorHeaderView.getLayoutParams();
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, 0,
                marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
    }

    /**
     * Called only when hasAnyColors is true, so with no primary colors the fallback list is
     * non-empty; primary [] and fallback [Red, Blue] gives numColors 2.
     */
    private void bindColors() {
        ArrayList<String> colors;
        int numColors;
        if (hasPrimaryColors()) {
            colors = product.getPrimaryColors();
            numColors = product.getPrimaryColors().size();
        } else {
            colors = product.getFallbackColors();
            numColors = product.getFallbackColors().size();
        }
        String colorsText = SpanUtils.joinWithConjunction(colors, ", ", false, true);

        // The count picks the singular or plural form of the color header.
        String colorHeader = getResources().getQuantityString(R.plurals.detail_table_color, numColors);
        colorHeaderText.setText(colorHeader);
        colorText.setText(colorsText);
    }

    /**
     * Mirrors bindColors for sizes, but hands its text to bindSizeText so the chart link can be
     * handled as well.
     */
    private void bindSizes() {
        ArrayList<String> sizes;
        int numSizes;
        if (hasPrimarySizes()) {
            sizes = product.getPrimarySizes();
            numSizes = product.getPrimarySizes().size();
        } else {
            sizes = product.getFallbackSizes();
            numSizes = product.getFallbackSizes().size();
        }
        String sizesText = SpanUtils.joinWithConjunction(sizes, ", ", false, true);

        String sizeHeader = getResources().getQuantityString(R.plurals.detail_table_size, numSizes);

        bindSizeText(sizeHeader, sizesText);
    }

    /**
     * The link text comes from the sizing_chart string via the application instance, and the link
     * is hidden when the product has no chart URL.
     */
    private void bindSizeText(String sizeHeader, String sizeBody) {
        sizeHeaderText.setText(sizeHeader);
        sizeText.setText(sizeBody);

        if (product.getSizingChartUrl() != null) {
            sizeChartLink.setText(WishApplication.getInstance().getString(R.string.sizing_chart));
        } else {
            sizeChartLink.setVisibility(GONE);
        }
    }

    /**
     * A null product hides the whole view before anything is inflated, which leaves every view
     * field null.
     */
    public void bind(Product product) {
        if (product == null) {
            setVisibility(GONE);
            return;
        }
        this.product = product;

        // Inflate
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Each call inflates the layout into this view again.
        rootView = inflater.inflate(R.layout.product_details_item_specification, this);
        sizeHeaderText = rootView.findViewById(R.id.product_details_fragment_overview_size_header_text);
        sizeText = rootView.findViewById(R.id.product_details_fragment_overview_size_text);
        sizeChartLink = rootView.findViewById(R.id.product_details_fragment_overview_size_chart_view);
        colorHeaderView = rootView.findViewById(R.id.product_details_fragment_overview_color_header);
        colorHeaderText = rootView.findViewById(R.id.product_details_fragment_overview_color_header_text);
        colorText = rootView.findViewById(R.id.product_details_fragment_overview_color_text);

        // The listener calls openSizingChart, which reads the stored product when tapped.
        sizeChartLink.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                openSizingChart();
            }
        });

        // Bind the sizes
        if (!hasAnySizes()) {
            hideSizeRow();
        } else {
            bindSizes();
        }

        // Bind the colors
        if (!hasAnyColors()) {
            hideColorRow();
        } else {
            bindColors();
        }
    }

    /**
     * True only when neither the size lists nor the color lists have entries; it needs a product
     * already stored by bind.
     */
    public boolean isSpecEmpty() {
        return !hasAnyColors() && !hasAnySizes();
    }
}
