/*
 * Shows the product's buyer guarantee section on the product details screen in one of two forms,
 * or hides it entirely. bind first registers the fragment and product with
 * ProductDetailsFeatureBase, which also prepares the add-to-cart bottom sheet listener and height
 * cap. When the product carries a detail banner spec, a tappable banner opens a bottom sheet with
 * the guarantee page items; otherwise the banner and its divider are hidden and a
 * BuyerGuaranteeView is placed inside a collapsible container that logs open and close events. A
 * product without guarantee info hides banner, divider and container.
 */
package com.dorrenia.wish.activity.productdetails.featureviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.buyerguarantee.BuyerGuaranteeHeaderView;
import com.dorrenia.wish.activity.productdetails.BuyerGuaranteeListView;
import com.dorrenia.wish.activity.productdetails.BuyerGuaranteeView;
import com.dorrenia.wish.activity.productdetails.ProductDetailsFragment;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.databinding.BuyerGuaranteeDetailBinding;
import com.dorrenia.wish.dialog.bottomsheet.TextSheetContent;
import com.dorrenia.wish.dialog.bottomsheet.WishBottomSheet;
import com.dorrenia.wish.model.BuyerGuaranteeInfo;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.ui.scrollview.ObservableScrollView;

public class BuyerGuaranteeView2 extends ProductDetailsFeatureBase {
    /**
     * Assigned by inflateBinding, which the base constructor calls before this class's constructor
     * body runs; the field has no initializer, so that assignment is not overwritten afterwards.
     */
    private BuyerGuaranteeDetailBinding binding;

    public BuyerGuaranteeView2(Context context) {
        this(context, null);
    }

    public BuyerGuaranteeView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * setDefaults runs before bind so layout params are set ahead of content; the scroll view is
     * used only by the collapsible form.
     */
    public static View create(Context context, ProductDetailsFragment fragment, Product product, ObservableScrollView scrollView) {
        BuyerGuaranteeView2 view = new BuyerGuaranteeView2(context);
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
        binding = BuyerGuaranteeDetailBinding.inflate(
                LayoutInflater.from(getContext()),
                this, true);
    }

    /**
     * Hides the whole section: the banner together with its top divider, and the collapsible
     * container.
     */
    public void hideBanner() {
        hideTopDividerAndView(binding.sectionBanner, R.id.return_and_refund_banner_top_divider);
        binding.collapsableContainer.setVisibility(GONE);
    }

    public void bind(ProductDetailsFragment fragment, Product product, final ObservableScrollView scrollView) {
        // Must run first: hasDetailBanner, getBottomSheetListener and getMaxBottomSheetHeight all
        // read state that bindProduct sets.
        super.bindProduct(fragment, product);
        final BuyerGuaranteeInfo guaranteeInfo = product.getBuyerGuaranteeInfo();
        if (guaranteeInfo == null) {
            hideBanner();
            return;
        }

        // Banner mode keeps the collapsible container hidden so only one form of the section is
        // visible.
        if (hasDetailBanner()) {
            binding.collapsableContainer.setVisibility(GONE);
            binding.sectionBanner.setTitle(getResources().getString(R.string.detail_section_banner_return_and_refund));
            binding.sectionBanner.setIcon(R.drawable.buyer_guarantee_shield);
            binding.sectionBanner.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet and its views are built anew on every tap, reading page items,
                    // title and subtitle from the guarantee info captured at bind time.
                    BuyerGuaranteeListView listView = new BuyerGuaranteeListView(getContext());
                    listView.setItems(guaranteeInfo.getPageItems());

                    BuyerGuaranteeHeaderView headerView = new BuyerGuaranteeHeaderView(getContext());
                    headerView.setTitle(guaranteeInfo.getPageTitle());
                    headerView.setSubTitle(guaranteeInfo.getPageSubtitle());

                    WishBottomSheet bottomSheet = WishBottomSheet.create(getContext());
                    bottomSheet.setHeaderView(headerView);
                    bottomSheet.setBodyView(listView);
                    bottomSheet.setExpanded(true);
                    // Capped at 80% of the screen height as computed in bindProduct; the sheet's
                    // add-to-cart action opens the fragment's add-to-cart dialog.
                    bottomSheet.setMaxHeight(getMaxBottomSheetHeight());

                    TextSheetContent sheetContent = TextSheetContent.create(getContext());
                    sheetContent.setText(getResources().getString(R.string.add_to_cart));
                    sheetContent.setListener(getBottomSheetListener());
                    bottomSheet.addContent(sheetContent);
                    bottomSheet.show();
                }
            });
        } else {
            hideTopDividerAndView(binding.sectionBanner, R.id.return_and_refund_banner_top_divider);

            BuyerGuaranteeView buyerGuaranteeView = new BuyerGuaranteeView(getContext());
            buyerGuaranteeView.bindGuarantee(guaranteeInfo);

            binding.collapsableContainer.setVisibility(VISIBLE);
            // The scroll view is handed to the collapsible container together with the open and
            // close event names it logs.
            binding.collapsableContainer.setContent(guaranteeInfo.getSectionTitle(), buyerGuaranteeView,
                    EventTracker.EventName.CLICK_BUYER_GUARANTEE_OPEN_COLLAPSABLE,
                    EventTracker.EventName.CLICK_BUYER_GUARANTEE_CLOSE_COLLAPSABLE, scrollView);
        }

    }
}
