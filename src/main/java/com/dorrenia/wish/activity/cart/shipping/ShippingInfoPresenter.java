/*
 * Saves the address built by ShippingInfoFragment through AddressService and sends every outcome
 * back to that fragment. After a successful save, handleVerificationInfo is consulted first
 * whenever the response carries verification info. If it returns true, the method stops there;
 * otherwise the screen finishes with a reload result. The AddressEditView methods implemented here
 * show soft errors, clear the form, or resubmit a suggested address with the current verification
 * count. A failed save shows the field error in the form, or a popup when the form does not take
 * it. requestLeave shows the leave-confirmation dialog for back presses.
 */
package com.dorrenia.wish.activity.cart.shipping;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorrenia.home.R;
import com.dorrenia.wish.api.service.commerce.AddressService;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.dialog.address.AddressEditView;
import com.dorrenia.wish.dialog.address.AddressVerificationInfoRequest;
import com.dorrenia.wish.dialog.address.AddressVerificationInfoResponse;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

public class ShippingInfoPresenter extends MainPresenter<StandaloneShippingInfoActivity>
        implements AddressEditView {

    private AddressService addressService;

    @Override
    protected void initServices() {
        super.initServices();

        addressService = new AddressService();
    }

    private void showFieldError(String field, int errorCode,
                                StandaloneShippingInfoActivity activity,
                                ShippingInfoFragment fragment) {
        // When the form cannot show the error against a field, the field name itself becomes the
        // popup text.
        if (!fragment.isFieldValid(field, errorCode)) {
            showErrorPopup(field);
        }
    }

    private void submitAfterVerification(AddressVerificationInfoRequest verificationRequest,
                                         ShippingAddress shippingAddress,
                                         StandaloneShippingInfoActivity activity,
                                         ShippingInfoFragment fragment) {
        // The request number is refreshed from the form's current verification count, so the
        // resubmission carries the latest count rather than the one captured at first submit. A
        // null request is resubmitted as null.
        if (verificationRequest != null) {
            verificationRequest.setAddressVerificationRequestNumber(fragment.getVerificationCount());
        }
        // isCreateNew is worked out again from whether the activity holds a saved address, just as
        // in ShippingInfoFragment.submitForm.
        saveAddress(shippingAddress,
                activity.getShippingAddress() == null,
                verificationRequest);
    }

    public void saveAddress(ShippingAddress address, boolean isCreateNew,
                            AddressVerificationInfoRequest verificationRequest) {
        resetCartSession();
        addressService.save(address, verificationRequest, isCreateNew, true,
                (savedAddress, cart, verificationInfo) -> onSaveSuccess(savedAddress, cart, verificationInfo),
                (field, error) -> onSaveError(field, error));
    }

    private void onSaveSuccess(ShippingAddress savedAddress,
                               Cart cart,
                               AddressVerificationInfoResponse verificationInfo) {
        hideProgress();
        EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_NATIVE_SHIPPING_NEXT_SUCCESS);
        // The success event is logged before this check. A null verificationInfo, or a false
        // result from handleVerificationInfo, falls through to finishing with a reload.
        if (verificationInfo != null && handleVerificationInfo(this, verificationInfo)) {
            return;
        }
        withMainContent((StandaloneShippingInfoActivity activity, ShippingInfoFragment fragment) -> {
            fragment.finishWithReload();
        });

    }

    private void onSaveError(String field, int errorCode) {
        hideProgress();
        // ShippingInfoFragment.submitForm logs this same failure event for missing fields, so
        // client and server failures are counted together.
        EventTracker.EventName.CLICK_MOBILE_NATIVE_SHIPPING_NEXT_FAILURE.log();
        withMainContent((StandaloneShippingInfoActivity activity, ShippingInfoFragment fragment) -> showFieldError(field, errorCode, activity, fragment));
    }

    @Override
    public void onVerifiedShippingInfo(ShippingAddress originalAddress, AddressVerificationInfoResponse verificationInfo) {
        withMainContent((StandaloneShippingInfoActivity activity, ShippingInfoFragment fragment) -> {
            fragment.showAddressVerification(originalAddress, verificationInfo);
        });
    }

    @Override
    public void onSuggestedShippingInfo(ShippingAddress shippingAddress, AddressVerificationInfoRequest request) {
        withMainContent((StandaloneShippingInfoActivity activity, ShippingInfoFragment fragment) -> {
            submitAfterVerification(request, shippingAddress, activity, fragment);
        });

    }

    public void requestLeave() {
        runWhenReady(this::showLeaveFormDialog);
    }

    private void showLeaveFormDialog(StandaloneShippingInfoActivity activity) {
        String title = activity.getString(R.string.leave_form_question);
        String desc = activity.getLeaveFormDescription();
        // Falls back to the default description when the activity supplies none.
        if (TextUtils.isEmpty(desc)) {
            desc = activity.getString(R.string.leave_form_description);
        }
        String pos = activity.getString(R.string.continue_editing);
        String neg = activity.getString(R.string.leave_form);
        EventTracker.logEvent(EventTracker.EventName.IMPRESSION_MOBILE_LEAVE_FORM_DIALOG);
        BaseDialogFragment dialog = DialogFactory.createTwoButtonDialog(
                title, desc, pos, neg);
        activity.showDialog(dialog, new BaseDialogFragment.DialogListener() {
            @Override
            public void onResult(BaseDialogFragment dialogFragment, int result, Bundle extras) {
                // A result of 1 only logs and keeps the form open. Any other result cancels and
                // finishes the activity. A dismissal only logs and leaves the form open.
                if (result == 1) {
                    EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_NATIVE_CONTINUE_EDITING);
                } else {
                    EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_NATIVE_LEAVE_FORM);
                    activity.setResult(Activity.RESULT_CANCELED);
                    activity.finish();
                }
            }

            @Override
            public void onDismissed(BaseDialogFragment dialogFragment) {
                EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_NATIVE_DISMISS_LEAVE_FORM_DIALOG);
            }
        });
    }

    @Override
    protected void onDestroyCleanup() {
        super.onDestroyCleanup();

        // Cancels the service created in initServices, after the base cleanup has run.
        addressService.cancel();
    }

    @Override
    public void prepareForVerification() {
        // Before verification, the whole form is reset through ShippingInfoFragment.clearForm.
        withMainContent((StandaloneShippingInfoActivity activity, ShippingInfoFragment fragment) -> fragment.clearForm());
    }

    @Override
    public boolean handleVerificationInfo(MainPresenter presenter, AddressVerificationInfoResponse verificationInfoResponse) {
        // Only forwards to the AddressEditView default, so the early return in onSaveSuccess
        // depends on that default's result.
        return AddressEditView.super.handleVerificationInfo(presenter, verificationInfoResponse);
    }
}
