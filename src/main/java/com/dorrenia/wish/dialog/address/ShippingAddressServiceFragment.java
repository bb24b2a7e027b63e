/*
 * Presenter for the shipping address screen. It sends the entered address to
 * AddressService.verifyAddress and routes the result back to RequestShippingAddressFragment
 * through withMainContent. On success, verification info is first offered to
 * handleVerificationInfo; if that reports it handled the response, the success event and the
 * finish step are skipped. On failure, the progress is hidden, field errors go to the form and a
 * popup is shown. Requests still running are cancelled in onDestroyCleanup.
 */
package com.dorrenia.wish.dialog.address;

import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.api.service.commerce.AddressService;
import com.dorrenia.wish.auth.MainPresenter;

public class ShippingAddressServiceFragment extends MainPresenter<RequestShippingAddressSplashActivity> implements AddressEditView {
    private AddressService addressService;

    private void showVerificationError(String message, int errorCode, RequestShippingAddressSplashActivity activity, RequestShippingAddressFragment fragment) {
        // The error is shown inline when the form can attach it to a field; otherwise it goes to a
        // popup.
        if (!fragment.isFieldValid(message, errorCode)) {
            showErrorPopup(message);
        }
    }

    private void onAddressSaveSuccess(ShippingAddress shippingAddress, Cart cart, AddressVerificationInfoResponse verificationInfoResponse) {
        // Progress is hidden before any branch, so it is cleared even when verification info takes
        // over.
        hideProgress();
        if (verificationInfoResponse != null) {
            if (this.handleVerificationInfo(this, verificationInfoResponse)) {
                return;
            }
        }

        EventTracker.logEvent(EventTracker.EventName.CLICK_SUBMIT_REQUEST_SHIPPING_ADDRESS_SUCCESS);
        this.<RequestShippingAddressSplashActivity, RequestShippingAddressFragment>withMainContent((w, fragment) -> fragment.showSuccessAndFinish());
    }

    private void onAddressSaveFailure(String message, int errorCode) {
        // The form gets the chance to show the error inline, then the failure event is logged and
        // a popup with the message is shown.
        hideProgress();
        this.<RequestShippingAddressSplashActivity, RequestShippingAddressFragment>withMainContent((activity, fragment) -> showVerificationError(message, errorCode, activity, fragment));
        EventTracker.logEvent(EventTracker.EventName.CLICK_SUBMIT_REQUEST_SHIPPING_ADDRESS_FAILURE);
        showErrorPopup(message);
    }

    @Override
    public void prepareForVerification() {
        this.<RequestShippingAddressSplashActivity, RequestShippingAddressFragment>withMainContent((activity, fragment) -> fragment.prepareForVerification());
    }

    @Override
    protected void initServices() {
        super.initServices();
        addressService = new AddressService();

    }

    @Override
    public void onVerifiedShippingInfo(ShippingAddress verifiedAddress, AddressVerificationInfoResponse verificationInfoResponse) {
        this.<RequestShippingAddressSplashActivity, RequestShippingAddressFragment>withMainContent((activity, fragment) -> fragment.applyVerificationResult(verifiedAddress, verificationInfoResponse));
    }

    @Override
    public void onSuggestedShippingInfo(ShippingAddress verifiedAddress, AddressVerificationInfoRequest verificationInfoRequest) {
        // A non-null request gets the form's current verification count, which overwrites whatever
        // count the caller set, such as the review dialog's -1.
        if (verificationInfoRequest != null) {
            this.<RequestShippingAddressSplashActivity, RequestShippingAddressFragment>withMainContent((activity, fragment) -> verificationInfoRequest.setAddressVerificationRequestNumber(fragment.getVerificationCount()));
        }
        // The cart session is reset before each verification request is sent.
        resetCartSession();
        addressService.verifyAddress(verifiedAddress, verificationInfoRequest, true, true,
                (address, cart, verificationInfo) -> onAddressSaveSuccess(address, cart, verificationInfo),
                (message, errorCode) -> onAddressSaveFailure(message, errorCode));
    }

    @Override
    protected void onDestroyCleanup() {
        super.onDestroyCleanup();
        // addressService is created in initServices; the null check covers cleanup that runs
        // before the services were set up.
        if (addressService != null) {
            addressService.cancelAll();
        }
    }

    @Override
    public boolean handleVerificationInfo(MainPresenter presenter, AddressVerificationInfoResponse verificationInfoResponse) {
        // Uses AddressEditView's default behavior without change.
        return AddressEditView.super.handleVerificationInfo(presenter, verificationInfoResponse);
    }
}
