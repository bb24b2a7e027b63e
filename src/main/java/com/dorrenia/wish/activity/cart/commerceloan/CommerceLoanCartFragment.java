/*
 * Shows the commerce loan cart as a bottom sheet over a tappable backdrop. setupLayout centers the
 * container without a background and asks the presenter to load the loan by the activity's id.
 * When the cart arrives, showCart moves the container to the bottom, paints it white and slides it
 * up. loadCartItems builds a loan-specific items controller and shows the items view, while
 * tapping the backdrop logs a close event tagged with the commerce loan cart type and then
 * navigates back.
 */
package com.dorrenia.wish.activity.cart.commerceloan;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.cart.CartFragment;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.cart.CartContext;

import java.util.HashMap;

public class CommerceLoanCartFragment extends CartFragment {
    /**
     * Tappable area behind the cart; it is bound in initializeLayout, hidden together with the
     * container and measured to size the slide-up.
     */
    private View cartBackgroundView;

    @Override
    protected int getLayoutId() {
        return R.layout.commerce_loan_cart_fragment;
    }

    @Override
    protected void initializeLayout() {
        super.initializeLayout();
        cartBackgroundView = findMainView(R.id.cart_fragment_clickable_background);
        cartBackgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deferred until a CartActivity is available; the close event is logged before
                // onBackPressed so it is recorded before the screen goes away.
                runWhenReady(new BaseWishFragment.WishCallback<CartActivity>() {
                    @Override
                    public void onReady(CartActivity cartActivity) {
                        HashMap<String, String> extraInfo = new HashMap<>();
                        extraInfo.put("cart_type", CartContext.CartType.COMMERCE_LOAN.toString());
                        EventTracker.logEventWithExtras(EventTracker.EventName.CLICK_CART_CLOSE, extraInfo);
                        cartActivity.onBackPressed();
                    }
                });
            }
        });
    }

    @Override
    public void setupLayout() {
        // The layout tweaks are skipped when cartContainer is null, but the load request below
        // still runs.
        if (cartContainer != null) {
            FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) cartContainer.getLayoutParams();
            // While the loan loads, the container is centered at wrap-content height with no
            // background (resource 0); showCart later switches it to bottom gravity and a white
            // background.
            contentParams.gravity = Gravity.CENTER;
            contentParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            cartContainer.setLayoutParams(contentParams);

            cartContainer.setBackgroundResource(0);
        }

        withMainFragment(new BaseWishFragment.MainFragmentCallback<CommerceLoanCartActivity, CommerceLoanCartPresenter>() {
            @Override
            public void onMainFragmentReady(CommerceLoanCartActivity CommerceLoanCartActivity, CommerceLoanCartPresenter presenter) {
                presenter.loadCommerceLoanCart(CommerceLoanCartActivity.getCommerceLoanId());
            }
        });
    }

    @Override
    public void loadCartItems(boolean withSpecs) {
        runWhenReady(new BaseWishFragment.WishCallback<CartActivity>() {
            @Override
            public void onReady(CartActivity CommerceLoanCartActivity) {
                Bundle savedState = null;
                // Saved state is restored only while itemsView is still null; otherwise null is
                // passed and the new controller starts without it.
                if (itemsView == null) {
                    savedState = getSavedState();
                }
                // Each load creates a new controller that replaces the previous one.
                cartItemsController = new CommerceLoanCartItemsController(CommerceLoanCartFragment.this, CommerceLoanCartActivity, savedState);
                showCartView(cartItemsController, CartViewType.ITEMS, savedState);
            }
        });
    }

    @Override
    public void hideCartViews() {
        cartContainer.setVisibility(View.GONE);
        // The backdrop is hidden too, so no tappable area is left once the cart views are gone.
        cartBackgroundView.setVisibility(View.GONE);
    }

    @Override
    public void showCart(CartContext cartContext) {
        super.showCart(cartContext);
        FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) cartContainer.getLayoutParams();
        contentParams.gravity = Gravity.BOTTOM;
        contentParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        cartContainer.setLayoutParams(contentParams);

        cartContainer.setBackgroundResource(R.drawable.white_background);
        // The container starts offset down by the backdrop's height, say 1600 px, and moves to its
        // laid-out position over 400 ms; an unmeasured backdrop gives 0 and no visible slide.
        TranslateAnimation slideUpAnimation = new TranslateAnimation(0, 0, cartBackgroundView.getHeight(), 0);
        slideUpAnimation.setDuration(400L);
        cartContainer.startAnimation(slideUpAnimation);
    }
}
