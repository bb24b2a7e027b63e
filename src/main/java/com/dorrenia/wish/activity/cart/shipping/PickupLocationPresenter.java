/*
 * Loads one pickup location for the detail screen and hands it to
 * PickupLocationFragment.bindLocation, or shows the service's error message in a popup. The
 * service is created in initServices and cancelled in onDestroyCleanup, so loadLocation has to run
 * between those two calls.
 */
package com.dorrenia.wish.activity.cart.shipping;

import com.dorrenia.wish.api.service.commerce.GetStoreService;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.model.WishBluePickupLocation;

public class PickupLocationPresenter extends MainPresenter<WishBluePickupLocationDetailsActivity> {

    private GetStoreService locationService;

    @Override
    protected void initServices() {
        super.initServices();

        locationService = new GetStoreService();
    }

    public void loadLocation(String locationId) {
        resetCartSession();
        // The activity's post-purchase flag is passed with the id to the store request.
        locationService.getStore(locationId, getWishActivity().isPostPurchase(),
                this::onLocationSelected,
                this::onLocationError);
    }

    private void onLocationSelected(WishBluePickupLocation location) {
        // The progress indicator is hidden on both the success path and the error path before the
        // screen is updated.
        hideProgress();
        withMainContent((WishBluePickupLocationDetailsActivity activity, PickupLocationFragment fragment) -> {
            fragment.bindLocation(location);
        });

    }

    private void onLocationError(String message) {
        hideProgress();
        showErrorPopup(message);
    }

    @Override
    protected void onDestroyCleanup() {
        super.onDestroyCleanup();
        locationService.cancel();
    }
}
