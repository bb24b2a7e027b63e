/*
 * Hosts the standalone shipping address form and submits it. A submission starts from the done
 * button or from the form's own completion callback. It first checks for missing fields and logs
 * them. Only a complete form becomes an address, which takes the saved address's id when one
 * exists and goes with the form's verification state to ShippingInfoPresenter.saveAddress. The
 * presenter calls back into this fragment to show field errors or verification suggestions, to
 * clear the form, or to finish with a reload result. Back presses go to the presenter, which asks
 * the user before leaving.
 */
package com.dorrenia.wish.activity.cart.shipping;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.ErrorLogger;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.data.datacenter.ProfileDataCenter;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.dialog.address.AddressVerificationInfoRequest;
import com.dorrenia.wish.dialog.address.AddressVerificationInfoResponse;
import com.dorrenia.wish.util2.AssertUtil;
import com.dorrenia.wish.util2.SpanUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ShippingInfoFragment extends BaseMainFragment<StandaloneShippingInfoActivity> {

    private ShippingAddressFormViewRedesign addressForm;

    private void submitForm() {
        // Any non-empty result stops the submission. The entries are joined with commas into the
        // logged "affected_fields" value, so two missing fields become "a,b".
        final ArrayList<String> missingFields = addressForm.highlightMissingFields();
        EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_NATIVE_SHIPPING_NEXT);
        if (!missingFields.isEmpty()) {
            HashMap<String, String> extraInfo = new HashMap<>();
            extraInfo.put(
                    "affected_fields",
                    SpanUtils.joinWith(missingFields, ","));
            ErrorLogger.logError(ErrorLogger.Event.NATIVE_SAVE_SHIPPING_INFO,
                    ErrorLogger.Type.MISSING_FIELDS, extraInfo);
            EventTracker.EventName.CLICK_MOBILE_NATIVE_SHIPPING_NEXT_FAILURE.log();
            return;
        }
        withMainFragment((StandaloneShippingInfoActivity activity, ShippingInfoPresenter presenter) -> {
            AssertUtil.hideKeyboardForActivity(activity);
            EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_NATIVE_SAVE_EDITED_ADDRESS);
            ShippingAddress savedShippingAddress = activity.getShippingAddress();
            ShippingAddress shippingAddress = addressForm.getEnteredShippingAddress();
            // With a saved address, its id is copied onto the entered one, and isCreateNew below
            // is false. Without one, the id is left as entered and isCreateNew is true.
            if (savedShippingAddress != null) {
                shippingAddress.setId(savedShippingAddress.getId());
            }
            int addressVerificationRequestNumber = addressForm.getVerificationCount();
            AddressVerificationInfoResponse.AddressVerificationEvent event =
                    addressForm.getVerificationEvent();
            // The operation stays null when the form has no verification event.
            Integer addressVerificationOperation =
                    event != null ? event.getValue() : null;
            AddressVerificationInfoRequest verificationRequest =
                    new AddressVerificationInfoRequest(
                            addressVerificationRequestNumber,
                            addressVerificationOperation,
                            shippingAddress.getId());

            presenter.saveAddress(shippingAddress,
                    savedShippingAddress == null,
                    verificationRequest);
            addressForm.onAddressSaved(shippingAddress);
        });
    }

    private void onDoneClicked(View v) {
        submitForm();
    }

    private void prefillSavedAddress(StandaloneShippingInfoActivity activity) {
        ShippingAddress savedShippingAddress = activity.getShippingAddress();
        if (savedShippingAddress != null) {
            addressForm.populateAddress(savedShippingAddress);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.standalone_shipping_info_fragment;
    }

    @Override
    protected void onActivate() {
        // The profile's saved address fills the form first. prefillSavedAddress, queued through
        // runWhenReady, applies the activity's address afterwards when that is non-null.
        addressForm = (ShippingAddressFormViewRedesign) findMainView(R.id.standalone_shipping_info_fragment_form);
        addressForm.initForm();
        ShippingAddress savedAddress = ProfileDataCenter.getInstance().getSavedShippingAddress();
        if (savedAddress != null) {
            addressForm.populateAddress(savedAddress);
        }
        // Completing entry in the form submits the same way as the done button does.
        addressForm.setEntryCompletedCallback(this::submitForm);
        findMainView(R.id.standalone_shipping_info_fragment_done_button).setOnClickListener(this::onDoneClicked);
        runWhenReady(this::prefillSavedAddress);
    }

    @Override
    public void releaseImages() {
    }

    @Override
    public void restoreImages() {
    }

    public void clearForm() {
        addressForm.reset();
    }

    @Override
    public boolean hasCustomBack() {
        // Whether the screen closes is left to the presenter's leave dialog, and true is returned
        // in every case.
        withMainFragment((StandaloneShippingInfoActivity activity, ShippingInfoPresenter fragment) -> {
            fragment.requestLeave();
        });
        return true;
    }

    /**
     * Returns the result of showServerFieldErrors. When it is false,
     * ShippingInfoPresenter.showFieldError shows the field name in a popup.
     */
    public boolean isFieldValid(String field, int error) {
        return addressForm.showServerFieldErrors(field, error);
    }

    public int getVerificationCount() {
        return addressForm.getVerificationCount();
    }

    public void showAddressVerification(ShippingAddress originalAddress, AddressVerificationInfoResponse verificationInfo) {
        addressForm.setSoftErrors(originalAddress, verificationInfo);
    }

    public void finishWithReload() {
        runWhenReady((activity) -> {
            Intent intent = new Intent();
            // RESULT_OK with "ExtraRequiresReload" set to true tells the caller to reload its
            // data.
            intent.putExtra("ExtraRequiresReload", true);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        });
    }

}
