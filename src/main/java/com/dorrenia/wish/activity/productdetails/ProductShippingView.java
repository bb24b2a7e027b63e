/*
 * Fills the product-details shipping section from a Product. bind first gives ShippingRowContainer
 * the country-keyed options and the auction flag, so the rows added after it can use them for
 * pricing. It then adds an optional product-level blue shipping row and one ShippingRowView2 per
 * shipping option. After the rows it sets the merchant label, left-column text specs,
 * return-policy subtitle and link, right-column shipping information and the urgent-info banner.
 * resetShippingRows later hides the prices of every row added.
 */
package com.dorrenia.wish.activity.productdetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.urgentinfobanner.UrgentInfoBannerView;
import com.dorrenia.wish.activity.returnpolicy.ReturnPolicyActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.model.ShippingInformationSpec;
import com.dorrenia.wish.model.ShippingOption;
import com.dorrenia.wish.model.TextSpec;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.databinding.ShippingModularSectionBinding;

public class ProductShippingView extends LinearLayout {
    private ShippingModularSectionBinding binding;

    public ProductShippingView(Context context) {
        this(context, null);
    }

    public ProductShippingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        // The section layout is inflated and attached as this view's child.
        binding = ShippingModularSectionBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * A null spec hides the right column; otherwise a title view and an information view are
     * appended and the column is shown.
     */
    private void setupShippingInformation(Product product) {
        if (product.getShippingInformationSpec() == null) {
            binding.rightColumn.setVisibility(GONE);
            return;
        }

        ShippingInformationSpec shippingInformationSpec = product.getShippingInformationSpec();
        binding.rightColumn.addView(TextSpec.createView(getContext(), shippingInformationSpec.getTitleSpec()));
        binding.rightColumn.addView(TextSpec.createView(getContext(), shippingInformationSpec.getInformationSpec()));
        binding.rightColumn.setVisibility(VISIBLE);
    }

    public void resetShippingRows() {
        binding.shippingRows.hideAllPrices();
    }

    public void bind(Product product, ProductDetailsFragment productDetailsFragment, boolean auction) {
        // Bind the row container
        binding.shippingRows.setShippingData(product.getShippingOptionsByCountry(), auction);

        // A single config read drives both steps, so when the flag is off no product row is added
        // and every option, including blue ones, gets a row.
        boolean expressEnabled = AppConfig2.getInstance().isBlueShippingRowEnabled();
        if (product.getBlueShippingRow() != null && expressEnabled) {
            binding.shippingRows.addProductRow(product, new ShippingRowView2(getContext()), productDetailsFragment);
        }
        for (ShippingOption option : product.getShippingOptions()) {
            // Blue shipping options are left out while the product-level row setting is on.
            if (option.isBlueShipping() && expressEnabled) {
                continue;
            }
            binding.shippingRows.addShippingOption(option, new ShippingRowView2(getContext()));
        }

        // The merchant_shipping format string receives the merchant name.
        binding.label.setText(getContext().getString(R.string.merchant_shipping, product.getMerchantName()));
        // The left column is made visible only for a non-empty list; otherwise its visibility
        // stays as the layout sets it.
        if (product.getShippingTextSpecs() != null && !product.getShippingTextSpecs().isEmpty()) {
            for (TextSpec textSpec : product.getShippingTextSpecs()) {
                binding.leftColumn.addView(TextSpec.createView(getContext(), textSpec));
            }
            binding.leftColumn.setVisibility(VISIBLE);
        }
        // The subtitle is set even when the text is null; only the link below depends on it.
        binding.subtitle.setText(product.getReturnPolicyText());

        // When return-policy text exists, tapping the value opens ReturnPolicyActivity and logs a
        // click; without it, the value is hidden.
        if (product.getReturnPolicyText() != null) {
            binding.value.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(ReturnPolicyActivity.createIntent(getContext(), null));
                    EventTracker.EventName.CLICK_MOBILE_RETURN_POLICY_FROM_PRODUCT_DETAILS.log();
                }
            });
        } else {
            binding.value.setVisibility(View.GONE);
        }

        setupShippingInformation(product);

        // The banner spec is passed as is, along with PRODUCT_DETAILS as its source.
        binding.banner.bind(product.getUrgentInfoBannerSpec(), UrgentInfoBannerView.BannerSource.PRODUCT_DETAILS);
    }
}
