/*
 * Runs the address-book network calls for the standalone manage-addresses screen: saving an
 * address, loading the list and verifying one address. Each public method shows progress and calls
 * one of the three services created in initServices. On reply it hides progress and either passes
 * the result to the ManageAddressesController through withMainContent or shows an error popup.
 * initServices must run before any request, and onDestroyCleanup calls cancelAll on all three
 * services after the parent's cleanup.
 */
package com.dorrenia.wish.activity.cart.shipping;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.commerce.AddressService;
import com.dorrenia.wish.api.service.commerce.AddressListService;
import com.dorrenia.wish.api.service.commerce.AddressSaveService;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.dialog.address.AddressVerificationInfoResponse;

import java.util.ArrayList;
import java.util.List;

public class ShippingAddressSaveFragment extends MainPresenter<StandaloneManageAddressesActivity> {

    /**
     * All three services are null until initServices runs.
     */
    private AddressSaveService saveService;
    private AddressListService listService;
    private AddressService validationService;

    @Override
    protected void initServices() {
        super.initServices();

        saveService = new AddressSaveService();
        listService = new AddressListService();
        validationService = new AddressService();
    }

    public void saveAddress(final ShippingAddress address) {
        // Each request first shows the progress spinner before calling the service.
        showProgress();

        saveService.saveAddress(address, new AddressSaveService.AddressSaveCallback() {
            @Override
            public void onSaveSuccess(final ArrayList<ShippingAddress> addresses, final String selectedAddressId) {
                hideProgress();
                // Results go through withMainContent, so the controller handles them once the main
                // content is available.
                withMainContent(new BaseWishFragment.MainContentCallback<BaseActivity, ManageAddressesController>() {
                    @Override
                    public void onMainContentReady(BaseActivity baseActivity, ManageAddressesController manageAddressesController) {
                        manageAddressesController.handleSavedAddresses(addresses, selectedAddressId);
                    }
                });
            }
        }, new BaseApiService.ValueListener() {
            @Override
            public void onValue(String errorMessage) {
                hideProgress();
                // The error callback may pass null, so a null message falls back to the generic
                // something-went-wrong string before the popup is shown.
                if (errorMessage == null) {
                    errorMessage = getString(R.string.something_went_wrong);
                }
                showErrorPopup(errorMessage);
            }
        });
    }

    public void fetchAddresses() {
        showProgress();

        // Uses the same progress and error handling as saveAddress, but the result goes to
        // handleLoadedAddresses instead of handleSavedAddresses.
        listService.fetchAddresses(new AddressListService.AddressListCallback() {
            @Override
            public void onFetchSuccess(final List<ShippingAddress> addresses, final String selectedAddressId) {
                hideProgress();
                withMainContent(new BaseWishFragment.MainContentCallback<BaseActivity, ManageAddressesController>() {
                    @Override
                    public void onMainContentReady(BaseActivity baseActivity, ManageAddressesController manageAddressesController) {
                        manageAddressesController.handleLoadedAddresses(addresses, selectedAddressId);
                    }
                });
            }
        }, new BaseApiService.ValueListener() {
            @Override
            public void onValue(String errorMessage) {
                hideProgress();
                if (errorMessage == null) {
                    errorMessage = getString(R.string.something_went_wrong);
                }
                showErrorPopup(errorMessage);
            }
        });
    }

    /**
     * Success path of validateAddress: it logs the shipping-next success event and hands the
     * returned address to the controller.
     */
    private void onAddressSaved(ShippingAddress address, Cart cart, AddressVerificationInfoResponse verificationInfo) {
        hideProgress();
        EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_NATIVE_SHIPPING_NEXT_SUCCESS);
        withMainContent((BaseActivity baseActivity, ManageAddressesController manageAddressesController) -> manageAddressesController.handleVerifiedAddress(address));
    }

    /**
     * Failure path of validateAddress: it logs the failure event and, unlike saveAddress and
     * fetchAddresses, passes the message to the popup as received.
     */
    private void onAddressSaveFailed(String message, int responseCode) {
        hideProgress();
        EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_NATIVE_SHIPPING_NEXT_FAILURE);
        showErrorPopup(message);
    }

    public void validateAddress(ShippingAddress shippingAddress) {
        showProgress();
        // The two lambdas send the verify reply to onAddressSaved or onAddressSaveFailed, and each
        // of these hides the progress shown above.
        validationService.verifyAddress(shippingAddress, null, false, true,
                (savedAddress, cart, verificationInfo) -> onAddressSaved(savedAddress, cart, verificationInfo),
                (message, responseCode) -> onAddressSaveFailed(message, responseCode));
    }

    @Override
    protected void onDestroyCleanup() {
        super.onDestroyCleanup();
        saveService.cancelAll();
        listService.cancelAll();
        validationService.cancelAll();
    }
}
