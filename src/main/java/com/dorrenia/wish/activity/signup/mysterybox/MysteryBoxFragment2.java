/*
 * Runs the mystery box version of the signup free gift flow. It fetches the box product, offers it
 * in the add-to-cart chooser, claims the chosen variation, and ends the activity with a result.
 * loadProduct leads to onProductReady and then to the chooser, whose item choice calls
 * claimMysteryBox. The claim either finishes with the gift-added spec or shows the signup cart,
 * and onPurchaseComplete later finishes with the shipping address. Both services are created in
 * initializeServices and used by the request and cancel methods, so that setup has to come first.
 */
package com.dorrenia.wish.activity.signup.mysterybox;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dorrenia.wish.activity.cart.CallbackDelegates;
import com.dorrenia.wish.activity.cart.CartActionHelper;
import com.dorrenia.wish.activity.signup.freegift.SignupFreeGiftActivity;
import com.dorrenia.wish.activity.signup.freegift.SignupFreeGiftFragment;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.analytics.EventTracker.EventName;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.api.service.commerce.ClaimMysteryBox;
import com.dorrenia.wish.api.service.commerce.MysteryBoxProductApi;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;
import com.dorrenia.wish.data.model.ClaimMysteryBoxResponse;
import com.dorrenia.wish.data.model.GiftAddedToCartSpec;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.util2.AssertUtil;
import com.dorrenia.wish.util2.IntentUtils;

public class MysteryBoxFragment2 extends SignupFreeGiftFragment {
    private ClaimMysteryBox claimService;
    private MysteryBoxProductApi productService;

    @Override
    public boolean isMysteryBoxFlow() {
        // Tells the shared free gift code that this fragment is the mystery box variant.
        return true;
    }

    @Override
    protected void initializeServices() {
        // The base services are set up first, and then the two mystery box services are added.
        super.initializeServices();
        claimService = new ClaimMysteryBox();
        productService = new MysteryBoxProductApi();
    }

    @Override
    protected void cancelAllRequests() {
        super.cancelAllRequests();
        // These fields stay null until initializeServices has run, so cancelling before then would
        // throw.
        claimService.cancelAllRequests();
        productService.cancelAllRequests();
    }

    @Override
    public void onPurchaseComplete(String completeTitleText, String completeSubtitleText) {
        // The title and subtitle texts are not used; the activity is finished once runWhenReady
        // supplies it.
        runWhenReady(activity -> finishAfterPurchase(activity));
    }

    public void loadProduct(String fullProductId) {
        showLoadingSpinner();
        // Success goes through onProductFetched into onProductReady, and failure shows the generic
        // error.
        productService.fetchMysteryBoxProduct(fullProductId, this::onProductFetched, this::onFetchFailed);
    }

    public void claimMysteryBox(String productId, String variationId, boolean isReturningUser) {
        showLoadingSpinner();
        // Null or empty ids are reported to the crash reporter with both values. The spinner is
        // then hidden again and the generic error is shown, so no request is made.
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(variationId)) {
            CrashReporter.INSTANCE.reportException(
                    new Exception("Error claiming mystery box item!" +
                            "\n\tproductId: " + productId + "\n\tvariationId: " + variationId));

            hideLoadingSpinner();
            showErrorMessage(null);
            return;
        }

        // The service takes the returning-user flag first, before the two ids.
        claimService.claimMysteryBox(isReturningUser, productId, variationId, this::onClaimSucceeded, this::onClaimFailed);
    }

    public void onProductReady(Product product) {
        // The selected gift is stored first, so the confirm-close modal can show its image and
        // resume with it later.
        setSelectedGift(product);
        runWhenReady(activity -> showAddToCartDialog(product, activity));
    }

    public void onNoThanksClicked() {
        // Passing false means that choosing stay does not reopen the add-to-cart dialog.
        showConfirmCloseModal(false);
    }

    public void showConfirmCloseModal(boolean resumeOnStay) {
        withMainContent(new ConfirmCloseModalCallback(this, resumeOnStay));
    }

    private void showAddToCartDialog(Product product, SignupFreeGiftActivity activity) {
        AssertUtil.hideKeyboardForActivity(activity);
        // The cast assumes the host is a MysteryBoxActivity; any other SignupFreeGiftActivity
        // would throw here. The flag is read once, when the chooser opens.
        final boolean isReturningUser = ((MysteryBoxActivity) activity).isStartedForReturningUser();
        // The first-variation impression is logged only once for a signed-in user, while the
        // add-to-cart impression is logged on every opening.
        EventTracker.logEventOnceIfSignedIn(EventName.IMPRESSION_FIRST_FREE_GIFT_VARIATION_MODAL);
        EventName.IMPRESSION_MOBILE_FREE_GIFT_ADD_TO_CART_MODAL.log();
        CartActionHelper.dispatchCallback(activity, product, AddToCartSource.MYSTERY_BOX, new CartActionHelper.CartActionCallback() {
            @Override
            public void onItemChosen(String productId, String variationId, int numItems) {
                // numItems is ignored, because a mystery box claim sends only the chosen product
                // and variation ids.
                claimMysteryBox(productId, variationId, isReturningUser);
            }

            @Override
            public void onDismissed() {
            }

            @Override
            public String getSourceName() {
                return CallbackDelegates.defaultSourceName(this);
            }

            @Override
            public void onOptionChosen(String actionTitle, String actionSubtitle, String annotation) {
                CallbackDelegates.invokeItemChosen(this, actionTitle, actionSubtitle, annotation);
            }
        });
    }


    private void finishAfterPurchase(SignupFreeGiftActivity activity) {
        EventName.IMPRESSION_MOBILE_PURCHASE_COMPLETE_PAGE.log();

        Intent resultIntent = new Intent();
        // The address comes from the shared cart context, so it reflects whatever shipping step
        // ran before the purchase.
        resultIntent.putExtra("ExtraOrderConfirmedShippingInfo",
                cartContext.getShippingAddress());

        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }

    private void onProductFetched(Product product) {
        hideLoadingSpinner();
        onProductReady(product);
    }

    private void onFetchFailed(String errorMessage) {
        hideLoadingSpinner();
        showErrorMessage(null);
    }

    private void onClaimSucceeded(ClaimMysteryBoxResponse response) {
        // Both checks must pass to finish here. If the item is added but the spec is missing, the
        // else branch shows the cart instead.
        if (response.isAddedToCart() && response.getGiftAddedToCartSpec() != null) {
            finishWithGiftAdded(response.getGiftAddedToCartSpec(), selectedGift);
        } else {
            hideLoadingSpinner();
            // The response is kept as the signup cart. The cart context takes the response's cart
            // but keeps its current shipping address and billing info.
            signupCart = response;
            cartContext.updateData(response.getCart(), cartContext.getShippingAddress(), cartContext.getUserBillingInfo(), true);
            showSignupCart(response);
        }
    }

    private void onClaimFailed(String errorMessage) {
        hideLoadingSpinner();
        showErrorMessage(errorMessage);
    }

    private void finishWithGiftAdded(GiftAddedToCartSpec spec, Product product) {
        // The spinner is not hidden on this path, because the activity finishes with the spec and
        // the product as its result.
        runWhenReady(activity -> {
            Intent result = new Intent();
            result.putExtra("ExtraGiftAddedToCartSpec", spec);
            IntentUtils.putParcelableExtra(result, "ExtraGiftAddedProduct", product);

            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        });
    }
}
