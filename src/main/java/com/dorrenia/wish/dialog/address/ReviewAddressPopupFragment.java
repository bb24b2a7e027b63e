/*
 * Review dialog that shows the address the user entered, together with the server's header title
 * and body. The edit action passes the verification response to the presenter's
 * onVerifiedShippingInfo, so the form can show it. The keep action submits the entered address
 * again with the keep event. Both require the presenter to implement AddressEditView and report an
 * exception otherwise. The dialog cannot be cancelled, so closing it only happens through its own
 * buttons.
 */
package com.dorrenia.wish.dialog.address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.databinding.ReviewAddressDialogBinding;

public class ReviewAddressPopupFragment extends AddressVerificationDialogBase {
    private ShippingAddress enteredAddress;
    private ReviewAddressDialogBinding binding;

    private void onCloseClicked(View v) {
        EventTracker.logEvent(EventTracker.EventName.CLICK_CLOSE_REVIEW_ADDRESS_POPUP);
        dismiss();
    }

    private void onEditAddressClicked(AddressVerificationInfoResponse verificationInfoResponse, View v) {
        EventTracker.logEvent(EventTracker.EventName.CLICK_ADDRESS_VERIFICATION_EDIT_ADDRESS);
        // The presenter call is requested before the dialog dismisses itself.
        runWithActivityState((w, e) -> applyEditedAddress(verificationInfoResponse, w, e));
        dismiss();
    }

    private void onKeepAddressClicked(View v) {
        EventTracker.logEvent(EventTracker.EventName.CLICK_ADDRESS_VERIFICATION_KEEP_ADDRESS);
        runWithActivityState((w, e) -> applyKeptAddress(w, e));
        dismiss();
    }

    private void applyEditedAddress(AddressVerificationInfoResponse verificationInfoResponse, BaseActivity activity, MainPresenter presenter) {
        if (presenter instanceof AddressEditView) {
            ((AddressEditView) presenter).onVerifiedShippingInfo(this.enteredAddress, verificationInfoResponse);
        } else {
            CrashReporter.INSTANCE.reportException(new Exception("Wrong service fragment type for address verification"));
        }
    }

    private void applyKeptAddress(BaseActivity activity, MainPresenter presenter) {
        if (presenter instanceof AddressEditView) {
            ((AddressEditView) presenter).onSuggestedShippingInfo(this.enteredAddress, new AddressVerificationInfoRequest(-1, Integer.valueOf(AddressVerificationInfoResponse.AddressVerificationEvent.RECEIVE_REQUIRE_REVIEW_KEEP.getValue()), null));
        } else {
            CrashReporter.INSTANCE.reportException(new Exception("Wrong service fragment type for address verification"));
        }
    }

    @Override
    public boolean isCancelable() {
        // Returning false means back presses and outside touches do not close the dialog; only the
        // close, edit and keep controls do.
        return false;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Missing arguments, a missing response or a missing original address each dismiss the
        // dialog and return no view, so enteredAddress is non-null once the view exists.
        if (arguments == null) {
            dismiss();
            return null;
        }
        AddressVerificationInfoResponse verificationInfoResponse = arguments.getParcelable("address_verification_response");
        if (verificationInfoResponse == null) {
            dismiss();
            return null;
        }
        enteredAddress = verificationInfoResponse.getOriginalAddress();
        if (enteredAddress == null) {
            dismiss();
            return null;
        }

        EventTracker.logEvent(EventTracker.EventName.IMPRESSION_REVIEW_ADDRESS_POPUP);

        binding = ReviewAddressDialogBinding.inflate(LayoutInflater.from(this.getActivity()), viewGroup, true);
        binding.iconImage.setOnClickListener((v) -> ReviewAddressPopupFragment.this.onCloseClicked(v));
        binding.priceText.setText(verificationInfoResponse.getHeaderTitle());
        binding.subtitleText.setText(verificationInfoResponse.getHeaderBody());
        // The original address is shown in its display form, with true passed to toDisplayString.
        binding.titleText.setText(verificationInfoResponse.getOriginalAddress().toDisplayString(true));
        binding.actionButton.setOnClickListener((v) -> ReviewAddressPopupFragment.this.onEditAddressClicked(verificationInfoResponse, v));
        binding.detailText.setOnClickListener((v) -> ReviewAddressPopupFragment.this.onKeepAddressClicked(v));

        return binding.getRoot();
    }
}
