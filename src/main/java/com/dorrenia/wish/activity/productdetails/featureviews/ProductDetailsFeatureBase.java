/*
 * Shared base for the product details feature sections: it inflates the subclass's binding from
 * its constructor and, once bindProduct is called, holds the fragment and product and prepares the
 * add-to-cart bottom sheet listener and height cap that subclasses read through getters.
 */
package com.dorrenia.wish.activity.productdetails.featureviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrenia.wish.activity.productdetails.ProductDetailsFragment;
import com.dorrenia.wish.dialog.bottomsheet.TextSheetContent;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.util2.ScreenUtil;

public abstract class ProductDetailsFeatureBase extends LinearLayout {
    protected ProductDetailsFragment fragment;
    private TextSheetContent.ActionListener bottomSheetListener;
    private int maxBottomSheetHeight;
    private Product product;

    public ProductDetailsFeatureBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        // Calls the subclass's inflateBinding before the subclass constructor body runs, so a
        // subclass field initializer would run afterwards and could overwrite the binding.
        inflateBinding();
    }

    private void initBottomSheet() {
        bottomSheetListener = new TextSheetContent.ActionListener() {
            @Override
            public void onAction() {
                fragment.showAddToCartDialog();
            }
        };

        // 80% of the screen height, truncated to int: a 2000 px screen gives 1600; stays 0 until
        // bindProduct runs.
        maxBottomSheetHeight = (int) (ScreenUtil.getScreenHeight(getContext()) * 0.8f);
    }

    protected void hideTopDividerAndView(View view, int dividerResId) {
        view.setVisibility(GONE);
        // The divider id must exist in this view's inflated layout, since findViewById here
        // searches only this view and its descendants.
        findViewById(dividerResId).setVisibility(GONE);
    }

    protected abstract void inflateBinding();

    public void bindProduct(ProductDetailsFragment fragment, Product product) {
        this.fragment = fragment;
        this.product = product;
        initBottomSheet();
    }

    /**
     * False before bindProduct, since product is still null then.
     */
    protected boolean hasDetailBanner() {
        return product != null && product.getDetailBannerSpec() != null;
    }

    protected TextSheetContent.ActionListener getBottomSheetListener() {
        return bottomSheetListener;
    }

    protected ProductDetailsFragment getFragment() {
        return fragment;
    }

    protected int getMaxBottomSheetHeight() {
        return maxBottomSheetHeight;
    }

    protected Product getProduct() {
        return product;
    }
}
