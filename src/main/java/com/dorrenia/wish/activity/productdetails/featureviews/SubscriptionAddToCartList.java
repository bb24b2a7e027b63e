/*
 * Lists a product's discount stripe texts as vertically stacked DiscountStripeView items on the
 * product details screen, each opening a subscription action dialog when tapped if the product
 * carries a lock dialog spec. create applies padding and divider attributes and then bindItems
 * fills the list, hiding it for missing or empty texts or when the fragment's add-to-cart source
 * is an auction.
 */
package com.dorrenia.wish.activity.productdetails.featureviews;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.productdetails.DiscountStripeView;
import com.dorrenia.wish.activity.productdetails.ProductDetailsFragment;
import com.dorrenia.wish.activity.subscription.SubscriptionActionLockDialogSpec;
import com.dorrenia.wish.activity.subscription.dialog.SubscriptionActionDialog;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.model.ProductDetailText;

import java.util.ArrayList;

public class SubscriptionAddToCartList extends LinearLayout {

    public SubscriptionAddToCartList(Context context) {
        super(context);
    }

    /**
     * A null spec leaves the stripe without a click listener, so it does not respond to taps.
     */
    private void bindClickListener(DiscountStripeView discountStripeView, final SubscriptionActionLockDialogSpec subscriptionActionInfoData) {
        if (subscriptionActionInfoData == null) {
            return;
        }
        discountStripeView.setOnClickListener(view -> openSubscriptionDialog(subscriptionActionInfoData, view));
    }

    public static View create(Context context, ProductDetailsFragment fragment, Product product) {
        SubscriptionAddToCartList view = new SubscriptionAddToCartList(context);
        view.setDefaultAttributes(context);
        view.bindItems(fragment, product);
        return view;
    }

    /**
     * The dialog is created anew on every tap from the shared spec; a null context skips it, and
     * the string argument is passed through as it stands.
     */
    private void openSubscriptionDialog(final SubscriptionActionLockDialogSpec subscriptionActionInfoData, View view) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        SubscriptionActionDialog.Companion.create(
                context,
                subscriptionActionInfoData,
                "lqd_add_to_cart"
        ).show();
    }

    private void setDefaultAttributes(Context context) {
        androidx.appcompat.widget.LinearLayoutCompat.LayoutParams params = new androidx.appcompat.widget.LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        setPadding(
                context.getResources().getDimensionPixelSize(R.dimen.sixteen_padding),
                0,
                context.getResources().getDimensionPixelSize(R.dimen.sixteen_padding),
                context.getResources().getDimensionPixelSize(R.dimen.double_screen_padding));
        // The transparent divider shows only between children because of SHOW_DIVIDER_MIDDLE,
        // spacing stripes without adding space above the first or below the last.
        setDividerDrawable(context.getResources().getDrawable(R.drawable.transparent_eight_divider));
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        setLayoutParams(params);
    }

    public void bindItems(final ProductDetailsFragment fragment, Product product) {
        // Non-commerce products return before any visibility change, leaving the list visible but
        // empty.
        if (!product.isCommerceProduct()) {
            return;
        }
        ArrayList<ProductDetailText> detailTexts = product.getDiscountStripeTexts();
        // Three conditions hide the list: null texts, an empty list, or an auction add-to-cart
        // source, the last one even when texts exist.
        if (detailTexts == null || detailTexts.isEmpty() || fragment.getAddToCartSource() == AddToCartSource.AUCTION) {
            setVisibility(View.GONE);
        } else {
            for (ProductDetailText productDetailText : detailTexts) {
                DiscountStripeView discountStripeView = new DiscountStripeView(getContext());
                discountStripeView.setup(productDetailText);
                // Every stripe receives the same product-level spec, so all stripes open the same
                // dialog.
                bindClickListener(discountStripeView, product.getSubscriptionActionLockDialogSpec());
                addView(discountStripeView);
            }
        }
    }
}
