/*
 * Shows the product's description on the product details screen either as a banner that opens a
 * bottom sheet or as a collapsible inline section, and hides both when the description is empty.
 * bind stores the fragment and product through ProductDetailsFeatureBase and keeps the scroll
 * view, then showDescription chooses the form: hasDetailBanner selects the banner, otherwise a
 * ProductDescriptionView goes into the collapsible container with open and close tracking events.
 * The bottom sheet's add-to-cart action and height cap come from the base class, so bindProduct
 * must have run before any banner tap.
 */
package com.dorrenia.wish.activity.productdetails.featureviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.productdetails.ProductDescriptionView;
import com.dorrenia.wish.activity.productdetails.ProductDetailsFragment;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.databinding.DescriptionDetailViewBinding;
import com.dorrenia.wish.dialog.bottomsheet.TextSheetContent;
import com.dorrenia.wish.dialog.bottomsheet.WishBottomSheet;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.ui.scrollview.ObservableScrollView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class DescriptionView extends ProductDetailsFeatureBase {
    private DescriptionDetailViewBinding binding;
    /**
     * Set in bind and read only by the collapsible branch of showDescription; null until bind
     * runs.
     */
    private ObservableScrollView scrollView;

    public DescriptionView(Context context) {
        this(context, null);
    }

    public DescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static View create(Context context, ProductDetailsFragment fragment, Product product, ObservableScrollView scrollView) {
        DescriptionView view = new DescriptionView(context);
        view.setDefaults();
        view.bind(fragment, product, scrollView);

        return view;
    }

    private void setDefaults() {
        androidx.appcompat.widget.LinearLayoutCompat.LayoutParams params = new androidx.appcompat.widget.LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(params);
    }

    @Override
    protected void inflateBinding() {
        binding = DescriptionDetailViewBinding.inflate(
                LayoutInflater.from(getContext()),
                this, true);
    }

    private void showDescription() {
        // TextUtils.isEmpty treats both null and an empty string as empty, so either one hides the
        // container, the banner and the banner divider.
        if (TextUtils.isEmpty(getProduct().getDescription())) {
            binding.collapsableContainer.setVisibility(GONE);
            hideTopDividerAndView(binding.sectionBanner, R.id.description_banner_top_divider);
            return;
        }

        if (hasDetailBanner()) {
            binding.collapsableContainer.setVisibility(GONE);
            binding.sectionBanner.setTitle(getResources().getString(R.string.product_details_main_tab_description));
            // The description is read from getProduct() when the banner is tapped, not when the
            // listener is attached.
            binding.sectionBanner.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView textView = new ThemedTextView(getContext());
                    textView.setText(getProduct().getDescription());

                    WishBottomSheet bottomSheet = WishBottomSheet.create(getContext());
                    bottomSheet.setTitleText(getResources().getString(R.string.product_details_main_tab_description));
                    bottomSheet.setBodyView(textView);
                    bottomSheet.setExpanded(true);
                    // Same 80% screen-height cap and add-to-cart action as the other feature
                    // sections, supplied by ProductDetailsFeatureBase.
                    bottomSheet.setMaxHeight(getMaxBottomSheetHeight());

                    TextSheetContent sheetContent = TextSheetContent.create(getContext());
                    sheetContent.setText(getResources().getString(R.string.add_to_cart));
                    sheetContent.setListener(getBottomSheetListener());
                    bottomSheet.addContent(sheetContent);
                    bottomSheet.show();
                }
            });
        } else {
            hideTopDividerAndView(binding.sectionBanner, R.id.description_banner_top_divider);

            ProductDescriptionView descriptionView = new ProductDescriptionView(getContext());
            descriptionView.setDescription(getProduct());
            // The ProductDescriptionView is passed both as the content view and as the last
            // argument, while the null second argument and the scroll view go to the container as
            // they stand.
            binding.collapsableContainer.setContentWithListener(
                    getContext().getString(R.string.product_details_main_tab_description),
                    null,
                    descriptionView,
                    EventTracker.EventName.CLICK_MOBILE_PRODUCT_DETAILS_ITEM_DESCRIPTION_OPEN,
                    EventTracker.EventName.CLICK_MOBILE_PRODUCT_DETAILS_ITEM_DESCRIPTION_CLOSE,
                    scrollView,
                    descriptionView);
        }

    }


    public void bind(ProductDetailsFragment fragment, Product product, ObservableScrollView scrollView) {
        super.bindProduct(fragment, product);
        // Assigned before showDescription because the collapsible branch reads this field.
        this.scrollView = scrollView;
        showDescription();
    }
}
