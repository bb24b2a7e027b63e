/*
 * Drives the create-account screen on top of MainPresenter. It adds two things: a timeout around
 * Smart Lock credential requests, and loading of products from deep links into slideshow slots.
 * requestSmartLockCredentials posts deferredDismiss 3000 ms ahead, while handleCredential and
 * onLoginCancelled remove it, so the activity's timeout runs only if neither happens first.
 * checkFacebookDeferredDeepLink reads a stored link and passes it to handleDeepLink. That method
 * fetches the product, and showProductFromLink pushes its image and price into the fragment's
 * slideshow.
 */
package com.dorrenia.wish.activity.login.createaccount;

import android.os.Bundle;

import com.dorrenia.wish.api.service.commerce.GetProductService;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.model.LoginHeaderData;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.data.datacenter.AuthenticationDataCenter;
import com.dorrenia.wish.deeplink.DeepLink;
import com.dorrenia.wish.util2.PreferenceStore;
import com.google.android.gms.auth.api.credentials.Credential;

public class CreateAccountPresenter extends MainPresenter<CreateAccountActivity> {
    /**
     * The pending timeout runnable; each credential request replaces it.
     */
    private Runnable deferredDismiss;
    /**
     * Set and read only by callers; nothing in this class acts on it.
     */
    private boolean fbAddPending = false;

    @Override
    protected void onLoginCancelled() {
        // Cancels the timeout first, so a cancelled login cannot also trigger onCredentialTimeout.
        getMainHandler().removeCallbacks(this.deferredDismiss);
        super.onLoginCancelled();
        // Once the fragment is ready, it gets the chance to redraw its form after the
        // cancellation.
        withMainContent(new BaseWishFragment.MainContentCallback<BaseActivity, CreateAccountFragment>() {
            @Override
            public void onMainContentReady(BaseActivity ba, CreateAccountFragment currentFragment) {
                currentFragment.refreshFormIfNeeded();
            }
        });
    }

    @Override
    protected void handleCredential(Credential credential) {
        // A credential arrived, so the timeout must not fire.
        getMainHandler().removeCallbacks(this.deferredDismiss);
        super.handleCredential(credential);
    }

    @Override
    public void onCreateState(Bundle savedInstanceState) {
        super.onCreateState(savedInstanceState);
    }

    @Override
    protected void onDestroyCleanup() {
        super.onDestroyCleanup();
    }

    public void setFbAddPending(boolean fbAddPending) {
        this.fbAddPending = fbAddPending;
    }

    public boolean isFbAddPending() {
        return this.fbAddPending;
    }

    @Override
    public void checkFacebookDeferredDeepLink() {
        super.checkFacebookDeferredDeepLink();
        String addFBDeepLink = PreferenceStore.getString("SlideshowAddFbDeepLink");
        // The stored link is used only while logged out; if the user is logged in it stays stored
        // for a later call.
        if (addFBDeepLink != null && !AuthenticationDataCenter.getInstance().isLoggedIn()) {
            // The stored link always goes to slideshow slot 2.
            handleDeepLink(addFBDeepLink, 2);
            // Clearing the stored value means the link is handled at most once.
            PreferenceStore.setString("SlideshowAddFbDeepLink", null);
        }
    }

    /**
     * Links that are not product links are ignored. For a product link, its target id is fetched
     * through GetProductService, and on success the product is shown in the given slot.
     */
    public void handleDeepLink(String deepLinkString, int slot) {
        DeepLink deepLink = new DeepLink(deepLinkString);
        if (deepLink.getType() != DeepLink.DeepLinkType.PRODUCT) {
            return;
        }
        String productId = deepLink.getTargetId();
        this.serviceClient.getService(GetProductService.class).requestService(productId, null,
                (product, extraInfo) -> showProductFromLink(slot, product, extraInfo),
                (errorMessage, errorCode) -> {
                    // Failures leave the slideshow unchanged.
                });
    }

    /**
     * Waits until the fragment is ready, then hands it the product's image URL and price as header
     * data for the slot.
     */
    private void showProductFromLink(final int slot, final Product product, GetProductService.ExtraInfo extraInfo) {
        withMainContent(new BaseWishFragment.MainContentCallback<CreateAccountActivity, CreateAccountFragment>() {
            @Override
            public void onMainContentReady(CreateAccountActivity activity, CreateAccountFragment currentFragment) {
                currentFragment.onHeaderDataUpdated(new LoginHeaderData(product.getImageUrl(), product.getPriceInfo().getPrice()), slot);
            }
        });
    }

    @Override
    public void requestSmartLockCredentials(BaseActivity ba) {
        // Runs after 3 seconds unless a credential arrives or the login is cancelled first.
        this.deferredDismiss = new Runnable() {
            @Override
            public void run() {
                CreateAccountPresenter.this.getMainHandler().removeCallbacks(CreateAccountPresenter.this.deferredDismiss);
                // The timeout is delivered only once the activity is ready to take it.
                CreateAccountPresenter.this.runWhenReady(new BaseWishFragment.WishCallback<CreateAccountActivity>() {
                    @Override
                    public void onReady(CreateAccountActivity activity) {
                        activity.onCredentialTimeout();
                    }
                });
            }
        };
        // The timeout is posted before super runs, so a credential delivered during that call
        // still finds a runnable to remove.
        getMainHandler().postDelayed(this.deferredDismiss, 3000);
        super.requestSmartLockCredentials(ba);
    }
}
