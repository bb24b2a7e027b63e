/*
 * Runs the one-click-buy flow on the commerce-cash cart screen. It reads the product, add-to-cart
 * offer id and cart id from the launching intent, then loads or refreshes the cart through the
 * main OneClickBuyFragment. When a cart arrives, it opens OneClickBuyDialogFragment over the
 * activity; without a product it skips the dialog and starts PayPal payment instead. The shared
 * loading view is recentred and toggled while work runs, and showing it hides the dialog. Closing
 * the dialog, whether by dismissal or by dismissOneClickBuy, finishes the activity.
 */
package com.dorrenia.wish.activity.cart.oneclickbuy;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.cart.commercecash.CommerceCashCartFragment;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.model.CartItem;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.util2.IntentUtils;

public class OneClickBuyCartFragment extends CommerceCashCartFragment {
    private Product product;
    private String addToCartOfferId;
    private String cartId;

    /**
     * Set once the dialog is built. setupLayout uses it to skip reloading the cart, and the
     * loading methods hide or dismiss it.
     */
    private OneClickBuyDialogFragment oneClickBuyDialog;

    public void showOneClickBuy(CartContext cartContext, CartItem cartItem) {
        // With no product from the intent or from startOneClickBuy there is nothing to show in the
        // dialog, so the cart context goes straight to PayPal payment.
        if (product == null) {
            withMainFragment((BaseActivity activity, OneClickBuyFragment fragment) -> {
                fragment.payWithPayPal(cartContext);
            });

            return;
        }

        loadingPageView.setVisibility(View.GONE);

        oneClickBuyDialog = OneClickBuyDialogFragment.newInstance(
                product,
                addToCartOfferId,
                cartContext.getPaymentDescriptionText(true),
                cartContext.getShippingAddress(),
                cartItem);

        // The dialog is shown only once the hosting CartActivity is ready. Dismissing it for any
        // reason logs a cancel event and ends the activity.
        runWhenReady((CartActivity activity) -> {
            activity.showDialog(oneClickBuyDialog, new BaseDialogFragment.DialogListener() {
                @Override
                public void onResult(BaseDialogFragment dialog, int action, Bundle extra) {
                }

                @Override
                public void onDismissed(BaseDialogFragment dialog) {
                    EventTracker.logEventWithInfo(EventTracker.EventName.CLICK_ONE_CLICK_BUY_CANCEL, product.getProductId());
                    activity.finish();
                }
            });
        });
    }

    public void startOneClickBuy(CartContext cartContext, Product product) {
        this.product = product;
        // When the cart has no add-to-cart offer, the offer id keeps its earlier value, such as
        // the one from the intent.
        if (cartContext.getCart() != null && cartContext.getCart().getAddToCartOffer() != null) {
            addToCartOfferId = cartContext.getCart().getAddToCartOffer().getId();
        }

        // Only the first cart item is passed on. An empty or missing cart gives null, which makes
        // the dialog open at its first step rather than at checkout.
        CartItem cartItem = cartContext.getCart() != null && !cartContext.getCart().getItems().isEmpty() ? cartContext.getCart().getItems().get(0) : null;
        showOneClickBuy(cartContext, cartItem);
    }

    @Override
    protected void initializeLayout() {
        super.initializeLayout();

        Intent intent = requireActivity().getIntent();
        product = (Product) IntentUtils.getParcelableExtra(intent, "OneClickBuyProduct");
        addToCartOfferId = intent.getStringExtra("OneClickBuyAddToCartOfferId");
        cartId = intent.getStringExtra("OneClickBuyCartId");
    }

    private void centerLayout() {
        if (loadingPageView != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) loadingPageView.getLayoutParams();
            params.gravity = Gravity.CENTER;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            loadingPageView.setLayoutParams(params);
            loadingPageView.setBackgroundResource(0);
        }
    }

    @Override
    public void setupLayout() {
        centerLayout();
        // Once the dialog exists, a repeated layout pass only recentres the loading view and does
        // not reload the cart.
        if (oneClickBuyDialog != null) {
            return;
        }

        withMainFragment((OneClickBuyActivity activity, OneClickBuyFragment fragment) -> {
            // A known cart id refreshes that cart; otherwise a fresh load is requested.
            if (cartId != null) {
                fragment.refreshCart(cartId);
            } else {
                fragment.loadCart(null, false, true);
            }
        });
    }

    @Override
    public void loadCartItems(boolean useCache) {
    }

    @Override
    public void showCart(CartContext cartContext) {
        super.showCart(cartContext);
        // Each cart shown builds a new dialog with no item, so it opens at its first step.
        showOneClickBuy(cartContext, null);
    }

    public void hideLoading() {
        if (loadingPageView == null) {
            return;
        }

        loadingPageView.hideLoading();
        loadingPageView.setVisibility(View.GONE);
    }

    public void showLoading() {
        if (loadingPageView == null) {
            return;
        }

        centerLayout();
        loadingPageView.setVisibility(View.VISIBLE);
        loadingPageView.showLoading();

        // While loading, the dialog window is hidden and made non-cancelable so it cannot be
        // closed mid-request. hideLoading does not show it again.
        if (oneClickBuyDialog != null) {
            oneClickBuyDialog.requireDialog().hide();
            oneClickBuyDialog.setCancelable(false);
        }
    }

    public void dismissOneClickBuy() {
        if (oneClickBuyDialog != null) {
            // The dialog's dismissDialog may open the exit confirmation instead of closing,
            // depending on its step; the activity is finished either way.
            oneClickBuyDialog.dismissDialog();
        }

        requireActivity().finish();
    }
}
